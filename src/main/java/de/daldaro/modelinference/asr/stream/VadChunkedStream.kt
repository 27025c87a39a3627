/*
 * Transcribes live audio by letting voice activity detection cut it into speech segments,
 * transcribing those segments in batches and folding the results into one running transcript. Each
 * fed chunk goes, with its absolute sample position, to both the detector and the segment router,
 * which run as two background coroutines. The router's segments drive a flow that groups whatever
 * arrived while the previous transcription was busy. Batch results accumulate in a state flow that
 * supplies partial text and, once the input channels are closed, a final state flagged as end of
 * stream. Word timestamps are shifted from concatenated-audio time back to original stream
 * positions.
 */
package de.daldaro.modelinference.asr.stream

import de.daldaro.audio.vad.AudioRoutingVadSegmented
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import de.daldaro.audio.vad.VoiceActivityDetectionAlignerImpl
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.onCompletionWithLastValue
import de.daldaro.core.shared.util.stateInWithErrorPropagation
import de.daldaro.modelinference.asr.toSamples
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.modelinference.asr.transcriber.Transcriber
import de.daldaro.util.audio.AudioWindowing
import de.daldaro.vad.VoiceActivityDetectionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Maps word times measured in one batch's concatenated audio back to each chunk's position in the
 * original stream. For each chunk it builds the pair (offset within the concatenation, original
 * start) in seconds at 16000 samples per second, then reverses the list so later chunks are
 * searched first. Example: 16000 samples at position 32000 and 8000 samples at position 80000 give
 * (0s, 2s) and (1s, 5s); a word at 1.25s maps to 5.25s.
 */
