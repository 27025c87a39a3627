/*
 * Hands the given persons unchanged to the core's anonymization context manager.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.anonymization.Person

internal class PersonsUpdater(
    private val daldaroCore: DaldaroCore,
) {
    suspend operator fun invoke(persons: List<Person>) {
        daldaroCore.anonymizationContextManager.setPersons(persons)
    }
}
