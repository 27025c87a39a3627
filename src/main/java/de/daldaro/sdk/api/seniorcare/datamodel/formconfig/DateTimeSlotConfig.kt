package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlin.time.Duration
import kotlinx.serialization.Serializable

@Serializable
data class DateTimeSlotConfig(
    val range: Range,
) {
    @Serializable
    data class Range(
        /**
         * How far in the past an instant is allowed to be.
         */
        val past: Duration?,
        /**
         * How far in the future an instant is allowed to be.
         */
        val future: Duration?
    ) {
        init {
            // Past counts backwards, so -past is the window start; e.g. past 2h with future -3h
            // fails, since -2h exceeds -3h.
            require(past == null || future == null || -past <= future) { "The past boundary must be before the future boundary: $this" }
        }
    }

    companion object {
        val defaultDocumentedAt = DateTimeSlotConfig(
            Range(null, null)
        )
    }
}
