/*
 * Returns an empty map of existing focus notes for any resident; the resident id is never read.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig

internal class EmptyFocusNotesProvider {
    suspend operator fun invoke(residentId: String): Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>> = emptyMap()
}
