/*
 * Answers any resident id with an empty caregiver list; the id is ignored.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver

internal class EmptyCareGiversProvider {
    suspend operator fun invoke(residentId: String): List<CareGiver> = emptyList()
}
