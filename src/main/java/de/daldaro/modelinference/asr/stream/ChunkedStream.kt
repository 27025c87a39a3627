/*
 * Transcribes a stream of audio by splitting it into chunks of fixed sample count and folding each
 * chunk's transcription into a running state. Audio goes from feedAudioContent into a buffered
 * channel, then through chunking and a fold that calls the transcriber once per non-empty chunk.
 * The fold's result is shared eagerly from construction as a state flow in the given scope. Both
 * final getters send an end-of-stream marker, close the channel and suspend until the state is
 * flagged as ended. Word timestamps are shifted by the duration of all earlier chunks, so they
 * count from the start of the whole stream.
 */
package de.daldaro.modelinference.asr.stream

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.stateInWithErrorPropagation
import de.daldaro.modelinference.asr.DataOrEndOfStream
import de.daldaro.modelinference.asr.DataWithEndOfStream
import de.daldaro.modelinference.asr.asFlowOfChunks
import de.daldaro.modelinference.asr.emitChunkedAudioData
import de.daldaro.modelinference.asr.samplesToDuration
import de.daldaro.modelinference.asr.toSamples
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.transformWhile

/**
 * ASR model that processes the incoming audio content by chunking it into segments and transcribing
 * those segments.
 *
 * Note: This implementation only retains the transcriptions from the previous chunks, as an
 * ASRModel will not have access to the previous audio data.
 */