fun remapTokenTimestamps(
    chunks: List<AudioRoutingVadSegmented.AudioDataWithFramePosition>,
    metadata: ASRModelStream.Metadata,
): List<ASRModelStream.Metadata.WordToken> {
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
 * Takes the first pair, in reversed order, whose concatenation offset is at or before the time,
 * which is the chunk containing it. It adds the time's distance into that chunk to the chunk's
 * original start. Throws NoSuchElementException when no pair qualifies, for example with an empty
 * chunk list.
 */
private fun List<Pair<Duration, Duration>>.computeOriginalTimeForTime(time: Duration): Duration =
    first { (a) ->
        return@first a <= time
    }.let { (a, b) -> b + (time - a) }

class VadChunkedStream(
    scope: CoroutineScope,
    private val asrParams: ASRParams,
    private val transcriber: Transcriber,
    vadModel: VoiceActivityDetectionModel,
    internal val tracer: Tracer,
    transcriberMaxAudioDurationPerChunk: Duration,
    vadWindowSizeInFrames: Int,
    vadPaddingBeforeSpeech: Int,
    vadPaddingAfterSpeech: Int,
    /**
     * Whether the transcriber can return metadata; if not, only plain transcriptions are requested.
     */
    private val transcriberSupportsGetMetadata: Boolean = true,
) : ASRModelStream {
    /**
     * Absolute sample position of the next fed chunk, shared by both channels so the detector and
     * the router see identical positions.
     */
    private var currentFramePosition: Long = 0L

    private val voiceActivityDetection =
        VoiceActivityDetectionAlignerImpl(
            vadModel,
            tracer,
            vadWindowSizeInFrames,
            vadWindowSizeInFrames,
        )

    private val audioRoutingVadSegmented =
        AudioRoutingVadSegmented(
            transcriberMaxAudioDurationPerChunk.toSamples().toInt(),
            voiceActivityDetection.outputChannel,
            vadPaddingBeforeSpeech,
            vadPaddingAfterSpeech,
        )

    /**
     * Both workers start at construction in the caller's scope, so their lifetime follows that
     * scope rather than this object.
     */
    init {
        scope.launch {
            launch { audioRoutingVadSegmented.run() }
            launch { voiceActivityDetection.run() }
        }
    }

    /**
     * Holds one batch result or the running total. isEndOfStream is set only on the extra value
     * emitted after the prediction flow completes.
     */
    data class AccumulatedState(
        val transcription: String,
        val wordTokens: List<ASRModelStream.Metadata.WordToken>,
        val encodings: List<ASRModelStream.Metadata.Encoding>,
        val isEndOfStream: Boolean = false,
    )

    private companion object {
        val initialProcessingState = AccumulatedState("", emptyList(), emptyList())
    }

    private val predictionFlow: Flow<AccumulatedState> =
        audioRoutingVadSegmented.outputChannel.consumeAsFlow().let { segments ->
            // Buffers incoming segments while a transcription is running and
            // transcribes all buffered segments together once it is done
            flow {
                // Pairs the pending segments with a flag that becomes true once the segment source
                // has completed.
                val buffer =
                    MutableStateFlow(
                        emptyList<AudioRoutingVadSegmented.AudioDataWithFramePosition>() to false,
                    )
                coroutineScope {
                    launch {
                        segments.collect { segment ->
                            buffer.update { (it.first + segment) to false }
                        }
                        // Sets the done flag but keeps any pending segments, so the loop still
                        // transcribes them before stopping.
                        buffer.update { it.first to true }
                    }
                    // Suspends until there is work or the source has ended, so the first pass is
                    // never empty without reason.
                    buffer.first { (pending, done) -> pending.isNotEmpty() || done }
                    while (true) {
                        val (chunks, done) =
                            buffer.getAndUpdate {
                                emptyList<AudioRoutingVadSegmented.AudioDataWithFramePosition>() to it.second
                            }
                        if (chunks.isNotEmpty()) {
                            val totalSize = chunks.sumOf { it.audioData.size }
                            emit(
                                tracer.withSpan("VadChunkedStream.processChunks", {
                                    setAttribute("chunks.size", chunks.size)
                                    setAttribute("total.frames", totalSize)
                                }) {
                                    // concat the chunks to one audio array
                                    val concatenatedAudio = ShortArray(totalSize)
                                    var offset = 0
                                    for (chunk in chunks) {
                                        chunk.audioData.copyInto(concatenatedAudio, offset)
                                        offset += chunk.audioData.size
                                    }

                                    // Without metadata, words come from splitting on single spaces
                                    // and get zero timestamps. An empty transcription yields one
                                    // empty token.
                                    if (!transcriberSupportsGetMetadata) {
                                        val transcription =
                                            transcriber.getTranscription(concatenatedAudio, asrParams)
                                        val tokens = transcription.split(" ")
                                        AccumulatedState(
                                            transcription = transcription,
                                            wordTokens =
                                                tokens.map {
                                                    ASRModelStream.Metadata.WordToken(
                                                        it,
                                                        Duration.ZERO,
                                                        Duration.ZERO,
                                                    )
                                                },
                                            encodings = emptyList(),
                                        )
                                    } else {
                                        val transcriptionResult =
                                            transcriber.getMetadata(concatenatedAudio, asrParams)

                                        AccumulatedState(
                                            transcription = transcriptionResult.text,
                                            wordTokens = remapTokenTimestamps(chunks, transcriptionResult),
                                            encodings = transcriptionResult.encodings,
                                        )
                                    }
                                },
                            )
                        }
                        // Checked only after the taken chunks are processed, so the final batch is
                        // not dropped.
                        if (done) {
                            break
                        }
                        buffer.first { (pending, finished) -> pending.isNotEmpty() || finished }
                    }
                }
            }
        }

    /**
     * Sums the batch results; runningFold first emits the empty initial state. When prediction
     * completes, the last folded value is emitted again with the end-of-stream flag. Eager sharing
     * starts collecting in the given scope at construction.
     */
    private val aggregateFlow =
        predictionFlow
            .runningFold(
                initial = initialProcessingState,
                operation = { acc, next ->
                    AccumulatedState(
                        transcription = joinTranscriptions(acc.transcription, next.transcription),
                        wordTokens = acc.wordTokens + next.wordTokens,
                        encodings = acc.encodings + next.encodings,
                    )
                },
            ).onCompletionWithLastValue { lastValue ->
                lastValue?.let { emit(it.copy(isEndOfStream = true)) }
            }.stateInWithErrorPropagation(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = initialProcessingState,
            )

    /**
     * Exposes only the text and skips repeats, such as the end-of-stream copy whose text equals
     * the previous state's.
     */
    override val partialResult =
        aggregateFlow
            .map { it.transcription }
            .distinctUntilChanged()

    /**
     * Closing both input channels lets the detector and router finish, which ends the segment flow
     * and then the aggregate. The method then waits for the flagged state. The state flow keeps
     * that final value, so a second final call returns the same state.
     */
    private suspend fun signalEndOfStream(): AccumulatedState =
        tracer.withSpan("ChunkedStream.signalEndOfStream") {
            // Close input channels to signal end of stream
            voiceActivityDetection.inputChannel.close()
            audioRoutingVadSegmented.inputChannel.close()
            // Wait for the final aggregated result
            aggregateFlow.first { it.isEndOfStream }
        }

    override suspend fun feedAudioContent(audioData: ShortArray) {
        // Sends the same samples and start position to the detector and the router. The position
        // advances only after both sends return.
        voiceActivityDetection.inputChannel.send(
            AudioWindowing.AudioDataWithFramePosition(audioData, currentFramePosition),
        )
        audioRoutingVadSegmented.inputChannel.send(
            AudioRoutingVadSegmented.AudioDataWithFramePosition(
                audioData,
                currentFramePosition,
            ),
        )
        currentFramePosition += audioData.size.toLong()
    }

    override suspend fun getFinalMetadata(): ASRModelStream.Metadata {
        val finalState = signalEndOfStream()
        return ASRModelStream.Metadata(
            finalState.wordTokens,
            finalState.encodings,
        )
    }

    override suspend fun getFinalTranscription(): String {
        val finalState = signalEndOfStream()
        return finalState.transcription
    }
}
