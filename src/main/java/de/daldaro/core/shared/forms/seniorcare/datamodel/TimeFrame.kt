package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.forms.datamodel.TimeFrameWithDate
import de.daldaro.core.shared.forms.datamodel.start

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Returns the date time of [this].
 *
 * If [MeasureConfig.hasTime] is set, [MeasureConfig.dateTime] is returned.
 *
 * Otherwise, if the [MeasureConfig.timeFrameId] is set, [timeFrames] is used to obtain the
 * corresponding [TimeFrame]. The start of the time frame is then returned.
 *
 * If no time frame is found, [MeasureConfig.dateTime] is returned.
 */
internal fun MeasureConfig.getDateTimeOrTimeFrameStart(timeFrames: List<TimeFrame>): LocalDateTime {
    if (hasTime) {
        return dateTime
    }
    // Null comes back only when timeFrameId is unset, and then dateTime is used. An id missing
    // from timeFrames throws IllegalArgumentException from getTimeFrame rather than falling back.
    val timeFrame = getTimeFrame(timeFrames) ?: return dateTime
    return timeFrame.start
}

/**
 * Returns the corresponding [TimeFrameWithDate] if the [MeasureConfig.timeFrameId] is set.
 * Otherwise, null is returned.
 *
 * Fails if no [TimeFrame] with the [MeasureConfig.timeFrameId] is in [timeFrames].
 */
internal fun MeasureConfig.getTimeFrame(timeFrames: List<TimeFrame>): TimeFrameWithDate? {
    val id = timeFrameId ?: return null
    return timeFrames.find { it.id == id }?.let {
        // Only the date part of dateTime is kept; its time of day is replaced by the time frame's
        // own times.
        TimeFrameWithDate(
            timeFrame = it,
            date = dateTime.date,
        )
    } ?: throw IllegalArgumentException("TimeFrame with id ${id} not found")
}

internal fun MeasureConfig.isInFuture(
    timeFrames: List<TimeFrame>,
    now: LocalDateTime,
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
): Boolean {
    // Ad-hoc and as-needed measures are never in the future. Short-circuiting also skips the
    // lookup, so an unknown timeFrameId cannot throw for them. Both sides use the same timeZone.
    return !isAdHoc && !isAsNeeded && getDateTimeOrTimeFrameStart(timeFrames).toInstant(timeZone) > now.toInstant(timeZone)
}
