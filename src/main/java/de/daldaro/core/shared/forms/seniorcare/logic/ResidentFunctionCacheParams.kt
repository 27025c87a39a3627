package de.daldaro.core.shared.forms.seniorcare.logic

import kotlin.time.Instant

/**
 * Parameters used as a cache key for resident-specific function calls.
 *
 * @property [now] the current instant.
 * @property [residentId] the resident, or null if none is set.
 */
data class ResidentFunctionCacheParams(
    val now: Instant,
    val residentId: String?,
) {
    companion object {
        /**
         * Pairs DISTANT_PAST with no resident, so it never equals a key built from a real instant.
         */
        val initial = ResidentFunctionCacheParams(
            now = Instant.DISTANT_PAST,
            residentId = null
        )
    }
}
