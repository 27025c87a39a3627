/*
 * Returns the wounds that the lookup gives for the resident in the cache params. When no resident
 * id is set, it returns an empty list without calling the lookup.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig

internal class MatchableWoundsFunction(
    private val getMatchableWounds: suspend (residentId: String) -> List<WoundConfig>
) {
    suspend operator fun invoke(params: ResidentFunctionCacheParams): List<WoundConfig> {
        val closeWounds = if (params.residentId != null) {
            getMatchableWounds(params.residentId)
        } else {
            emptyList()
        }
        return closeWounds
    }
}
