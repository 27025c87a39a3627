/*
 * Loads a TorchScript Emformer model from a model directory and hands out streaming ASR inference
 * sessions that all share it. Construction opens model_emformer.script.ptl, wraps it in
 * EmformerPyTorchStreamModel, then checks the directory's model info for type and supported
 * version. Each createStream call builds a new EmformerStreamInferenceV1 over that one wrapped
 * model. close destroys the native module every stream shares, so it belongs after the last stream
 * is done.
 */
package de.daldaro.core.mobile.speech.asr.emformer

import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.speech.asr.CoreASRModelStreamFactory
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.asr.emformer.EmformerStreamInferenceV1
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import de.daldaro.pytorch_lite_multiplatform.TorchModule

import kotlinx.coroutines.CoroutineScope

import okio.FileSystem
import okio.Path

internal class Emformer(
    fileSystem: FileSystem,
    modelDir: Path,
    override val modelInfo: ModelInfo,
    private val analytics: Analytics,
    private val tracer: Tracer,
) : CoreASRModelStreamFactory, ModelDisposeHandle {
    private val model: TorchModule = createModel(fileSystem, modelDir)
    private val emformerModel = EmformerPyTorchStreamModel(model)

    /**
     * Runs after both property initializers. A directory whose metadata type is not "asr" or whose
     * version is outside ASR_MODEL_SUPPORTED_VERSIONS fails construction here.
     */
    init {
        val inferenceModelInfo = fileSystem.getModelInfo(modelDir)
        inferenceModelInfo.assertType("asr")
        inferenceModelInfo.assertVersionSupported(ASR_MODEL_SUPPORTED_VERSIONS)
    }

    private fun createModel(fileSystem: FileSystem, modelDir: Path): TorchModule {
        val modelFile = modelDir / "model_emformer.script.ptl"
        // A missing file fails construction with the full expected path, for example
        // modelDir/model_emformer.script.ptl.
        if (fileSystem.exists(modelFile)) {
            return TorchModule(modelFile.toString())
        } else {
            throw IllegalArgumentException("Expected file $modelFile does not exist")
        }
    }

    override suspend fun close() {
        model.destroy()
    }

    /**
     * Each call returns a new stream that runs in the caller's coroutine scope.
     */
    override fun createStream(
        coroutineScope: CoroutineScope,
        asrParams: ASRParams
    ): ASRModelStream {
        return EmformerStreamInferenceV1(
            coroutineScope,
            emformerModel,
            analytics,
            tracer
        )
    }
}
