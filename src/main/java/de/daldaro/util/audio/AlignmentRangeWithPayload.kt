/*
 * Pairs a payload with a frame range, start inclusive and end exclusive.
 */
package de.daldaro.util.audio

data class AlignmentRangeWithPayload<T>(
    val startFramePosition: Long,
    val endFramePosition: Long,
    val payload: T
)
