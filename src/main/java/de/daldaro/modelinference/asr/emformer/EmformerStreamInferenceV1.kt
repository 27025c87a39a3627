package de.daldaro.modelinference.asr.emformer

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.ThroughputMeasurement
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.modelinference.asr.bufferedMap
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.stateInWithErrorPropagation
import de.daldaro.modelinference.asr.DataOrEndOfStream
import de.daldaro.modelinference.asr.DataWithEndOfStream
import de.daldaro.modelinference.asr.emitChunkedAudioData
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.util.toNormalizedFloat
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformWhile

/**
 * V1 implementation of the Emformer stream inference engine which forwards the hypothesis text and [H].
 * @param T ChunkData type matching Transcriber output.
 * @param O Transcriber output type.
 * @param B Beam type before it's converted to hypothesis.
 * @param HS Hypotheses type provided by the beam search.
 * @param H Hypothesis type provided by the beam search.
 */
class EmformerStreamInferenceV1<T, O, B, HS, H>(
    coroutineScope: CoroutineScope,
    internal val emformerStreamModel: EmformerStreamModel<T, O, B, HS, H>,
    internal val analytics: Analytics,
    internal val tracer: Tracer,
    private val onEmformerTranscriberOutput: suspend (DataWithEndOfStream<O>) -> Unit = {},
) : ASRModelStream {


    // Total chunk length, including the right context that is added to each chunk.
    internal val chunkSizeWithRightContext: Int = 3200
    private val chunkSizeRightContextOnly: Int = 640

    /**
     * Chunk size used for processing, should not exceed [chunkSizeWithRightContext] because the right context will be concatenated to each chunk
     */
    internal val chunkSizeWithoutRightContext: Int = chunkSizeWithRightContext - chunkSizeRightContextOnly

    // With SUSPEND, feedAudioContent waits while the buffer is full instead of dropping audio.
    private val incomingAudioData = Channel<DataOrEndOfStream<ShortArray>>(Channel.BUFFERED, BufferOverflow.SUSPEND)

    /**
     * Flow of audio chunks used by the transcriber.
     * These chunks are then forwarded to the [emformerTranscriberOutput].
     */
    private val audioChunks: Flow<DataWithEndOfStream<ShortArray>> =
        tracer.flowWithSpan("EmformerStreamInferenceV1.audioChunks") {
            flow {
                var audioChunkBuffer = shortArrayOf()

                incomingAudioData.consumeAsFlow().collect { audioDataOrEndOfStream ->
                    if (audioDataOrEndOfStream == DataOrEndOfStream.EndOfStream) {
                        // The leftover of 0 to 3199 samples goes out as the last chunk even when
                        // it is empty, so every later stage still receives an item marked
                        // endOfStream.
                        emit(DataWithEndOfStream(audioChunkBuffer, endOfStream = true))
                        return@collect
                    }

                    val audioData = (audioDataOrEndOfStream as DataOrEndOfStream.Data).value
                    audioChunkBuffer += audioData

                    // Cuts full chunks of 3200 samples, advancing by 3200 - 640 = 2560 so each chunk
                    // carries the next 640 samples as right context. For example, 6000 buffered
                    // samples give two chunks and leave 880 in the buffer for the next feed.
                    while (audioChunkBuffer.size >= chunkSizeWithRightContext) {
                        val audioChunk = audioChunkBuffer.sliceArray(0 until chunkSizeWithRightContext)
                        audioChunkBuffer = audioChunkBuffer.sliceArray(chunkSizeWithoutRightContext until audioChunkBuffer.size)
                        emit(DataWithEndOfStream(audioChunk, endOfStream = false))
                    }
                }
            }
        }.buffer()

    /**
     * Flow of outputs from the emformerStreamModel transcriber.
     */
    private val emformerTranscriberOutput: Flow<DataWithEndOfStream<O>> =
        flow {
            val throughputMeasurement = ThroughputMeasurement(analytics)
            // The transcriber state starts empty and is carried from chunk to chunk.
            var transcriberState: T? = null

            audioChunks
                .map { (chunk, endOfStream) ->
                    val floatChunk = chunk.map { it.toNormalizedFloat() }.toFloatArray()
                    val transcriberOutput =
                        throughputMeasurement.measureThroughput(chunk.size.toDouble()) {
                            @Suppress("UNCHECKED_CAST")
                            emformerStreamModel.streamTranscriber(
                                floatChunk,
                                transcriberState as T,
                            )
                        }
                    transcriberState = transcriberOutput.state
                    DataWithEndOfStream(transcriberOutput.output, endOfStream)
                }
                .collect {
                    emit(it)
                }

            // Logs only after the channel is closed and every chunk has been transcribed.
            throughputMeasurement.logThroughput(
                "EMFORMER_INFERENCE_TRANSCRIBER_THROUGHPUT",
            )
        }
            .onEach { onEmformerTranscriberOutput(it) }

    /**
     * Flow of hypotheses given the transcriber output from [emformerTranscriberOutput] and the previous beam.
     * The previous beam is used to continue the beam search.
     */
    private val hypotheses: Flow<DataWithEndOfStream<HS>> =
        flow {
            var previousBeam: B? = null
            val throughputMeasurement = ThroughputMeasurement(analytics)

            emitAll(
                emformerTranscriberOutput
                    .bufferedMap { buffer ->
                        // The outputs buffered while the previous beam search ran are searched
                        // together; one final output makes the whole batch final.
                        val transcriberOutput =
                            streamConcatTranscriberOutputs(buffer.map { it.data })
                                ?: error("Concatenated output is null")
                        val endOfStream = buffer.any { it.endOfStream }
                        val hypotheses =
                            throughputMeasurement.measureThroughput(buffer.size.toDouble()) {
                                val updatedBeam =
                                    runCatching {
                                        @Suppress("UNCHECKED_CAST")
                                        emformerStreamModel.streamBeamSearch(
                                            transcriberOutput,
                                            previousBeam as B,
                                            endOfStream,
                                        )
                                    }.getOrRethrowWithContext("Emformer stream_beam_search failed with Exception")
                                val hypotheses =
                                    runCatching { emformerStreamModel.getHypotheses(updatedBeam) }
                                        .getOrRethrowWithContext("Emformer get_hypotheses failed with Exception")
                                // The beam carries over from chunk to chunk, so chunks must reach
                                // beam search in order and exactly once. It is only reset when this
                                // flow is collected again.
                                previousBeam = updatedBeam
                                hypotheses
                            }
                        DataWithEndOfStream(hypotheses, endOfStream)
                    },
            )

            throughputMeasurement.logThroughput(
                "EMFORMER_INFERENCE_BEAM_SEARCH_THROUGHPUT",
            )
        }

    /**
     * Flow of hypothesis given the hypotheses from [hypotheses]: the model selects it
     * (TracingHypothesisFlow).
     */
    private val hypothesis: Flow<DataWithEndOfStream<H?>> =
        TracingHypothesisFlow(hypotheses.buffer(), this)

    // Starting value of the state flow, so partialResult begins with an empty string before any
    // audio has been processed.
    private val initial: DataWithEndOfStream<Pair<String, H?>> = DataWithEndOfStream(data = "" to null, endOfStream = false)

    /**
     * Flow of transcription and hypothesis.
     * Here, the transcription is computed from [hypothesis].
     */
    private val transcriptionAndHypothesis: Flow<DataWithEndOfStream<Pair<String, H?>>> =
        hypothesis
            .buffer()
            .transformWhile { hypothesis ->
                // Without a selected hypothesis the transcription is empty.
                val postProcessData = hypothesis.data?.let { selected ->
                    tracer.withSpan("EmformerStreamInferenceV1.postProcessHypothesis") {
                        emformerStreamModel.postProcessHypothesis(selected)
                    }
                }.orEmpty()
                emit(DataWithEndOfStream(data = postProcessData to hypothesis.data, endOfStream = hypothesis.endOfStream))
                // Returning false stops collection right after the end-of-stream item has been
                // emitted.
                return@transformWhile !hypothesis.endOfStream
            }.stateInWithErrorPropagation(
                scope = coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = initial,
            )

    /**
     * Flow of the actual partial result.
     * Only contains distinct values to avoid redundant updates.
     */
    override val partialResult: Flow<String> =
        transcriptionAndHypothesis
            .map { (transcriptionAndHypothesis, _) -> transcriptionAndHypothesis.first }
            .distinctUntilChanged()


    private suspend fun finishPipelineAndGetFinalState(): Pair<String, H?> =
        tracer.withSpan("EmformerStreamInferenceV1.finishPipelineAndGetFinalState") {
            // End of stream must be sent before the channel is closed, because sending on a closed
            // channel throws. Both getFinalMetadata and getFinalTranscription come through here,
            // so only one of them can be called once per instance.
            incomingAudioData.send(DataOrEndOfStream.EndOfStream)
            // Close the channel to signal the end of the stream
            incomingAudioData.close()

            // Skips the initial state, which has endOfStream false, and suspends until the
            // end-of-stream item has been through beam search and post-processing. transformWhile
            // stops after that item, so it is the last value the state flow ever holds.
            transcriptionAndHypothesis.first { it.endOfStream }
                .data
        }

    /**
     * Concatenate all transcriber outputs `O_0 + O_1 + ... + O_n` to a final transcriber output `O_k`.
     */
    internal suspend fun streamConcatTranscriberOutputs(transcriberOutputs: List<O>): O? {
        // With no outputs there is nothing to concatenate, so the result is null.
        if (transcriberOutputs.isEmpty()) {
            return null
        }
        // A single output is returned as it is, without calling the model.
        if (transcriberOutputs.size == 1) {
            return transcriberOutputs.single()
        }
        return emformerStreamModel.streamConcatTranscriberOutputs(transcriberOutputs)
    }

    override suspend fun feedAudioContent(audioData: ShortArray) {
        incomingAudioData.emitChunkedAudioData(audioData = audioData, 16000)
    }

    override suspend fun getFinalMetadata(): ASRModelStream.Metadata {
        // The measured latency also covers draining the pipeline, not just getMetadata.
        val (metadata, latency) = measureTimedValue {
            val (_, finalHypothesis) = finishPipelineAndGetFinalState()

            // A null hypothesis gives empty metadata and skips the getMetadata call.
            if (finalHypothesis == null) {
                return@measureTimedValue ASRModelStream.Metadata.empty
            }

            // Wraps any failure from getMetadata with context and rethrows it instead of returning
            // a fallback value.
            runCatching {
                emformerStreamModel.getMetadata(finalHypothesis)
            }.getOrRethrowWithContext("Emformer get_metadata failed with Exception")
        }

        analytics.log(
            "EMFORMER_INFERENCE_GET_FINAL_METADATA_DURATION",
            mapOf(
                "duration" to latency.toDouble(DurationUnit.MILLISECONDS),
            ),
        )

        return metadata
    }

    override suspend fun getFinalTranscription(): String {
        val (finalTranscription, latency) = measureTimedValue {
            // Keeps only the transcription text and ignores the hypothesis.
            val (finalTranscription) = finishPipelineAndGetFinalState()
            return@measureTimedValue finalTranscription
        }

        analytics.log(
            "EMFORMER_INFERENCE_GET_FINAL_TRANSCRIPTION_DURATION",
            mapOf(
                "duration" to latency.toDouble(DurationUnit.MILLISECONDS),
            ),
        )

        return finalTranscription
    }
}
