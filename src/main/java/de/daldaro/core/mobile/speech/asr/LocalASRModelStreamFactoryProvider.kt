/*
 * Maps each ASR engine to a stream factory built from models fetched from the model manager. Some
 * engines return a model that already is a stream factory; others wrap a transcriber in chunked,
 * VAD-chunked, adaptive, hybrid or result-logging factories. The purpose overload looks up the
 * engine in the configuration manager and forwards to the engine overload, whose when branch
 * composes the private builders. Each wrapper is turned into a core factory with asCoreFactory and
 * labelled with the model info of one of its inputs. The adaptive and result-logging layers share
 * one suspending analytics logger that catches its own failures.
 */
package de.daldaro.core.mobile.speech.asr

import de.daldaro.core.mobile.modelmanager.DaldaroModelType
import de.daldaro.core.mobile.speech.alignerencoder.AlignerEncoder
import de.daldaro.core.mobile.speech.asr.whisper.Whisper
import de.daldaro.core.shared.analytics.UniqueThrowableAnalytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType as SharedDaldaroModelType
import de.daldaro.core.shared.speech.asr.ASREngine
import de.daldaro.core.shared.speech.asr.ASREngineConfigurationManager
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.asr.CoreASRModelStreamFactory
import de.daldaro.core.shared.speech.asr.CoreASRTranscriber
import de.daldaro.core.shared.speech.asr.asCoreFactory
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.library.connectivity.isOnline
import de.daldaro.modelinference.asr.stream.AdaptiveStreamAnalyticsContext
import de.daldaro.modelinference.asr.stream.AsrResultAnalyticsContext
import de.daldaro.modelinference.asr.stream.factory.AdaptiveStreamFactory
import de.daldaro.modelinference.asr.stream.factory.AsrResultLoggingStreamFactory
import de.daldaro.modelinference.asr.stream.factory.ChunkedStreamFactory
import de.daldaro.modelinference.asr.stream.factory.HybridStreamFactory
import de.daldaro.modelinference.asr.stream.factory.VadChunkedStreamFactory
import de.daldaro.vad.VoiceActivityDetectionModel
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Holds no mutable state, so every call fetches its models from modelManager again and builds a
 * new wrapper chain. The same tracer and analytics instances are passed into every factory it
 * creates.
 */
