/*
 * Builds speech-recognition stream factories for the remote transcription model, either plainly
 * chunked or with voice activity detection. A purpose is mapped to an engine by the configuration
 * manager; the engine picks a branch, the model manager supplies the models, and a private helper
 * wraps the factory with the transcriber's model info. Unsupported engines throw rather than
 * return null.
 */
package de.daldaro.core.mobile.speech.asr

import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.speech.asr.ASREngine
import de.daldaro.core.shared.speech.asr.ASREngineConfigurationManager
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.asr.CoreASRModelStreamFactory
import de.daldaro.core.shared.speech.asr.CoreASRTranscriber
import de.daldaro.core.shared.speech.asr.asCoreFactory
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.asr.stream.factory.ChunkedStreamFactory
import de.daldaro.modelinference.asr.stream.factory.VadChunkedStreamFactory
import de.daldaro.vad.VoiceActivityDetectionModel
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class RemoteASRModelStreamFactoryProvider(
    private val modelManager: ModelManager,
    private val configurationManager: ASREngineConfigurationManager,
    private val tracer: Tracer,
) : ASRModelStreamFactoryProvider {
    /**
     * Wraps a ChunkedStreamFactory as a core factory tagged with the transcriber's model info.
     */
    private fun getChunkedStream(
        transcriber: CoreASRTranscriber,
        transcriberSupportsGetMetadata: Boolean,
        transcriberMaxAudioDurationPerChunk: Duration,
        tracer: Tracer,
    ) = ChunkedStreamFactory(
        transcriber,
        transcriberSupportsGetMetadata,
        transcriberMaxAudioDurationPerChunk,
        tracer,
    ).asCoreFactory(transcriber.modelInfo)

    /**
     * Same wrapping, with the detection model handed to the VAD-aware chunked factory.
     */
    private fun getVadChunkedStream(
        transcriber: CoreASRTranscriber,
        transcriberSupportsGetMetadata: Boolean,
        transcriberMaxAudioDurationPerChunk: Duration,
        vadModel: VoiceActivityDetectionModel,
        tracer: Tracer,
    ) = VadChunkedStreamFactory(
        transcriber,
        transcriberSupportsGetMetadata,
        transcriberMaxAudioDurationPerChunk,
        vadModel,
        tracer = tracer,
    ).asCoreFactory(
        transcriber.modelInfo,
    )

    /**
     * Narrows the interface's nullable return to non-null: a supported engine yields a factory,
     * any other throws IllegalArgumentException.
     */
    override suspend fun createASRModelStreamFactory(
        engine: ASREngine,
        purpose: ASREnginePurpose?,
    ): CoreASRModelStreamFactory {
        return when (engine) {
            // Remote transcription: metadata retrieval is reported unsupported and audio is split
            // into chunks of at most 30 seconds.
            ASREngine.TRANSCRIBE_REMOTE -> getChunkedStream(
                modelManager.getModel(DaldaroModelType.TRANSCRIBE_REMOTE),
                false,
                30.seconds,
                tracer,
            )

            // Same transcriber and limits, plus the VAD model from the model manager.
            ASREngine.TRANSCRIBE_REMOTE_VAD -> getVadChunkedStream(
                modelManager.getModel(DaldaroModelType.TRANSCRIBE_REMOTE),
                false,
                30.seconds,
                modelManager.getModel(DaldaroModelType.VAD),
                tracer,
            )

            // Listing these engines explicitly, with no else branch, means a new engine value
            // forces a decision here at compile time.
            ASREngine.EMFORMER, ASREngine.WHISPER, ASREngine.WHISPER_VAD, ASREngine.WHISPER_FOR_TIMINGS, ASREngine.CLAP, ASREngine.ALIGNER_ENCODER, ASREngine.ALIGNER_ENCODER_ADAPTIVE, ASREngine.ALIGNER_ENCODER_ADAPTIVE_VAD, ASREngine.LOCAL_REMOTE_HYBRID, ASREngine.ADAPTIVE ->
                throw IllegalArgumentException(
                    "RemoteASRModelStreamFactoryProvider does not support creating factories for " +
                        "engine $engine. Please use LocalASRModelStreamFactoryProvider instead, which also supports " +
                        "remote models, or implement the required factory creation logic here if it should be " +
                        "supported remotely.",
                )
        }
    }

    override suspend fun createASRModelStreamFactory(
        purpose: ASREnginePurpose,
    ): CoreASRModelStreamFactory {
        // Uses the engine currently configured for this purpose; unsupported ones throw like the
        // overload above.
        val currentEngine = configurationManager.getEngineForPurpose(purpose)
        return createASRModelStreamFactory(currentEngine, purpose)
    }
}
