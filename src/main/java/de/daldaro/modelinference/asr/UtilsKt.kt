/*
 * Regroups streamed audio samples into fixed-size frames and batches flow values while a consumer
 * is busy. asFlowOfChunks drains a channel of Data and EndOfStream items into full frames, then a
 * trimmed final frame flagged as end of stream. emitChunkedAudioData goes the other way, splitting
 * one array into Data sends through chunkedAsFlow. bufferedMap runs a collector coroutine that
 * appends to shared state while the emitting loop takes everything gathered so far and passes it
 * to action as one list.
 */
package de.daldaro.modelinference.asr

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update

/**
 * With audioBufferSize 4 and inputs of 3 and 6 samples, two full frames of 4 are emitted, then a
 * final frame of 1 sample with endOfStream true.
 */
fun Channel<DataOrEndOfStream<ShortArray>>.asFlowOfChunks(audioBufferSize: Int): Flow<DataWithEndOfStream<ShortArray>> =
    flow {
        require(audioBufferSize > 0) { "audioBufferSize must be positive" }

        var pendingAudioData = ShortArray(0)
        var pendingAudioDataSize = 0

        // Collection stops at the first EndOfStream marker or when the channel closes, and
        // consumeAsFlow lets the channel be collected only once.
        consumeAsFlow()
            .takeWhile { it != DataOrEndOfStream.EndOfStream }
            .filterIsInstance<DataOrEndOfStream.Data<ShortArray>>()
            .map { it.value }
            .collect { audioData ->
                var index = 0
                while (index < audioData.size) {
                    // A new array is allocated per frame because the emitted array is handed
                    // downstream and the reference is then dropped.
                    if (pendingAudioData.isEmpty()) {
                        pendingAudioData = ShortArray(audioBufferSize)
                    }

                    val remainingSamples = audioData.size - index
                    val pendingSize = pendingAudioDataSize
                    val remainingCapacity = audioBufferSize - pendingSize
                    val toCopy = minOf(remainingSamples, remainingCapacity)

                    // Copy relevant portion
                    audioData.copyInto(pendingAudioData, pendingSize, index, index + toCopy)
                    pendingAudioDataSize = pendingSize + toCopy
                    index += toCopy

                    // If our buffer is full, emit a complete frame and clear it.
                    if (pendingAudioDataSize == audioBufferSize) {
                        emit(DataWithEndOfStream(pendingAudioData, endOfStream = false))
                        pendingAudioData = ShortArray(0)
                        pendingAudioDataSize = 0
                    }
                }
            }

        // When the input filled frames exactly, this final frame is empty but still carries
        // endOfStream = true.
        emit(
            DataWithEndOfStream(
                pendingAudioData.copyOf(pendingAudioDataSize),
                endOfStream = true,
            ),
        )
    }

fun <T, R> Flow<T>.bufferedMap(action: suspend (List<T>) -> R): Flow<R> =
    flow {
        // The pair holds values not yet passed to action and whether upstream has finished.
        val queue = MutableStateFlow(emptyList<T>() to false)
        coroutineScope {
            // Collect upstream values into the shared buffer and mark the end of stream when done.
            launch {
                this@bufferedMap.collect { value ->
                    queue.update { (queue, _) -> (queue + value) to false }
                }

                queue.update { (queue, _) -> queue to true }
            }

            // Suspends until a value or the end flag exists, so action never gets an empty list.
            queue.first { (queue, isEndOfStream) -> queue.isNotEmpty() || isEndOfStream }

            while (true) {
                // Takes and clears the list in one atomic step; if 1 arrives, then 2 and 3 arrive
                // during action([1]), the next call is action([2, 3]).
                val (values, isEndOfStream) = queue.getAndUpdate { (_, isEndOfStream) -> emptyList<T>() to isEndOfStream }

                if (values.isNotEmpty()) {
                    emit(action(values))
                }

                // The end flag is read together with the final values, so those are emitted before
                // the loop stops.
                if (isEndOfStream) {
                    break
                }

                queue.first { (queue, isEndOfStream) -> queue.isNotEmpty() || isEndOfStream }
            }
        }
    }

internal fun <T, R> List<T>.chunkedAsFlow(
    size: Int,
    transform: suspend (List<T>) -> R,
): Flow<R> =
    flow {
        val count = this@chunkedAsFlow.size
        var i = 0
        while (i >= 0 && i < count) {
            // The last chunk is shorter: 10 items with size 4 give chunks of 4, 4 and 2.
            val chunkSize = size.coerceAtMost(count - i)
            val chunk = this@chunkedAsFlow.subList(i, i + chunkSize)
            emit(transform(chunk))
            i += chunkSize
        }
    }

internal suspend fun SendChannel<DataOrEndOfStream<ShortArray>>.emitChunkedAudioData(
    audioData: ShortArray,
    chunkSize: Int,
) {
    // Each chunk is sent as Data in order; no EndOfStream marker is sent here, so ending the
    // stream is left to the caller.
    audioData.asList().chunkedAsFlow(chunkSize) { it.toShortArray() }.collect { chunk ->
        send(DataOrEndOfStream.Data(chunk))
    }
}
