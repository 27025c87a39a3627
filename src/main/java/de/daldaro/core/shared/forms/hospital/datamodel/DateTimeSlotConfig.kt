package de.daldaro.core.shared.forms.hospital.datamodel

import kotlin.time.Duration

data class DateTimeSlotConfig(
    val range: DateTimeSlotConfig.Range,
    val isModelFillingEnabled: Boolean,
) {
    data class Range(
        /**
         * How far in the past a value is acceptable.
         */
        val past: Duration?,
        /**
         * How far in the future a value is acceptable.
         */
        val future: Duration?,
    )
}
