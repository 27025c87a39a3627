/*
 * Loads a punctuation model from a directory and answers token-level punctuation predictions. The
 * constructor reads optional model info, checks that the config, vocab and TorchScript files
 * exist, and decodes the config in the format chosen by the model version. It then loads the vocab
 * and the native module and joins a WordPiece tokenizer, LocalPunctuationModel and a caching
 * window predictor into a PunctuationInferenceV0. predict hands tokens to that inference object,
 * which reaches the module through LocalPunctuationModel.predictWindow. close destroys the module
 * that LocalPunctuationModel also holds.
 */
package de.daldaro.core.mobile.nlp.punctuation

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.punctuation.PunctuationInferenceModelV0
import de.daldaro.modelinference.punctuation.PunctuationInferenceV0
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinference.util.ModelInfo
import de.daldaro.modelinference.util.SimpleCacheWrapper
import de.daldaro.modelinference.util.argmaxLastAxis
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import de.daldaro.textprocessing.normalization.NormalizationConfig
import de.daldaro.tokenization.WordPieceTokenizer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import okio.FileSystem
import okio.Path
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue

public class PunctuationModel(
    fileSystem: FileSystem,
    basePath: Path,
    private val analytics: Analytics,
    tracer: Tracer,
) : ModelDisposeHandle, Punctuation {
    private val module: TorchModule
    private val punctuationInference: PunctuationInferenceV0

    init {
        // Any exception while reading the model info, including a failed type check inside also,
        // is swallowed here and leaves modelInfo null, so the model is then handled like one
        // without model info.
        val modelInfo: ModelInfo? = runCatching {
            fileSystem.getModelInfo(basePath).also {
                it.assertType("punctuation")
            }
        }.getOrNull()
        // The version check runs only when model info was read; a null modelInfo skips it and
        // selects the V0 config path below.
        if (modelInfo != null) {
            modelInfo.assertType("punctuation")
            modelInfo.assertVersionSupported(PUNCTUATION_MODEL_SUPPORTED_VERSIONS)
        }

        val vocabPath = basePath / "vocab.txt"
        val modelPath = basePath / "model_punctuation.script.ptl"
        val configPath = basePath / "config.json"

        // Construction fails with IllegalArgumentException at the first missing path, before any
        // file is parsed or the native module is loaded.
        val paths = listOf(configPath, vocabPath, modelPath)
        paths.forEach {
            require(fileSystem.exists(it)) { "Expected file $it does not exist" }
        }

        // The strict parser rejects unknown keys, so a V0-era config containing
        // normalization_config fails to decode; the lenient parser used for version 2 accepts
        // extra keys.
        val strictJson = Json { ignoreUnknownKeys = false }
        val lenientJson = Json { ignoreUnknownKeys = true }
        // Models without model info or with version 1 use the V0 config format.
        val config = when (modelInfo?.modelVersionNumber) {
            null, 1 -> {
                require(fileSystem.exists(configPath)) { "File $configPath does not exist." }
                fileSystem.read(configPath) { strictJson.decodeFromBufferedSource<PunctuationTransformerConfigV0>(this) }
            }

            // Version 2 models carry the V1 config format, which adds the normalization settings
            // passed to the inference below.
            2 -> {
                require(fileSystem.exists(configPath)) { "File $configPath does not exist." }
                fileSystem.read(configPath) { lenientJson.decodeFromBufferedSource<PunctuationTransformerConfigV1>(this) }
            }

            else -> throw IllegalArgumentException("Model version ${modelInfo.modelVersionNumber} is not supported.")
        }

        val vocab = fileSystem.loadVocabFile(vocabPath)
        module = TorchModule(modelPath.toString())
        // Windows produced by the tokenizer are bounded by the same maxLength that is handed to
        // the inference object.
        val tokenizer = WordPieceTokenizer(vocab, config.maxLength, true)
        val localModel = LocalPunctuationModel(module, analytics)
        // The factory lambda receives the inference's own window predictor and wraps it in
        // DefaultCache, passing the windows through as the first function and ignoring the Unit
        // argument. Only V1 configs supply a normalization config; V0 configs pass null.
        punctuationInference =
            PunctuationInferenceV0(
                localModel,
                tokenizer,
                config.maxLength,
                config.labels,
                { predictWindows ->
                    SimpleCacheWrapper(
                        DefaultCache(
                            { it },
                            { windows: List<List<String>>, _: Unit -> predictWindows(windows) },
                            analytics,
                            tracer,
                            "PUNCTUATION_WINDOW_PREDICTION",
                        ),
                    )
                },
                when (config) {
                    is PunctuationTransformerConfigV0 -> null
                    is PunctuationTransformerConfigV1 -> config.normalizationConfig
                },
            )
    }

    /**
     * Destroys the native module, which LocalPunctuationModel also holds.
     */
    override suspend fun close() {
        module.destroy()
    }

    override suspend fun predict(tokens: List<String>): List<String> = punctuationInference.predict(tokens)

    /**
     * Runs one tokenized window through the TorchScript module and turns its float output into
     * per-position predictions.
     */
    public class LocalPunctuationModel(
        private val module: TorchModule,
        private val analytics: Analytics,
    ) : PunctuationInferenceModelV0 {
        private val logger: Logger = logger("LocalPunctuationModel")
        private val mutex = Mutex()

        // Each array becomes a [1, n] tensor, so a 128-id window has shape [1, 128]. The mutex
        // ensures that only one forward call at a time reaches the shared module. Only the forward
        // pass is timed, and its milliseconds are logged to analytics while the lock is held.
        override suspend fun predictWindow(sampleWindow: Triple<LongArray, LongArray, LongArray>): Pair<List<Long>, List<Long>> {
            val (inputIds, attentionMask, tokenTypeIds) = sampleWindow
            val shape = longArrayOf(1, inputIds.size.toLong())
            val (result, duration) = mutex.withLock {
                val timedResult = measureTimedValue {
                    // Tensors created from the arrays are scoped to this block, and only the
                    // converted result tensor leaves it.
                    plmScoped {
                        module.forward(
                            *arrayOf(
                                IValue.from(Tensor.fromBlob(inputIds, shape, this)),
                                IValue.from(Tensor.fromBlob(attentionMask, shape, this)),
                                IValue.from(Tensor.fromBlob(tokenTypeIds, shape, this)),
                            ),
                        ).toTensor()
                    }
                }

                analytics.log(
                    "PUNCTUATION_INFERENCE_DURATION",
                    mapOf("duration" to timedResult.duration.toDouble(DurationUnit.MILLISECONDS)),
                    emptyMap(),
                )

                timedResult
            }
            logger.i { "Inference for one window took: $duration" }
            // The output's float data and its shape are passed to argmaxLastAxis, which yields one
            // Long per position.
            val res = result.shape().toList().let { shape -> result.dataAsFloatArray.asList().argmaxLastAxis(shape) }
            // The predictions are paired with the unchanged input ids of the window.
            return res to inputIds.asList()
        }
    }

    /**
     * Sealed, so the when that picks the normalization config covers both subclasses without an
     * else branch.
     */
    @Serializable
    public sealed class PunctuationTransformerConfig {
        public abstract val maxLength: Int
        public abstract val labels: List<String>
    }

    /**
     * Config for models without model info or with version 1; it has only max_length and labels,
     * and the strict parser rejects any other key.
     */
    @Serializable
    public data class PunctuationTransformerConfigV0(
        @SerialName("max_length") override val maxLength: Int,
        override val labels: List<String>,
    ) : PunctuationTransformerConfig()

    /**
     * Config for version 2 models; normalization_config is required here, and unknown keys are
     * ignored by the lenient parser.
     */
    @Serializable
    public data class PunctuationTransformerConfigV1(
        @SerialName("max_length") override val maxLength: Int,
        override val labels: List<String>,
        @SerialName("normalization_config") val normalizationConfig: NormalizationConfig,
    ) : PunctuationTransformerConfig()
}
