package de.daldaro.modelinference.asr.stream

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.stateInWithErrorPropagation
import de.daldaro.modelinference.asr.DataOrEndOfStream
import de.daldaro.modelinference.asr.DataWithEndOfStream
import de.daldaro.modelinference.asr.asFlowOfChunks
import de.daldaro.modelinference.asr.emitChunkedAudioData
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.modelinference.asr.transcriber.Transcriber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.withIndex

/**
 * This class implements `ASRModelStream` that splits an incoming audio stream 
 * into fixed-size chunks, processes them in parallel using a `Transcriber`,
 * and then cumulatively MERGES their results from left to right by appending 
 * subsequent chunks to the previous ones.
 *
 * It supports two modes of operation for chunk processing, based on the `transcriberSupportsGetMetadata` flag:
 * 1. **Metadata Mode:**
 *    - If `transcriberSupportsGetMetadata` is `true`, it calls `transcriber.getMetadata()`.
 *
 * 2. **Simple Text Mode:**
 *    - If `transcriberSupportsGetMetadata` is `false`, it calls `transcriber.getTranscription()`.
 *    - The text is split into words without timing information.
 *
 * ## Key Properties
 * - **Parallelism:** Audio chunks are transcribed in parallel.
 * - **No Overlap:** Chunks are processed without overlap and merged directly.
 * - **Ordering:** Despite parallel transcription, the merge process is sequential and
 *   results are always appended in the correct order.
 * - **Partial Results:** Emits partial results as soon as a sequence of chunks
 *   starting from the beginning can be merged.
 * - **Failure Propagation:** If any single chunk transcription fails, the entire
 *   stream fails, and the exception is immediately propagated.
 *
 * @param coroutineScope The CoroutineScope used for launching coroutines.
 * @param secondsOfAudioPerChunk The duration of audio in seconds for each chunk.
 * @param asrParams The parameters for the ASR transcription.
 * @param transcriber The underlying transcriber to process audio chunks.
 * @param tracer The tracer for monitoring.
 * @param transcriberSupportsGetMetadata Controls the chunk processing strategy.
 * @param maxConcurrency The number of chunks to transcribe in parallel.
 */
