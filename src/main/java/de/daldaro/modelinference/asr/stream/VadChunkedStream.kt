package de.daldaro.modelinference.asr.stream

import de.daldaro.audio.vad.AudioRoutingVadSegmented
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun remapTokenTimestamps(
    chunks: List<AudioRoutingVadSegmented.AudioDataWithFramePosition>,
    metadata: ASRModelStream.Metadata,
): List<ASRModelStream.Metadata.WordToken> {
    // Each pair is the chunk's offset in the concatenated audio and its original frame position,
    // both at 16000 samples per second.
    val timestamps = buildList {
        var startTime = 0L
        for (chunk in chunks) {
            add(startTime to chunk.startFramePosition)
            startTime += chunk.audioData.size
        }
    }.map { (a, b) ->
        Pair(
            (a / 16000.0).toDuration(DurationUnit.SECONDS),
            (b.toDouble() / 16000.0).toDuration(DurationUnit.SECONDS),
        )
    }.reversed()
    return metadata.wordTokens.map {
        it.copy(
            startTime = timestamps.computeOriginalTimeForTime(it.startTime),
            endTime = timestamps.computeOriginalTimeForTime(it.endTime),
        )
    }
}

/**
 * Assumes descending order; throws NoSuchElementException if no chunk starts at or before time.
 * With chunks (0s, 2s) and (1s, 5s), 1.5s maps to 5.5s.
 */
private fun List<Pair<Duration, Duration>>.computeOriginalTimeForTime(time: Duration): Duration =
    first { (a) ->
        return@first a <= time
    }.let { (a, b) -> b + (time - a) }
