/*
 * Holds the serializable early, late and night shift schedule, each shift with a start and end
 * time, plus a default schedule.
 */
package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Shifts(
    val early: Shift.Early,
    val late: Shift.Late,
    val night: Shift.Night,
) {
    /**
     * The SerialName values EARLY, LATE and NIGHT identify each subclass when a Shift is
     * serialized through this sealed base type.
     */
    @Serializable
    sealed class Shift {
        abstract val start: ShiftTime
        abstract val end: ShiftTime

        @SerialName("EARLY")
        @Serializable
        data class Early(
            override val start: ShiftTime,
            override val end: ShiftTime,
        ) : Shift()

        @SerialName("LATE")
        @Serializable
        data class Late(
            override val start: ShiftTime,
            override val end: ShiftTime,
        ) : Shift()

        @SerialName("NIGHT")
        @Serializable
        data class Night(
            override val start: ShiftTime,
            override val end: ShiftTime,
        ) : Shift()
    }

    /**
     * The days field lets a time fall on a later day, as with the night shift's end.
     */
    @Serializable
    data class ShiftTime(
        val days: Int,
        val hours: Int,
        val minutes: Int,
    )

    companion object {
        /**
         * Each shift ends where the next begins (06:30–14:00, 14:00–20:00, 20:00 to 06:30 a day
         * later), so the three shifts cover 24 hours without gaps.
         */
        fun default() =
            Shifts(
                early = Shift.Early(ShiftTime(0, 6, 30), ShiftTime(0, 14, 0)),
                late = Shift.Late(ShiftTime(0, 14, 0), ShiftTime(0, 20, 0)),
                night = Shift.Night(ShiftTime(0, 20, 0), ShiftTime(1, 6, 30))
            )
    }
}