class ChunkedStream(
    scope: CoroutineScope,
    private val asrParams: ASRParams,
    private val transcriber: Transcriber,
    internal val tracer: Tracer,
    // This Duration is only used for chunking the audio stream. We will
    // concatenate multiple transcriptions of those chunks
    transcriberMaxAudioDurationPerChunk: Duration = 30.seconds,
    private val transcriberSupportsGetMetadata: Boolean = true,
) : ASRModelStream {
    /**
     * Chunk size in samples, converted from the per-chunk duration with toSamples. This same size
     * is used both when feeding audio and when cutting chunks.
     */
    private val streamingChunkSizeNumSamples = transcriberMaxAudioDurationPerChunk.toSamples().toInt()

    /**
     * Snapshot of everything gathered after each chunk. timeOffsetForNextChunk is the summed
     * duration of every chunk's samples seen so far.
     */
    data class AccumulatedState(
        val transcription: String,
        val wordTokens: List<ASRModelStream.Metadata.WordToken>,
        val encodings: List<ASRModelStream.Metadata.Encoding>,
        val timeOffsetForNextChunk: Duration,
        val isEndOfStream: Boolean,
    )

    /**
     * Seeds the fold and serves as the shared state's starting value, so partialResult first
     * yields an empty string.
     */
    private val initialProcessingState =
        AccumulatedState(
            transcription = "",
            wordTokens = listOf(),
            encodings = listOf(),
            timeOffsetForNextChunk = 0.seconds,
            isEndOfStream = false,
        )

    /**
     * When the buffer is full, senders suspend, so feeding audio slows down to match transcription
     * speed instead of dropping data.
     */
    private val incomingAudioData = Channel<DataOrEndOfStream<ShortArray>>(capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.SUSPEND)

    private val audioChunks =
        tracer.flowWithSpan("ChunkedStream.audioChunks") {
            // Each chunk item carries sample data and an endOfStream flag, which the fold below
            // reads.
            incomingAudioData.asFlowOfChunks(streamingChunkSizeNumSamples)
        }

    private val predictionFlow =
        audioChunks
            .runningFold(initialProcessingState) { processingState, stream ->
                tracer.withSpan(
                    "ChunkedStream.processChunk",
                    {
                        setAttribute("chunk.size", stream.data.size.toLong())
                    },
                ) {
                    // A closing chunk with no samples skips the transcriber and keeps the earlier
                    // text, tokens and offset, setting only the end flag.
                    if (stream.data.isEmpty() && stream.endOfStream) {
                        return@withSpan processingState.copy(isEndOfStream = true)
                    }

                    // Without metadata support, the word tokens are built by splitting the text on
                    // single spaces and all have zero timestamps, with no encodings. An empty
                    // transcription still yields one token with empty text.
                    val (transcription, nextWordTimeStamps, nextEncodings) =
                        if (!transcriberSupportsGetMetadata) {
                            val currentTranscription = transcriber.getTranscription(stream.data, asrParams)

                            Triple(
                                first = currentTranscription,
                                // dummy timestamps
                                second = currentTranscription.split(" ").map { word ->
                                    ASRModelStream.Metadata.WordToken(
                                        text = word,
                                        startTime = Duration.ZERO,
                                        endTime = Duration.ZERO,
                                    )
                                },
                                third = listOf(),
                            )
                        } else {
                            val metadata = transcriber.getMetadata(stream.data, asrParams)

                            // Chunk-relative times become stream-absolute. For example, after two
                            // 30 s chunks the offset is 60 s, so a word at 1.5 s in the third
                            // chunk is stored at 61.5 s.
                            val nextWordTimeStamps = metadata.wordTokens.map { wordToken ->
                                wordToken.copy(
                                    startTime = wordToken.startTime + processingState.timeOffsetForNextChunk,
                                    endTime = wordToken.endTime + processingState.timeOffsetForNextChunk,
                                )
                            }
                            Triple(metadata.text, nextWordTimeStamps, metadata.encodings)
                        }

                    // Lists are appended, never replaced. The offset grows by this chunk's actual
                    // sample duration, so a short last chunk adds only its own length.
                    AccumulatedState(
                        transcription = joinTranscriptions(processingState.transcription, transcription),
                        wordTokens = processingState.wordTokens + nextWordTimeStamps,
                        encodings = processingState.encodings + nextEncodings,
                        // We always want to shift the timestamps by the full audio duration of the chunk,
                        // even if it was shorter than the defined chunk size
                        timeOffsetForNextChunk = processingState.timeOffsetForNextChunk + stream.data.size.toLong().samplesToDuration(),
                        isEndOfStream = stream.endOfStream,
                    )
                }
            }.transformWhile { accumulatedState ->
                emit(accumulatedState)
                // The end-of-stream state is emitted before the flow stops, so callers waiting for
                // that flag do receive it.
                !accumulatedState.isEndOfStream
            }
            .catch { e ->
                incomingAudioData.close()
                // Closing the channel makes later sends from feedAudioContent fail instead of
                // waiting forever on a dead pipeline. The error is then rethrown to the state
                // sharing.
                throw e
            }.stateInWithErrorPropagation(scope, SharingStarted.Eagerly, initialProcessingState)

    /**
     * The partial transcriptions are the concatenated transcriptions of the individual chunks.
     */
    override val partialResult =
        predictionFlow
            .map { it.transcription }
            .distinctUntilChanged()

    /**
     * Signals end of stream and waits for the final transcription to be available.
     */
    private suspend fun signalEndOfStream(): AccumulatedState =
        tracer.withSpan("ChunkedStream.signalEndOfStream") {
            // The marker is sent before closing so it is still delivered. Closing after it stops
            // any further audio from being accepted.
            incomingAudioData.send(DataOrEndOfStream.EndOfStream)
            incomingAudioData.close()

            // Wait for the prediction flow to reach the end of the stream.
            predictionFlow.first { it.isEndOfStream }
        }

    /**
     * Splits the incoming samples into pieces of the chunk size and sends them into the channel.
     * This suspends while the buffer is full.
     */
    override suspend fun feedAudioContent(audioData: ShortArray) {
        incomingAudioData.emitChunkedAudioData(audioData, streamingChunkSizeNumSamples)
    }

    /**
     * Ends the stream and waits for the final state, then returns only its word tokens and
     * encodings. The transcription text is not included.
     */
    override suspend fun getFinalMetadata(): ASRModelStream.Metadata {
        val finalState = signalEndOfStream()

        return ASRModelStream.Metadata(
            wordTokens = finalState.wordTokens,
            encodings = finalState.encodings,
        )
    }

    /**
     * Ends the stream in the same way and returns the joined transcription of all chunks.
     */
    override suspend fun getFinalTranscription() = signalEndOfStream().transcription
}