class LocalASRModelStreamFactoryProvider(
    private val modelManager: ModelManager,
    private val configurationManager: ASREngineConfigurationManager,
    private val tracer: Tracer,
    private val analytics: UniqueThrowableAnalytics,
    private val connectivityManager: ConnectivityManager,
    private val userAnalytics: UserAnalytics,
) : ASRModelStreamFactoryProvider {

    /**
     * Shared by the adaptive and result-logging factories as their result logger. The logger is a
     * suspend lambda, so it can only run inside those factories' coroutines.
     */
    private val posthogAsrResultLogger: suspend (String, Map<String, Any?>) -> Unit = { event, properties ->
        try {
            // Sends the event to a single log target rather than to every target UserAnalytics
            // knows. An exception here is caught below, so a failed analytics call does not fail
            // the transcription that triggered it.
            userAnalytics.log(
                event,
                properties,
                setOf(UserAnalytics.LogTarget.POSTHOG),
            )
        } catch (e: Exception) {
            // Catching Exception also catches coroutine CancellationException, so the exception
            // goes through this helper first, before it can be logged as an ordinary failure.
            rethrowCancellationException(e)
            // The error report uses the event name, so failures for different ASR result events
            // can be told apart.
            analytics.logIfFailure(e.withContext("Failed to mirror $event to PostHog"))
        }
    }

    /**
     *  Creates an adaptive-stream factory that switches between an offline and an online factory;
     *  the timeout formula is recorded in the analytics context.
     */
    private fun getAdaptiveStream(
        offlineFactory: CoreASRModelStreamFactory,
        onlineFactory: CoreASRModelStreamFactory,
        timeout: (Duration) -> Duration,
        timeoutFormula: String,
        purpose: ASREnginePurpose?,
    ): CoreASRModelStreamFactory {
        // The adaptive wrapper's own model info is taken from the offline side (see asCoreFactory
        // below). The online side's name and version reach analytics only through the analytics
        // context.
        val offlineModelInfo = offlineFactory.modelInfo
        val onlineModelInfo = onlineFactory.modelInfo
        // Language is always null and entitiesCount always 0 here, because this builder receives
        // neither value. timeoutFormula is only a label for analytics; the timeout that is applied
        // is the lambda passed in.
        val analyticsContext = AdaptiveStreamAnalyticsContext(
            purpose = purpose?.name,
            language = null,
            entitiesCount = 0,
            offlineModel = offlineModelInfo.modelName,
            offlineModelVersion = offlineModelInfo.modelVersion,
            onlineModel = onlineModelInfo.modelName,
            onlineModelVersion = onlineModelInfo.modelVersion,
            timeoutFormula = timeoutFormula,
        )
        // isOnline is passed as a lambda, so connectivity is read whenever the factory invokes it,
        // not fixed when the factory is built.
        return AdaptiveStreamFactory(
            offline = offlineFactory,
            online = onlineFactory,
            timeout = timeout,
            analytics = analytics,
            tracer = tracer,
            isOnline = { connectivityManager.isOnline() },
            posthogLogger = posthogAsrResultLogger,
            analyticsContext = analyticsContext,
        ).asCoreFactory(offlineModelInfo)
    }

    /**
     * Builds the plain aligner-encoder chunked stream and wraps it so that each result is logged
     * with the local model's name and version. The cast fails with ClassCastException if the
     * manager returns another type for ALIGNER_ENCODER.
     */
    private suspend fun getAlignerEncoderStreamWithLogging(
        purpose: ASREnginePurpose?,
    ): CoreASRModelStreamFactory {
        val alignerEncoder =
            modelManager.getModel(DaldaroModelType.ALIGNER_ENCODER) as AlignerEncoder
        // The arguments are positional: no metadata support and chunks of at most 30 seconds.
        val baseStream = getChunkedStream(
            alignerEncoder.coreTranscriber,
            false,
            30.seconds,
            tracer,
        )
        // The logging wrapper reports the inner stream's model info, so callers see the aligner
        // encoder's name and version, not a separate wrapper identity.
        val baseModelInfo = baseStream.modelInfo
        val analyticsContext = AsrResultAnalyticsContext(
            purpose = purpose?.name,
            language = null,
            entitiesCount = 0,
            localModel = baseModelInfo.modelName,
            localModelVersion = baseModelInfo.modelVersion,
        )
        return AsrResultLoggingStreamFactory(
            delegate = baseStream,
            analyticsContext = analyticsContext,
            posthogLogger = posthogAsrResultLogger,
        ).asCoreFactory(baseModelInfo)
    }

    /**
     * Wraps a [CoreASRTranscriber] in a [ChunkedStreamFactory] that feeds it the audio in chunks of at most
     * [transcriberMaxAudioDurationPerChunk]. Used for models that only offer a transcriber, e.g. TranscribeRemote
     * and Whisper.
     */
    private fun getChunkedStream(
        transcriber: CoreASRTranscriber,
        transcriberSupportsGetMetadata: Boolean,
        transcriberMaxAudioDurationPerChunk: Duration,
        tracer: Tracer,
    ): CoreASRModelStreamFactory =
        ChunkedStreamFactory(
            transcriber = transcriber,
            transcriberSupportsGetMetadata = transcriberSupportsGetMetadata,
            transcriberMaxAudioDurationPerChunk = transcriberMaxAudioDurationPerChunk,
            tracer = tracer,
        ).asCoreFactory(transcriber.modelInfo)

    /**
     * Combines a non-streaming (e.g. Chunked) and a streaming (e.g. Emformer CLAP)
     * factory into a single hybrid factory.
     */
    private fun getLocalRemoteHybridStream(
        nonStreamingFactory: CoreASRModelStreamFactory,
        streamingFactory: CoreASRModelStreamFactory,
    ): CoreASRModelStreamFactory {
        // The hybrid reports the non-streaming factory's model info. In LOCAL_REMOTE_HYBRID, that
        // makes the remote VAD-chunked transcriber the model callers see, not Emformer CLAP.
        return HybridStreamFactory(
            nonStreamingModel = nonStreamingFactory,
            streamingModel = streamingFactory,
        ).asCoreFactory(nonStreamingFactory.modelInfo)
    }

    /*  Like getChunkedStream, but additionally uses a Voice Activity Detection (VAD) model.
     */
    @Suppress("LongParameterList")
    private fun getVadChunkedStream(
        transcriber: CoreASRTranscriber,
        transcriberSupportsGetMetadata: Boolean,
        transcriberMaxAudioDurationPerChunk: Duration,
        vadModel: VoiceActivityDetectionModel,
        tracer: Tracer,
    ): CoreASRModelStreamFactory =
        VadChunkedStreamFactory(
            transcriber = transcriber,
            transcriberSupportsGetMetadata = transcriberSupportsGetMetadata,
            transcriberMaxAudioDurationPerChunk = transcriberMaxAudioDurationPerChunk,
            vadModel = vadModel,
            tracer = tracer,
        ).asCoreFactory(transcriber.modelInfo)

    /**
     * Every branch caps chunks at 30 seconds. Only WHISPER_FOR_TIMINGS passes true for metadata
     * support. Because the when is an expression over the enum, adding an ASREngine value without
     * a branch stops compilation.
     */
    override suspend fun createASRModelStreamFactory(
        engine: ASREngine,
        purpose: ASREnginePurpose?,
    ): CoreASRModelStreamFactory =
        when (engine) {
            // The model object itself is the factory, so no chunking or logging layer is added.
            ASREngine.EMFORMER -> {
                modelManager.getModel(DaldaroModelType.EMFORMER)
                    as CoreASRModelStreamFactory
            }
            // Uses the transcription-optimized Whisper transcriber and no metadata support.
            ASREngine.WHISPER -> {
                val whisper = modelManager.getModel(DaldaroModelType.WHISPER) as Whisper
                getChunkedStream(whisper.optimizedForTranscription(), false, 30.seconds, tracer)
            }
            // Differs from WHISPER only in using the timings-optimized transcriber and declaring
            // metadata support.
            ASREngine.WHISPER_FOR_TIMINGS -> {
                val whisper = modelManager.getModel(DaldaroModelType.WHISPER) as Whisper
                getChunkedStream(whisper.optimizedForTimings(), true, 30.seconds, tracer)
            }
            ASREngine.CLAP -> {
                modelManager.getModel(DaldaroModelType.EMFORMER_CLAP)
                    as CoreASRModelStreamFactory
            }
            // The shared model type is passed straight to getChunkedStream without a cast.
            ASREngine.TRANSCRIBE_REMOTE -> {
                val transcribeRemote = modelManager
                    .getModel(SharedDaldaroModelType.TRANSCRIBE_REMOTE)
                getChunkedStream(
                    transcribeRemote,
                    false,
                    30.seconds,
                    tracer,
                )
            }
            /*  ADAPTIVE LOCAL+REMOTE */
            ASREngine.ADAPTIVE -> {
                // uses TranscribeRemote model & Emformer-CLAP and falls back to one if the other one takes too long
                val localStream = modelManager
                    .getModel(DaldaroModelType.EMFORMER_CLAP) as CoreASRModelStreamFactory
                // The adaptive engines use the separate TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM
                // model rather than TRANSCRIBE_REMOTE.
                val remoteTranscriber = modelManager
                    .getModel(SharedDaldaroModelType.TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM)
                val onlineStream = getChunkedStream(
                    remoteTranscriber,
                    transcriberSupportsGetMetadata = false,
                    30.seconds,
                    tracer,
                )
                // The timeout grows with the audio length. For 60 seconds of audio, 60 s × 0.1 + 2
                // s gives 8 seconds; for zero-length audio it is the 2 second floor. Emformer CLAP
                // is the offline side, so its model info labels the result.
                getAdaptiveStream(
                    localStream,
                    onlineStream,
                    { audioDuration -> audioDuration * 0.1 + 2.seconds },
                    "audioDuration * 0.1 + 2s",
                    purpose,
                )
            }

            // Same remote transcriber as TRANSCRIBE_REMOTE, with the VAD model added to the
            // chunking.
            ASREngine.TRANSCRIBE_REMOTE_VAD -> {
                val transcribeRemote = modelManager
                    .getModel(SharedDaldaroModelType.TRANSCRIBE_REMOTE)
                val vad = modelManager.getModel(SharedDaldaroModelType.VAD)
                getVadChunkedStream(transcribeRemote, false, 30.seconds, vad, tracer)
            }

            /*  WHISPER_VAD LOCAL  */
            ASREngine.WHISPER_VAD -> {
                // Both the transcriber and the VAD model are fetched inline, so a failure fetching
                // either fails this call.
                val whisper = modelManager.getModel(DaldaroModelType.WHISPER) as Whisper
                getVadChunkedStream(
                    transcriber = whisper.optimizedForTranscription(),
                    transcriberSupportsGetMetadata = false,
                    transcriberMaxAudioDurationPerChunk = 30.seconds,
                    vadModel = modelManager.getModel(SharedDaldaroModelType.VAD),
                    tracer = tracer,
                )
            }

            /*  Aligner/Encoder  */
            ASREngine.ALIGNER_ENCODER -> {
                // This is the only branch that returns the result-logging wrapper. The adaptive
                // aligner-encoder branches below build a plain chunked stream for their local
                // side.
                getAlignerEncoderStreamWithLogging(purpose)
            }

            ASREngine.ALIGNER_ENCODER_ADAPTIVE -> {
                // The local side is the same aligner-encoder chunked stream that
                // getAlignerEncoderStreamWithLogging builds, but without the logging wrapper.
                val alignerEncoder =
                    modelManager.getModel(DaldaroModelType.ALIGNER_ENCODER) as AlignerEncoder
                val localStream = getChunkedStream(
                    alignerEncoder.coreTranscriber,
                    false,
                    30.seconds,
                    tracer,
                )
                // uses TranscribeRemote model & the aligner encoder and falls back to one if the other one takes too long
                val remoteTranscriber = modelManager
                    .getModel(SharedDaldaroModelType.TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM)
                // The online side here is plain chunking; ALIGNER_ENCODER_ADAPTIVE_VAD differs
                // only by adding VAD to this side.
                val onlineStream = getChunkedStream(
                    remoteTranscriber,
                    transcriberSupportsGetMetadata = false,
                    30.seconds,
                    tracer,
                )
                // Same timeout formula and label as ADAPTIVE, with the aligner encoder as the
                // offline side. For 20 seconds of audio the timeout is 20 s × 0.1 + 2 s = 4
                // seconds.
                getAdaptiveStream(
                    localStream,
                    onlineStream,
                    { audioDuration -> audioDuration * 0.1 + 2.seconds },
                    "audioDuration * 0.1 + 2s",
                    purpose,
                )
            }

            // The local side has no VAD; only the remote, online side is VAD-chunked.
            ASREngine.ALIGNER_ENCODER_ADAPTIVE_VAD -> {
                val alignerEncoder =
                    modelManager.getModel(DaldaroModelType.ALIGNER_ENCODER) as AlignerEncoder
                val localStream = getChunkedStream(
                    alignerEncoder.coreTranscriber,
                    false,
                    30.seconds,
                    tracer,
                )
                // uses TranscribeRemote model & the aligner encoder and falls back to one if the other one takes too long
                val remoteTranscriber = modelManager
                    .getModel(SharedDaldaroModelType.TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM)
                // The VAD model is fetched before the online stream is built because
                // getVadChunkedStream needs it as an argument.
                val vad = modelManager.getModel(SharedDaldaroModelType.VAD)
                val onlineStream = getVadChunkedStream(
                    remoteTranscriber,
                    transcriberSupportsGetMetadata = false,
                    30.seconds,
                    vad,
                    tracer,
                )
                // Labels the result with the aligner encoder's info, as the other adaptive
                // branches do with their offline side.
                getAdaptiveStream(
                    localStream,
                    onlineStream,
                    { audioDuration -> audioDuration * 0.1 + 2.seconds },
                    "audioDuration * 0.1 + 2s",
                    purpose,
                )
            }

            // Pairs the remote transcriber, as the VAD-chunked non-streaming side, with the local
            // Emformer CLAP model, as the streaming side.
            ASREngine.LOCAL_REMOTE_HYBRID -> {
                val transcribeRemote = modelManager
                    .getModel(SharedDaldaroModelType.TRANSCRIBE_REMOTE)
                val vad = modelManager.getModel(SharedDaldaroModelType.VAD)
                val nonStreamingFactory = getVadChunkedStream(
                    transcribeRemote,
                    false,
                    30.seconds,
                    vad,
                    tracer,
                )
                // This cast assumes the EMFORMER_CLAP model implements CoreASRModelStreamFactory,
                // as in the CLAP and ADAPTIVE branches.
                val streamingFactory = modelManager.getModel(DaldaroModelType.EMFORMER_CLAP) as CoreASRModelStreamFactory
                getLocalRemoteHybridStream(nonStreamingFactory, streamingFactory)
            }
        }

    /**
     * Passes the purpose on as well, so the adaptive and logging analytics contexts record it. The
     * engine overload accepts a null purpose, in which case those contexts get a null purpose
     * name.
     */
    override suspend fun createASRModelStreamFactory(purpose: ASREnginePurpose): CoreASRModelStreamFactory {
        // The engine is looked up on every call, so a configuration change applies to the next
        // factory created.
        val engine = configurationManager.getEngineForPurpose(purpose)
        return createASRModelStreamFactory(engine, purpose)
    }
}
