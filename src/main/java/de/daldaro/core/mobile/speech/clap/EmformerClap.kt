/*
 * Loads an Emformer-CLAP model directory and exposes streaming recognition, text encoding and
 * post-processing, all running on one shared TorchModule. Construction checks the metadata type
 * and version, decodes config.json, opens the scripted model, and then builds the tokenizer and a
 * cached text encoder. If any step after the module opens fails, the module is destroyed before
 * the error propagates. Each createStream call wires a fresh Emformer inference, through a bounded
 * channel, into a CLAP stream. A factory registered on DaldaroCore builds instances and pairs each
 * one with its dispose handle.
 */
package de.daldaro.core.mobile.speech.clap

import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.mobile.speech.asr.emformer.EmformerPyTorchStreamModel
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.speech.asr.CoreASRModelStreamFactory
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.asr.DataWithEndOfStream
import de.daldaro.modelinference.asr.emformer.EmformerStreamInferenceV1
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinference.util.SimpleCacheWrapper
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.tokenization.WordPieceTokenizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.DaldaroModelType
import de.daldaro.core.mobile.modelmanager.toModelInfo
import de.daldaro.core.mobile.modelmanager.withDisposeHandle

/**
 * The class acts as its own dispose handle: close destroys the module that every stream, text
 * encoder and post-processor created here refers to.
 */
class EmformerClap
@OptIn(ExperimentalSerializationApi::class)
constructor(
    fileSystem: FileSystem,
    modelDir: Path,
    override val modelInfo: ModelInfo,
    private val analytics: Analytics,
    private val tracer: Tracer,
) : CoreASRModelStreamFactory,
    ModelDisposeHandle {
    // Decoded before the model opens, so a missing or unsupported config fails while there is
    // still no native module to release.
    internal val emformerClapConfig: EmformerClapConfig
    private val clapModel: TorchModule
    private val localEmformerModel: EmformerPyTorchStreamModel

    val textEncodingInference: TextEncodingInferenceV1

    init {
        emformerClapConfig =
            run {
                // The metadata must declare type "emformer-clap" and a version listed in
                // EMFORMER_CLAP_MODEL_SUPPORTED_VERSIONS, which holds only 1, before config.json
                // is read.
                val metadata = fileSystem.getModelInfo(modelDir)
                metadata.assertType("emformer-clap")
                metadata.assertVersionSupported(
                    EMFORMER_CLAP_MODEL_SUPPORTED_VERSIONS,
                )

                val configFilePath = modelDir.resolve("config.json")
                val json =
                    Json {
                        // Keys in config.json that EmformerClapConfig does not declare are skipped
                        // instead of failing the decode.
                        ignoreUnknownKeys = true
                    }

                if (!fileSystem.exists(configFilePath)) {
                    throw IllegalArgumentException("File $configFilePath does not exist.")
                }
                // use closes the buffered source after decoding, including when decoding throws.
                fileSystem.source(configFilePath).buffer().use { bufferedSource ->
                    json.decodeFromBufferedSource<EmformerClapConfig>(bufferedSource)
                }
            }

        clapModel = createModel(fileSystem, modelDir)
        // Every step after the module opens is guarded here, so a failure in vocab loading, the
        // tokenizer or the encoder setup destroys the module before the error is rethrown.
        try {
            localEmformerModel = EmformerPyTorchStreamModel(clapModel)

            val vocabFilePath = modelDir.resolve("vocab.txt")
            // The vocabulary comes from vocab.txt next to the model, and the length limit comes
            // from clapTextEncoderMaxLength in config.json.
            val tokenizer =
                WordPieceTokenizer(
                    fileSystem.loadVocabFile(vocabFilePath),
                    emformerClapConfig.clapTextEncoderMaxLength,
                    true,
                )

            val localModel = LocalTextEncodingModel(clapModel, analytics)
            textEncodingInference =
                TextEncodingInferenceV1(
                    localModel,
                    tokenizer,
                    emformerClapConfig.clapTextEncoderMaxBatchSize,
                    // Text encodings are cached by input text
                    { encode ->
                        SimpleCacheWrapper(
                            DefaultCache(
                                { input: TextEncodingInput.Input -> input.text },
                                { inputs, _ -> encode(inputs) },
                                analytics,
                                tracer,
                                "CLAP_TEXT_INFERENCE_ENCODE",
                                emptyMap(),
                            ),
                        )
                    },
                    analytics,
                    CLAP_ANALYTICS_TEXT_ENCODER_DURATION,
                )
        } catch (e: Throwable) {
            clapModel.destroy()
            throw e
        }
    }

    private fun createModel(
        fileSystem: FileSystem,
        modelDir: Path,
    ): TorchModule {
        val modelPath = modelDir.resolve("model_emformer-clap.script.ptl")
        if (!fileSystem.exists(modelPath)) {
            throw IllegalArgumentException("Expected file $modelPath does not exist")
        }
        // A missing file is rejected above with IllegalArgumentException, before the path string
        // reaches the module loader.
        return TorchModule(modelPath.toString())
    }

    override suspend fun close() {
        clapModel.destroy()
    }

    override fun createStream(
        streamScope: CoroutineScope,
        params: ASRParams,
    ): ASRModelStream {
        // Holds up to 25 frontend results, so the Emformer callback suspends on send whenever the
        // CLAP stream falls behind by that many.
        val emformerFrontendResponseChannel = Channel<DataWithEndOfStream<IValue>>(25)
        val emformerInference =
            EmformerStreamInferenceV1(
                streamScope,
                localEmformerModel,
                analytics,
                tracer,
            ) {
                emformerFrontendResponseChannel.send(it)
                // Closing the channel after the end-of-stream item lets the consuming flow
                // complete instead of waiting forever.
                if (it.endOfStream) emformerFrontendResponseChannel.close()
            }
        // consumeAsFlow allows a single collection, and the CLAP stream is that collector.
        return EmformerClapStreamInferenceV0(
            streamScope,
            emformerInference,
            emformerFrontendResponseChannel.consumeAsFlow(),
            clapModel,
            analytics,
        )
    }

    // Each read builds a new post-processing object over the shared module.
    val postProcessingInference: EmformerClapPostProcessingInferenceV0
        get() = EmformerClapPostProcessingInferenceV0(clapModel, analytics, tracer)
}

/**
 * Same value as the type string that init asserts on the metadata.
 */
internal const val EMFORMER_CLAP_MODEL_TYPE = "emformer-clap"


/**
 * init compares the metadata version against this list.
 */
internal val EMFORMER_CLAP_MODEL_SUPPORTED_VERSIONS: List<Int> =
    listOf(1)

/**
 * Registers a factory under DaldaroModelType.EMFORMER_CLAP, and each create call loads a new
 * EmformerClap from the given directory.
 */
internal fun DaldaroCore.registerEmformerClapFactory() = localModelManager
    .registerModelFactory(
        modelType = DaldaroModelType.EMFORMER_CLAP,
        factory = object : ModelFactory<Any> {
            // Analytics and tracer come from the enclosing DaldaroCore, and withDisposeHandle pairs
            // the new model with the handle that releases it.
            override suspend fun create(
                system: FileSystem,
                path: Path,
                model: LocalModel,
            ): Pair<EmformerClap, ModelDisposeHandle> =
                EmformerClap(
                    fileSystem = system,
                    modelDir = path,
                    modelInfo = model.toModelInfo(),
                    analytics = analytics,
                    tracer = tracer,
                ).withDisposeHandle()
        },
    )
