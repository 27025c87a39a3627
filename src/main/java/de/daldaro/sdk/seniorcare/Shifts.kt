package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.api.seniorcare.datamodel.Shifts

import kotlinx.datetime.LocalTime

/**
 * @return The shift the [date] falls into.
 */
internal fun getShiftFromTime(
    date: LocalTime,
    shifts: Shifts,
): ShiftType {
    // Ranges include both ends at whole minutes. With early 06:00–14:00 and late 14:00–22:00,
    // 14:00 is EARLY, 14:00:01 is LATE and 22:00:01 is NIGHT. A range whose start is after its end
    // matches no time.
    val early = LocalTime(shifts.early.start.hours, shifts.early.start.minutes, 0)..
        LocalTime(shifts.early.end.hours, shifts.early.end.minutes, 0)

    if (date in early) {
        return ShiftType.EARLY
    }

    val late = LocalTime(shifts.late.start.hours, shifts.late.start.minutes, 0)..
        LocalTime(shifts.late.end.hours, shifts.late.end.minutes, 0)

    if (date in late) {
        return ShiftType.LATE
    }

    // if time is not in early and late, it is night shift
    return ShiftType.NIGHT
}
