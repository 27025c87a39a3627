/*
 * Pairs a timestamp with an optional patient id as a data class compared by value.
 */
package de.daldaro.core.shared.forms.hospital.logic

import kotlin.time.Instant

data class PatientFunctionCacheParams(
    val now: Instant,
    val patientId: String?,
) {
    companion object {
        /**
         * Starting value with the earliest representable instant and no patient.
         */
        val initial = PatientFunctionCacheParams(
            now = Instant.DISTANT_PAST,
            patientId = null,
        )
    }
}
