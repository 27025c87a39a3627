/*
 * Computes how far the current time lies before or after a measure's planned moment, as a signed
 * Duration that is positive when now is later. calculateForMeasure picks the case: a time frame id
 * is looked up in timeFrames and compared against the window from that frame's start to the next
 * frame's start; otherwise a measure with its own time uses a plain difference; otherwise the
 * delta is zero. All conversions use the injected timeZone.
 */
package de.daldaro.core.shared.analytics

import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.forms.datamodel.TimeFrameWithDate
import de.daldaro.core.shared.forms.datamodel.getNextTimeFrame
import de.daldaro.core.shared.forms.datamodel.getTimeFrameOrNull
import kotlin.time.Duration
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Calculates the delta between actual and planned time
 */
class MeasureTimeDeltaCalculator(
    private val timeZone: TimeZone,
) {

    private fun calculateSpecificTimeDelta(now: LocalDateTime, plannedTime: LocalDateTime): Duration {
        // Example: now 10:30 and plannedTime 10:00 on the same day give +30 minutes, while now
        // 09:45 gives -15 minutes.
        return now.toInstant(timeZone) - plannedTime.toInstant(timeZone)
    }

    private fun calculateTimeFrameDelta(
        now: LocalDateTime,
        timeFrameWithDate: TimeFrameWithDate,
        timeFrames: List<TimeFrame>,
    ): Duration {
        val nextTimeFrame = timeFrameWithDate.getNextTimeFrame(timeFrames)
        val start = timeFrameWithDate.date.atTime(timeFrameWithDate.timeFrame.start).toInstant(timeZone)
            .toLocalDateTime(timeZone)
        val end = nextTimeFrame.date.atTime(nextTimeFrame.timeFrame.start).toInstant(timeZone)
            .toLocalDateTime(timeZone)

        // Being before the window gives a negative delta to its start, and being at or after the
        // next frame's start gives a positive delta to that end. Example: frame 08:00, next frame
        // 12:00, now 13:00 gives +1 hour, and now 09:00 gives zero.
        return if (now < start) {
            calculateSpecificTimeDelta(now, start)
        } else if (now >= end) {
            calculateSpecificTimeDelta(now, end)
        } else {
            Duration.ZERO
        }
    }

    fun calculateForMeasure(
        now: LocalDateTime,
        measureTimeFrameId: String?,
        measureDateTime: LocalDateTime,
        measureHasTime: Boolean,
        timeFrames: List<TimeFrame>,
    ): Duration? {
        return if (measureTimeFrameId != null) {
            val measureTimeFrame = timeFrames.getTimeFrameOrNull(measureTimeFrameId)
            if (measureTimeFrame == null) {
                // No time frame found -> no delta can be calculated
                null
            } else {
                // Only the date of measureDateTime is used here; the time of day comes from the
                // frame.
                calculateTimeFrameDelta(
                    now,
                    TimeFrameWithDate(measureTimeFrame, measureDateTime.date),
                    timeFrames,
                )
            }
        } else if (measureHasTime) {
            calculateSpecificTimeDelta(now, measureDateTime)
        } else {
            // A measure with neither a frame nor a time counts as on time.
            Duration.ZERO
        }
    }
}
