/*
 * Maps non-decreasing frame positions to ranges received in order from a channel, reusing the last
 * match until a position reaches its end.
 */
package de.daldaro.util.audio

import kotlinx.coroutines.channels.ReceiveChannel

class Aligner<T>(
    private val channel: ReceiveChannel<AlignmentRangeWithPayload<T>>
) {
    private var previousRange: AlignmentRangeWithPayload<T>? = null

    suspend fun getNextRangeFor(framePosition: Long): AlignmentRangeWithPayload<T> {
        var range = previousRange ?: channel.receive()

        // End is exclusive, so range 0..100 is dropped for position 100.
        while (range.endFramePosition <= framePosition) {
            range = channel.receive()
        }

        // Fails when the ranges leave a gap or the position precedes the cached range.
        check(!(range.startFramePosition > framePosition)) {
            "Missed a range while waiting for frame position $framePosition, " +
                    "current range is $range"
        }
        check(range.startFramePosition <= framePosition && range.endFramePosition > framePosition) {
            "Range($range) is not aligned with current position $framePosition"
        }

        previousRange = range

        return range
    }
}
