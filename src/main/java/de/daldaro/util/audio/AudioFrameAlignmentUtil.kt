/*
 * Cuts a payload-carrying frame range where another range ends: frames before that end go to
 * inRange, the rest go to outRange, each with its payload slice, and an empty part is skipped.
 */
package de.daldaro.util.audio

inline fun AlignmentRangeWithPayload<ShortArray>.splitWithAlignment(
    alignment: AlignmentRangeWithPayload<*>,
    inRange: (AlignmentRangeWithPayload<ShortArray>) -> Unit,
    outRange: (AlignmentRangeWithPayload<ShortArray>) -> Unit,
) = splitWithAlignment(alignment, { sliceArray(it) }, inRange, outRange)

inline fun <T> AlignmentRangeWithPayload<T>.splitWithAlignment(
    alignment: AlignmentRangeWithPayload<*>,
    getRange: T.(IntRange) -> T,
    inRange: (AlignmentRangeWithPayload<T>) -> Unit,
    outRange: (AlignmentRangeWithPayload<T>) -> Unit,
) {
    // The alignment may not start after this range.
    require(alignment.startFramePosition <= startFramePosition) { "Alignment $alignment is not aligned with range of payload $this" }
    val totalNumberOfFrames = (endFramePosition - startFramePosition).toInt()
    // E.g. range 100..150 with an alignment ending at 120 gives 20, so frames 100..120 (payload
    // 0..<20) go in and 120..150 (payload 20..<50) go out; an end at or before 100 clamps to 0, so
    // only outRange fires.
    val splitIndex = (alignment.endFramePosition - startFramePosition)
        .coerceIn(minimumValue = 0, maximumValue = totalNumberOfFrames.toLong())
        .toInt()
    if (splitIndex > 0) {
        inRange(
            AlignmentRangeWithPayload(
                startFramePosition,
                startFramePosition + splitIndex,
                payload.getRange(0..<splitIndex)
            )
        )
    }
    if (splitIndex < totalNumberOfFrames) {
        outRange(
            AlignmentRangeWithPayload(
                startFramePosition + splitIndex,
                endFramePosition,
                payload.getRange(splitIndex.coerceAtLeast(0)..<totalNumberOfFrames)
            )
        )
    }
}
