/*
 * Indexes the configured residents by id; if two residents share an id, the later one in the list
 * wins.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident

internal class ResidentsByIdLoader {
    suspend operator fun invoke(configuration: DaldaroConfiguration): Map<String, DaldaroResident> {
        return configuration.residents.associateBy { it.id }
    }
}