public class BatchedChunkedStream(
    coroutineScope: CoroutineScope,
    private val secondsOfAudioPerChunk: Int = 25,
    private val asrParams: ASRParams,
    private val transcriber: Transcriber,
    internal val tracer: Tracer,
    private val transcriberSupportsGetMetadata: Boolean = true,
    maxConcurrency: Int = 8,
) : ASRModelStream {
    /**
     * All chunk sizes and durations assume 16 kHz mono samples. Audio at another rate is sized and
     * timed wrongly.
     */
    private val sampleRate = 16000
    /**
     * With the default 25 seconds this is 16000 * 25 = 400,000 samples per chunk.
     */
    private val streamingChunkSizeNumSamples = sampleRate * secondsOfAudioPerChunk

    // Channel for incoming audio data.
    private val incomingAudioData = Channel<DataOrEndOfStream<ShortArray>>(
        capacity = Channel.BUFFERED,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    // Transforms the stream of input data into a stream of fixed-size audio chunks.
    private val audioChunks = tracer.flowWithSpan("BatchedChunkedStream.audioChunks") {
        incomingAudioData.asFlowOfChunks(streamingChunkSizeNumSamples)
    }

    /**
     * Flow of processed chunk results. Each chunk is transcribed in parallel and emits
     * partial metadata along with its position. No overlap is applied at input level.
     */
    private val processedChunkResultsFlow: Flow<IndexedChunkResult> = audioChunks
        .withIndex()
        .flatMapMerge(concurrency = maxConcurrency) { indexedChunk: IndexedValue<DataWithEndOfStream<ShortArray>> ->
            flow {
                val chunkAudio = indexedChunk.value.data
                val isEndOfStream = indexedChunk.value.endOfStream

                // An end-of-stream marker with no audio still has to reach the accumulator, so it
                // becomes an empty result rather than a transcriber call.
                if (chunkAudio.isEmpty() && isEndOfStream) {
                    emit(
                        IndexedChunkResult(
                            index = indexedChunk.index,
                            text = "",
                            metadata = ASRModelStream.Metadata.empty,
                            audioDuration = 0.seconds,
                            isEndOfStream = true,
                        ),
                    )
                    return@flow
                }

                val (transcription, metadata) = tracer.withSpan(
                    "BatchedChunkedStream.processChunk",
                    {
                        setAttribute("chunk.index", indexedChunk.index)
                        setAttribute("chunk.size", chunkAudio.size)
                    },
                ) {
                    if (!transcriberSupportsGetMetadata) {
                        // Case 1: Use a simple getTranscription method and then split into words.
                        val trimmedText = transcriber.getTranscription(chunkAudio, asrParams)
                        val words = trimmedText.split(" ").map { word ->
                            // We create a basic WordToken with no timing information,
                            // as it's not available from a simple transcription.
                            ASRModelStream.Metadata.WordToken(
                                word,
                                Duration.ZERO,
                                Duration.ZERO,
                            )
                        }
                        // Text mode has no encodings, and its tokens all sit at zero before
                        // shifting, so merged timings are only chunk offsets.
                        trimmedText to ASRModelStream.Metadata(wordTokens = words, encodings = emptyList())
                    } else {
                        // Case 2: Use getMetadata directly.
                        val metadata = transcriber.getMetadata(chunkAudio, asrParams)
                        val trimmedText = metadata.text
                        trimmedText to metadata
                    }
                }

                // Taken from the real sample count rather than the nominal chunk length, so a
                // short final chunk adds only its own length. For example, 8,000 samples gives 0.5
                // s.
                val emittedDuration = (chunkAudio.size / sampleRate.toDouble()).seconds

                emit(
                    IndexedChunkResult(
                        index = indexedChunk.index,
                        text = transcription,
                        metadata = metadata,
                        audioDuration = emittedDuration,
                        isEndOfStream = isEndOfStream,
                    ),
                )
            }
        }

    /**
     * State for accumulating ordered partial results. Buffers out-of-order results and
     * appends the contiguous prefix of chunk results in order.
     */
    private data class AccumulatedState(
        val transcription: String = "",
        val wordTokens: List<ASRModelStream.Metadata.WordToken> = emptyList(),
        val encodings: List<ASRModelStream.Metadata.Encoding> = emptyList(),
        val cumulativeDuration: kotlin.time.Duration = 0.seconds,
        val nextExpectedIndex: Int = 0,
        val bufferedResults: Map<Int, IndexedChunkResult> = emptyMap(),
        val allChunksProcessedAndOrdered: Boolean = false,
        val isEndOfStream: Boolean = false,
    )

    /**
     * Represents the result of transcribing a single chunk along with its position
     * in the input stream. This allows the accumulator to reassemble results in order
     * even if they complete out of order.
     */
    private data class IndexedChunkResult(
        val index: Int,
        val text: String,
        val metadata: ASRModelStream.Metadata,
        val audioDuration: kotlin.time.Duration,
        val isEndOfStream: Boolean,
    )

    /**
     * StateFlow that emits accumulated results. It buffers out-of-order chunk
     * transcription results and appends chunks cumulatively as soon as the prefix becomes contiguous,
     * ensuring the correct final order is maintained.
     */
    private val orderedResultsFlow: Flow<AccumulatedState> = processedChunkResultsFlow
        .runningFold(AccumulatedState()) { state, chunkResult ->
            val updatedBuffer = state.bufferedResults + (chunkResult.index to chunkResult)

            // Working copies keep the previous state unchanged. The fold builds a fresh state each
            // step.
            var newTranscription = state.transcription
            val newWordTokens = state.wordTokens.toMutableList()
            val newEncodings = state.encodings.toMutableList()
            var newCumulativeDuration = state.cumulativeDuration
            var newNextExpectedIndex = state.nextExpectedIndex
            var remainingBuffer = updatedBuffer
            var allProcessed = state.allChunksProcessedAndOrdered

            // Drains only the contiguous prefix; results ahead of the next expected index wait in
            // the buffer. If results arrive as 2, 0, 1, nothing merges on 2, chunk 0 merges on 0,
            // and chunks 1 and 2 merge on 1.
            while (remainingBuffer.containsKey(newNextExpectedIndex)) {
                val nextChunkResult = remainingBuffer[newNextExpectedIndex]!!

                newTranscription = joinTranscriptions(newTranscription, nextChunkResult.text)

                // Chunk-local times are moved onto the stream timeline by the length of all chunks
                // merged before this one. For example, a token at 1.2 s in chunk 1, after a 25 s
                // chunk 0, becomes 26.2 s.
                val shiftedWordTokens = nextChunkResult.metadata.wordTokens.map { token ->
                    token.copy(
                        startTime = token.startTime + newCumulativeDuration,
                        endTime = token.endTime + newCumulativeDuration,
                    )
                }
                newWordTokens.addAll(shiftedWordTokens)
                newEncodings.addAll(nextChunkResult.metadata.encodings)

                // Must come after the shift, or this chunk's tokens would be offset by their own
                // chunk's length too.
                newCumulativeDuration += nextChunkResult.audioDuration

                remainingBuffer = remainingBuffer - newNextExpectedIndex
                newNextExpectedIndex++

                if (nextChunkResult.isEndOfStream) {
                    // Set only when the end-of-stream chunk is merged in order, which means every
                    // earlier chunk is already merged.
                    allProcessed = true
                }
            }

            state.copy(
                transcription = newTranscription,
                wordTokens = newWordTokens.toList(),
                encodings = newEncodings.toList(),
                cumulativeDuration = newCumulativeDuration,
                nextExpectedIndex = newNextExpectedIndex,
                bufferedResults = remainingBuffer,
                allChunksProcessedAndOrdered = allProcessed,
                isEndOfStream = allProcessed,
            )
        }
        .transformWhile {
            // Emitted before the check so the end-of-stream state itself is still published before
            // the flow stops.
            emit(it)
            !it.isEndOfStream
        }
        .catch { error ->
            incomingAudioData.close()
            // Rethrown so the stream still fails after the channel is closed, instead of
            // completing normally.
            throw error
        }
        .stateInWithErrorPropagation(
            coroutineScope,
            SharingStarted.Eagerly,
            AccumulatedState(),
        )

    /**
     * Results that arrive out of order leave the text unchanged, and repeated texts are dropped
     * here.
     */
    override val partialResult: Flow<String> =
        orderedResultsFlow.map { it.transcription }.distinctUntilChanged()

    private suspend fun signalEndOfStream() {
        // The marker must be sent before closing, since sending to a closed channel throws. A
        // second call, such as both final getters or one getter twice, therefore throws.
        incomingAudioData.send(DataOrEndOfStream.EndOfStream)
        incomingAudioData.close()
    }

    override suspend fun feedAudioContent(audioData: ShortArray) {
        // Uses the same sample count as streamingChunkSizeNumSamples, so fed pieces line up with
        // the chunking.
        incomingAudioData.emitChunkedAudioData(audioData, sampleRate * secondsOfAudioPerChunk)
    }

    override suspend fun getFinalMetadata(): ASRModelStream.Metadata {
        signalEndOfStream()
        // The state flow replays its current value, so this returns at once if the final chunk is
        // already merged. Otherwise it suspends until it is.
        val finalState = orderedResultsFlow.first { it.allChunksProcessedAndOrdered }
        return ASRModelStream.Metadata(
            wordTokens = finalState.wordTokens,
            encodings = finalState.encodings,
        )
    }

    override suspend fun getFinalTranscription(): String {
        signalEndOfStream()
        val finalState = orderedResultsFlow.first { it.allChunksProcessedAndOrdered }
        return finalState.transcription
    }
}
