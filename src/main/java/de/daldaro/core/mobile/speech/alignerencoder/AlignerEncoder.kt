/*
 * Loads an aligner-encoder speech model from a directory and exposes it as a transcriber. The
 * constructor first validates the model metadata and parses config.json into a version-2 or
 * version-3 config. It then builds the matching names tokenizer and loads the TorchScript module
 * last; any missing or invalid file makes the constructor throw. Every transcriber built through
 * the getters shares that one module and tokenizer, and close destroys the module.
 * registerAlignerEncoderFactory lets the core model manager construct instances for the
 * aligner-encoder type.
 */
package de.daldaro.core.mobile.speech.alignerencoder

import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.speech.asr.CoreASRTranscriber
import de.daldaro.core.shared.speech.asr.asCoreTranscriber
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.asr.transcriber.Transcriber
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.tokenization.SentencePieceBPETokenizer
import de.daldaro.tokenization.WordPieceTokenizer
import de.daldaro.tokenizers.SentencePieceBPEConfig
import de.daldaro.tokenizers.DaldaroPreTokenizer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.DaldaroModelType
import de.daldaro.core.mobile.modelmanager.toModelInfo
import de.daldaro.core.mobile.modelmanager.withDisposeHandle

class AlignerEncoder(
    fileSystem: FileSystem,
    modelDir: Path,
    private val modelInfo: ModelInfo,
    private val analytics: Analytics,
    private val tracer: Tracer,
) : ModelDisposeHandle {
    private val alignerEncoderConfig: AlignerEncoderConfig
    private val torchModel: TorchModule
    private val namesTokenizer: AlignerEncoderNamesTokenizer

    // constructor must always throw an exception if the model files are corrupt or invalid
    // (model files, model name / versioning etc.)
    init {
        // The base metadata is checked first, so a model of the wrong type or an unsupported
        // version is rejected before any config file is opened.
        val baseModelConfig = fileSystem.getModelInfo(modelDir)
        baseModelConfig.assertType("aligner-encoder")
        baseModelConfig.assertVersionSupported(ALIGNER_ENCODER_MODEL_SUPPORTED_VERSIONS)

        val alignerEncoderConfigPath = modelDir / "config.json"
        // Keys in config.json that the config classes do not declare are skipped, so configs with
        // extra fields still parse.
        val json = Json {
            ignoreUnknownKeys = true
        }
        // The version number picks the schema: 2 decodes AlignerEncoderConfigV2 and 3 decodes
        // AlignerEncoderConfigV3. In both cases use closes the source even if decoding throws.
        alignerEncoderConfig = when (baseModelConfig.modelVersionNumber) {
            2 -> {
                check(fileSystem.exists(alignerEncoderConfigPath)) { "File $alignerEncoderConfigPath does not exist." }
                val config = fileSystem
                    .source(alignerEncoderConfigPath)
                    .buffer()
                    .use {
                        json.decodeFromBufferedSource(AlignerEncoderConfigV2.serializer(), it)
                    }
                AlignerEncoderConfig.V2(config)
            }

            3 -> {
                check(fileSystem.exists(alignerEncoderConfigPath)) { "File $alignerEncoderConfigPath does not exist." }
                val config = fileSystem
                    .source(alignerEncoderConfigPath)
                    .buffer()
                    .use {
                        json.decodeFromBufferedSource(AlignerEncoderConfigV3.serializer(), it)
                    }
                AlignerEncoderConfig.V3(config)
            }

            else -> error("Aligner Encoder config with modelVersionNumber=${baseModelConfig.modelVersionNumber} is not supported")
        }

        // The tokenizer follows the config variant. V2 uses a WordPiece vocabulary from the fixed
        // file vocab.txt, taking maxLength and lowercase from the config. V3 reads a SentencePiece
        // BPE JSON file whose name comes from the config.
        namesTokenizer = when (alignerEncoderConfig) {
            is AlignerEncoderConfig.V2 -> {
                val tokenizerPath = modelDir / "vocab.txt"
                AlignerEncoderWordPieceNamesTokenizer(
                    WordPieceTokenizer(
                        vocab = fileSystem.loadVocabFile(tokenizerPath),
                        maxLength = alignerEncoderConfig.config.entities.tokenizer.maxLength,
                        lowercase = alignerEncoderConfig.config.entities.tokenizer.lowercase
                    )
                )
            }

            is AlignerEncoderConfig.V3 -> {
                val tokenizerPath =
                    modelDir / alignerEncoderConfig.config.entities.tokenizer.file
                check(fileSystem.exists(tokenizerPath)) { "File $tokenizerPath does not exist." }

                val tokenizerConfig = fileSystem
                    .source(tokenizerPath)
                    .buffer()
                    .use {
                        json.decodeFromBufferedSource(
                            SentencePieceBPEConfig.serializer(),
                            it
                        )
                    }

                AlignerEncoderSentencePieceNamesTokenizer(
                    SentencePieceBPETokenizer(
                        config = tokenizerConfig,
                        maxLength = alignerEncoderConfig.config.entities.tokenizer.maxLength,
                    )
                )
            }
        }

        // Loading the module last means a failure in config or tokenizer setup throws before any
        // native module exists that close would have to destroy.
        torchModel = createModel(
            fileSystem = fileSystem,
            modelDir = modelDir
        )
    }

    private fun createModel(fileSystem: FileSystem, modelDir: Path): TorchModule {
        val modelPath = modelDir / "model_aligner-encoder.script.ptl"
        check(fileSystem.exists(modelPath)) { "Expected file $modelPath does not exist" }
        return TorchModule(modelPath.toString())
    }

    // needs to destroy any initialized models or classes instantiated in the process.
    override suspend fun close() {
        torchModel.destroy()
    }

    /**
     * Each access builds a new AlignerEncoderTranscriber over the same torchModel, tokenizer and
     * config, so all transcribers share the one loaded module.
     */
    private val transcriber: Transcriber
        get() = AlignerEncoderTranscriber(
            torchModel = torchModel,
            preTokenizer = DaldaroPreTokenizer,
            namesTokenizer = namesTokenizer,
            analytics = analytics,
            tracer = tracer,
            modelInfo = modelInfo,
            config = alignerEncoderConfig,
        )

    /**
     * Every read wraps a fresh transcriber and tags it with modelInfo.
     */
    val coreTranscriber: CoreASRTranscriber
        get() = transcriber.asCoreTranscriber(modelInfo)
}

/**
 * This is the same string the constructor passes to assertType.
 */
const val ALIGNER_ENCODER_MODEL_TYPE = "aligner-encoder"

/**
 * These are the versions the constructor accepts, and each needs a branch in the config selection,
 * otherwise construction fails with an error.
 */
val ALIGNER_ENCODER_MODEL_SUPPORTED_VERSIONS = listOf(2, 3)

internal fun DaldaroCore.registerAlignerEncoderFactory() {
    // The factory receives the file system, the model directory and the model description. It
    // wraps the new encoder with withDisposeHandle so the manager can release it through close.
    localModelManager.registerModelFactory<Any>(
        DaldaroModelType.ALIGNER_ENCODER,
    ) { fileSystem, path, model ->
        AlignerEncoder(
            fileSystem,
            path,
            model.toModelInfo(),
            analytics,
            tracer,
        ).withDisposeHandle()
    }
}
