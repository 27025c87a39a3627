/*
 * Treats a list of TimeFrames as a daily cycle ordered by start time, re-sorting it on every call
 * so the input order does not matter. Stepping past the last frame wraps to the first frame of the
 * next day, and a frame ends where the next one starts. Distances count frames across days, and a
 * time of day maps to the frame it falls in. Frames are matched by data-class equality.
 */
@file:JvmName("TimeFrameKt")

package de.daldaro.core.shared.forms.datamodel

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.until

val TimeFrameWithDate.start: LocalDateTime
    get() {
        return date.atTime(timeFrame.start)
    }

fun TimeFrameWithDate.end(timeFrames: List<TimeFrame>): LocalDateTime {
    val nextTimeFrameWithDate = getNextTimeFrame(timeFrames)
    return nextTimeFrameWithDate.date.atTime(nextTimeFrameWithDate.timeFrame.start)
}

fun TimeFrameWithDate.getNextTimeFrame(timeFrames: List<TimeFrame>): TimeFrameWithDate {
    require(timeFrames.isNotEmpty()) { "TimeFrames must not be empty" }

    val sortedTimeFrames = timeFrames.sortedTimeFrames()
    // For three frames, the frame at index 2 gives (2+1)%3 = 0, so it wraps and the date moves
    // forward. An unlisted frame gives indexOf -1, so the result is index 0 on the next day.
    val newIndex = (sortedTimeFrames.indexOf(timeFrame) + 1) % sortedTimeFrames.size
    val newDate =
        if (newIndex == 0) {
            date.plus(1, DateTimeUnit.DAY)
        } else date
    return TimeFrameWithDate(sortedTimeFrames[newIndex], newDate)
}

fun getTimeFrameDistance(
    a: TimeFrameWithDate,
    b: TimeFrameWithDate,
    timeFrames: List<TimeFrame>,
): Int {
    require(timeFrames.isNotEmpty()) { "TimeFrames must not be empty" }

    val dateDiff = a.date.until(b.date, DateTimeUnit.DAY).toInt()
    val sortedTimeFrames = timeFrames.sortedTimeFrames()
    val aIndex = sortedTimeFrames.indexOf(a.timeFrame)
    val bIndex = sortedTimeFrames.indexOf(b.timeFrame)
    require(aIndex != -1 && bIndex != -1) { "TimeFrame does not exist" }
    // For three frames, a at index 2 on day 1 and b at index 0 on day 2 give 1*3+0-2 = 1.
    return dateDiff * sortedTimeFrames.size + bIndex - aIndex
}

fun getTimeFrameFromTime(dateTime: LocalDateTime, timeFrames: List<TimeFrame>): TimeFrameWithDate {
    require(timeFrames.isNotEmpty()) { "TimeFrames must not be empty" }

    val sortedTimeFrames = timeFrames.sortedTimeFrames()
    val time = dateTime.time
    var date = dateTime.date

    // The first frame that starts after the time follows the frame that contains it; -1 means the
    // time is at or after the last start.
    var index =
        sortedTimeFrames
            .indexOfFirst { time < it.start }
    // Before the first frame of the day: the time belongs to the last frame of the previous day
    if (index == 0) {
        date = date.minus(DatePeriod(days = 1))
    }
    index = if (index == -1) 0 else index
    // For frames at 06:00, 14:00 and 22:00, 23:00 gives -1, then 0, then (3+0-1)%3 = 2, the 22:00
    // frame. 03:00 gives index 0, so the date moves back one day and the result is also index 2.
    index = (sortedTimeFrames.size + index - 1) % sortedTimeFrames.size
    return TimeFrameWithDate(sortedTimeFrames[index], date)
}

fun List<TimeFrame>.getTimeFrame(id: String): TimeFrame =
    getTimeFrameOrNull(id) ?: throw IllegalArgumentException(
        "TimeFrame with id $id not found",
    )

/**
 * singleOrNull also returns null when the id occurs more than once, so getTimeFrame throws for
 * duplicates as well.
 */
fun List<TimeFrame>.getTimeFrameOrNull(id: String): TimeFrame? =
    singleOrNull { it.id == id }

/**
 * sortedBy is stable, so frames with equal starts keep their list order.
 */
fun List<TimeFrame>.sortedTimeFrames(): List<TimeFrame> = sortedBy { it.start }

fun getTimeFrameDistance(
    a: TimeFrame,
    b: TimeFrame,
    timeFrames: List<TimeFrame>,
): Int {
    require(timeFrames.isNotEmpty()) { "TimeFrames must not be empty" }

    val sortedTimeFrames = timeFrames.sortedTimeFrames()
    val aIndex = sortedTimeFrames.indexOf(a)
    val bIndex = sortedTimeFrames.indexOf(b)
    require(aIndex != -1 && bIndex != -1) { "TimeFrame does not exist" }
    // This gives a position difference within a single day with no wrap, and it is negative when b
    // sorts before a.
    return bIndex - aIndex
}
