/*
 * Runs one speech recognition session as soon as the object is constructed. A coroutine started in
 * init creates an ASR model stream and sends each incoming audio chunk to the model, an optional
 * recording writer and a sample counter. Meanwhile the stream's partial text is republished as
 * pre-tokenized lists. After end of stream it waits for final metadata, completes finalResult,
 * finishes the recording and logs timing analytics. Callers observe only partialResult and
 * finalResult; failures and cancellation are routed into finalResult instead of being thrown.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.mobile.speech.recording.RecordingsWriter
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.logger
import de.daldaro.inferenceservice.UseCaseContext
import de.daldaro.modelinference.asr.DataOrEndOfStream
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.stream.factory.ASRModelStreamFactory
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlin.time.measureTimedValue
import java.util.concurrent.CancellationException

private val SPEECH_SESSION_SESSION = "SPEECH_SESSION_SESSION"
private val SPEECH_SESSION_GET_FINAL_METADATA = "SPEECH_SESSION_GET_FINAL_METADATA"


class SpeechSessionImpl(
    parentCoroutineScope: CoroutineScope,
    private val audioInput: Flow<DataOrEndOfStream<ShortArray>>,
    private val asrModelStreamFactory: ASRModelStreamFactory,
    private val recordingsCreationManager: RecordingsCreationManager,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val speakerId: String,
    private val shouldSaveRecording: Boolean,
    private val modelInfo: ModelInfo,
    private val recordingLabels: Map<String, String>,
    private val purpose: ASREnginePurpose,
    private val namedEntitiesProvider: NamedEntitiesProvider,
    private val devicePropertiesManager: DevicePropertiesManager,
) : SpeechSession {
    private val logger = logger("SpeechSessionImpl")
    /**
     * Child of the parent scope on the Default dispatcher, tagged with the purpose's use case; run
     * and the partial-result pipeline both live here, so cancelling the parent stops them.
     */
    private val coroutineScope = parentCoroutineScope.createChildScope(
        Dispatchers.Default + CoroutineName("SpeechSession") + UseCaseContext(purpose.useCase),
    )

    private val _finalResult = CompletableDeferred<SpeechSession.Result>()
    private val _partialResult = MutableStateFlow<List<String>>(emptyList())

    override val partialResult: StateFlow<List<String>> = _partialResult.asStateFlow()
    override val finalResult: CompletableDeferred<SpeechSession.Result> = _finalResult

    /**
     * Every chunk is sent to all three channels, so each consumer sees the full audio on its own;
     * with unlimited capacity, send never suspends, so a slow model or writer does not hold back
     * the others.
     */
    private val feedModelAudioChannel = Channel<ShortArray>(capacity = Channel.UNLIMITED)
    private val persistAudioChannel = Channel<ShortArray>(capacity = Channel.UNLIMITED)
    private val calculateDurationChannel = Channel<ShortArray>(capacity = Channel.UNLIMITED)

    init {
        // Processing starts on construction, with no separate start call.
        coroutineScope.launch {
            run()
        }
    }

    private suspend fun run() {
        tracer.withSpan("SpeechSessionImpl.run") { span ->
            val result = runCatching {
                val timedValue = measureTimedValue {
                    // Null when recordings are disabled; it is created before the stream, so every
                    // failure path must close it.
                    val recordingWriter =
                        if (shouldSaveRecording) recordingsCreationManager.createRecording() else null

                    // The stream is created with this scope, so coroutines it starts here are
                    // awaited before the block returns and are cancelled if the block fails.
                    coroutineScope {
                        val asrModelStream: ASRModelStream = try {
                            asrModelStreamFactory.createStream(
                                this,
                                ASRParams(
                                    devicePropertiesManager.language,
                                    namedEntitiesProvider.getNamedEntities(),
                                ),
                            )
                        } catch (e: Throwable) {
                            // Stream creation failed before processAudio could take over the
                            // writer, so it is closed here.
                            recordingWriter?.close()
                            throw e
                        }

                        // Launched in the session scope rather than the enclosing coroutineScope,
                        // so that scope never waits for it; it has to be cancelled explicitly when
                        // audio processing ends or fails.
                        val pipelineJob = asrModelStream.partialResult
                            .map { text ->
                                _partialResult.emit(PreTokenizer.encode(text))
                            }
                            .backoff(
                                backoffStep = 10.milliseconds,
                                maxBackoff = 1.seconds,
                                timeSource = TimeSource.Monotonic,
                            )
                            .launchIn(this@SpeechSessionImpl.coroutineScope)

                        // The recording length comes from the sample count in processAudio, not
                        // from wall-clock time.
                        val recordingDuration = try {
                            tracer.withSpan("SpeechSessionImpl.run.processAudio") { span ->
                                processAudio(
                                    span,
                                    asrModelStream = asrModelStream,
                                    recordingWriter = recordingWriter,
                                )
                            }
                        } catch (e: Throwable) {
                            pipelineJob.cancel("recording failed")
                            throw e
                        }

                        // Partial results stop once all audio has been handled; from here on only
                        // the final metadata is awaited.
                        pipelineJob.cancel("recording finished")

                        // Because all audio was already fed, this timing covers only the wait for
                        // final metadata.
                        val timedAsrMetadata = tracer.withSpan("SpeechSessionImpl.run.getFinalMetadata") {
                            measureMetadata(asrModelStream)
                        }

                        analytics.log(
                            "SPEECH_SESSION_GET_FINAL_METADATA",
                            mapOf<String, Any>(
                                "purpose" to purpose.name,
                                "processingDuration" to timedAsrMetadata.duration.toDouble(DurationUnit.SECONDS),
                                "recordingDuration" to recordingDuration.toDouble(DurationUnit.SECONDS),
                            ) + if (recordingDuration.isPositive()) {
                                // Real-time factor: for example, 0.5 s to get final metadata after
                                // 10 s of audio gives 0.05. The entry is left out for a
                                // zero-length recording to avoid dividing by zero.
                                mapOf<String, Any>("RTF" to timedAsrMetadata.duration / recordingDuration)
                            } else {
                                emptyMap<String, Any>()
                            },
                        )

                        val finalMetadata = timedAsrMetadata.value

                        // Completed before the recording is finished, so awaiting callers do not
                        // wait for the recording to be written.
                        _finalResult.complete(
                            SpeechSession.Result(
                                modelInfo,
                                finalMetadata,
                            ),
                        )

                        val text = finalMetadata.text
                        val tokens = finalMetadata.tokens

                        // recordingWriter is only null if recordings should not be persisted
                        @Suppress("SimpleRedundantLet")
                        recordingWriter?.let {
                            // The model name and version labels come first in the sum, so an entry
                            // with the same key in recordingLabels replaces them.
                            it.finish(
                                speakerId,
                                text,
                                labels = mapOf(
                                    "recordings/device-model-name" to modelInfo.modelName,
                                    "recordings/device-model-version" to modelInfo.modelVersion,
                                ) + recordingLabels,
                            )
                        }
                        span.addEvent(
                            "sessionFinished",
                            mapOf(
                                "duration" to recordingDuration.toDouble(DurationUnit.SECONDS),
                                "shouldSaveRecording" to shouldSaveRecording,
                                "speechTokenCount" to tokens.size,
                            ),
                        )
                        // This pair becomes timedValue.value and is read after the time
                        // measurement has stopped.
                        recordingDuration to tokens.size
                    }
                }

                val (recordingDuration, speechTokenCount) = timedValue.value
                // duration spans writer creation, stream creation, audio processing and final
                // metadata. Latency subtracts the recording length: for example, 12 s total for a
                // 10 s recording gives 2 s. RTF divides the total by the recording length, giving
                // 1.2 in that case.
                analytics.log(
                    "SPEECH_SESSION_SESSION",
                    mapOf<String, Any>(
                        "purpose" to purpose.name,
                        "duration" to timedValue.duration.toDouble(DurationUnit.SECONDS),
                        "recordingDuration" to recordingDuration.toDouble(DurationUnit.SECONDS),
                        "latency" to (timedValue.duration - recordingDuration).toDouble(DurationUnit.SECONDS),
                        "shouldSaveRecording" to shouldSaveRecording,
                        "speakerId" to speakerId,
                        "speechTokenCount" to speechTokenCount,
                    ) + if (recordingDuration.isPositive()) {
                        mapOf<String, Any>("RTF" to timedValue.duration / timedValue.value.first)
                    } else {
                        emptyMap<String, Any>()
                    },
                    mapOf(
                        "speakerId" to speakerId,
                    ),
                )
                // The value is not used further; only a failure of this block is inspected below.
                timedValue
            }

            val e = result.exceptionOrNull()
            if (e != null) {
                // Cancelling the deferred makes awaiting callers see a cancellation rather than a
                // failure, and no error is logged for it.
                if (e is CancellationException) {
                    _finalResult.cancel(e)
                } else {
                    logger.e(e) { "Speech session failed" }
                    // completeExceptionally returns false when finalResult was already completed,
                    // for example when finishing the recording or logging failed after the result
                    // was delivered; such errors go to analytics instead.
                    if (!_finalResult.completeExceptionally(e)) {
                        analytics.log(e)
                    }
                }
            }
        }
    }

    /**
     * use closes the writer, if there is one, once all audio is handled or on failure. The
     * returned duration is derived from the counted samples.
     */
    private suspend fun processAudio(
        span: Span,
        asrModelStream: ASRModelStream,
        recordingWriter: RecordingsWriter.GenericRecordingsWriter?,
    ): Duration = recordingWriter.use {
        // coroutineScope waits for the input collector and both consumer coroutines, so the writer
        // is not closed until every chunk has been fed and written.
        coroutineScope {
            // All 3 consumers consume from a separate channel
            audioInput
                .takeWhile { input ->
                    when (input) {
                        is DataOrEndOfStream.Data -> {
                            // The same array instance is shared by all three consumers.
                            feedModelAudioChannel.send(input.value)
                            persistAudioChannel.send(input.value)
                            calculateDurationChannel.send(input.value)
                            span.addEvent(
                                "audioDataReceived",
                                mapOf(
                                    "samples" to input.value.size,
                                ),
                            )
                            true
                        }

                        DataOrEndOfStream.EndOfStream -> {
                            // Closing the channels is what lets the three consumer flows complete;
                            // without an EndOfStream the duration collect below keeps waiting.
                            feedModelAudioChannel.close()
                            persistAudioChannel.close()
                            calculateDurationChannel.close()
                            span.addEvent("endOfStreamReceived", emptyMap())
                            false
                        }
                    }
                }.launchIn(this)

            // Feeding runs in its own coroutine, so model latency does not block persisting or
            // counting.
            feedModelAudioChannel.consumeAsFlow().onEach {
                asrModelStream.feedAudioContent(it)
            }.launchIn(this)

            persistAudioChannel.consumeAsFlow().onEach {
                // With no writer, chunks are still drained from the channel and dropped.
                recordingWriter?.write(it)
            }.launchIn(this)

            // Counted in the calling coroutine, and collect returns only after
            // calculateDurationChannel closes; for example, 48000 samples give 3.0 seconds.
            var numSamples = 0
            calculateDurationChannel.consumeAsFlow().collect {
                numSamples += it.size
            }
            // Samples are counted at 16 kHz
            (numSamples / 16000.0).seconds
        }
    }

    /**
     * Timed on its own so the final-metadata wait can be reported as processing duration and used
     * for RTF.
     */
    private suspend fun measureMetadata(
        asrModelStream: ASRModelStream,
    ): TimedValue<ASRModelStream.Metadata> = measureTimedValue {
        asrModelStream.getFinalMetadata()
    }

    /**
     * Emits all values of this [Flow]. If collecting fails, it is retried after a backoff that is
     * kept between [backoffStep] and [maxBackoff] and grows when failures follow each other quickly.
     */
    private fun <T> Flow<T>.backoff(
        backoffStep: Duration,
        maxBackoff: Duration,
        timeSource: TimeSource,
    ): Flow<T> = flow {
        // backoff and retriedAt persist across retries within one collection, so quick failures in
        // a row keep growing the delay.
        var backoff = backoffStep
        var retriedAt: TimeMark? = null

        emitAll(
            this@backoff.retryWhen { cause, _ ->
                val sinceLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
                // With a 10 ms step and 1 s max: a failure 0.2 s after the last retry gives factor
                // 0.5 and doubles 10 ms to 20 ms. A failure 2 s later gives factor 2 and halves
                // the delay, but never below 10 ms. The 0.5 floor limits growth to doubling per
                // failure.
                val scalingFactor = maxOf(sinceLastRetry / maxBackoff, 0.5)
                backoff = (backoff / scalingFactor).coerceIn(backoffStep, maxBackoff)
                logger.e(cause) { "partial result flow failed: ${cause.allMessages()}, retrying in $backoff" }
                delay(backoff)
                retriedAt = timeSource.markNow()
                // Every failure is retried; there is no retry limit.
                true
            },
        )
    }
}
