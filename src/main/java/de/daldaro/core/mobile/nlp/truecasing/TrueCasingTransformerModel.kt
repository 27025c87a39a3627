/*
 * Loads a true-casing transformer from a model directory and exposes it as a suspendable predict
 * over token lists. The constructor reads the model info, checks type and version, decodes the
 * version-specific JSON config, loads the vocabulary and TorchScript module, then binds a V1 or V2
 * inference pipeline whose per-window predictions go through a cache. LocalTrueCasingModel runs
 * one window through the shared module under a mutex and returns per-token label indices with the
 * input ids. close destroys that module, which every later prediction would still use.
 */
package de.daldaro.core.mobile.nlp.truecasing

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.modelinference.truecasing.TrueCasingInferenceV1
import de.daldaro.modelinference.truecasing.TrueCasingInferenceV2
import de.daldaro.modelinference.truecasing.TrueCasingModelV1
import de.daldaro.modelinference.util.DefaultCache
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
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use

/**
 * fileSystem and basePath are used only during construction; tracer is captured by the window
 * cache built in init.
 */
class TrueCasingTransformerModel(
    fileSystem: FileSystem,
    basePath: Path,
    private val analytics: Analytics,
    tracer: Tracer,
) : ModelDisposeHandle, TrueCasing {
    private val supportedModelType = "truecasing"
    /**
     * assertVersionSupported checks the model info against this list, and both version switches in
     * init handle the same two numbers.
     */
    private val supportedModelVersionNumbers = listOf(1, 2)

    private val module: TorchModule
    /**
     * Bound once in init to the predict method of the chosen inference object, so predict needs no
     * version check per call.
     */
    private val predictFunction: suspend (List<String>) -> List<String>

    /**
     * Destroys the module that LocalTrueCasingModel also holds.
     */
    override suspend fun close() {
        module.destroy()
    }

    override suspend fun predict(tokens: List<String>): List<String> = predictFunction(tokens)

    init {
        val modelInfo = fileSystem.getModelInfo(basePath)
        modelInfo.assertType(supportedModelType)
        modelInfo.assertVersionSupported(supportedModelVersionNumbers)

        val modelPath = basePath / "model_truecasing.script.ptl"
        val configPath = basePath / "config.json"
        val vocabPath = basePath / "vocab.txt"

        // Fails with IllegalArgumentException before any version-specific parsing starts.
        if (!fileSystem.exists(configPath)) {
            throw IllegalArgumentException("Model config file could not be found in $configPath.")
        }

        // Used for version 1, where any JSON key not declared in TrueCasingTransformerConfigV1
        // makes decoding throw.
        val strictJsonConfig = Json {
            ignoreUnknownKeys = false
        }

        // Used for version 2, where extra keys in config.json are ignored.
        val lenientJsonConfig = Json {
            ignoreUnknownKeys = true
        }

        // The result is typed as the sealed base class, so maxLength, lowercase and labels are
        // readable below whatever the version.
        val modelConfig = when (modelInfo.modelVersionNumber) {
            1 -> {
                if (!fileSystem.exists(configPath)) {
                    throw IllegalArgumentException("File $configPath does not exist.")
                }
                val config: TrueCasingTransformerConfigV1 = fileSystem.source(configPath).buffer()
                    .use { strictJsonConfig.decodeFromBufferedSource<TrueCasingTransformerConfigV1>(it) }
                config
            }

            2 -> {
                if (!fileSystem.exists(configPath)) {
                    throw IllegalArgumentException("File $configPath does not exist.")
                }
                val config: TrueCasingTransformerConfigV2 = fileSystem.source(configPath).buffer()
                    .use { lenientJsonConfig.decodeFromBufferedSource<TrueCasingTransformerConfigV2>(it) }
                config
            }

            else -> {
                throw IllegalArgumentException("Model version ${modelInfo.modelVersionNumber} is not supported.")
            }
        }

        // Checked before TorchModule is created, so a missing model file surfaces as
        // IllegalArgumentException with the path.
        if (!fileSystem.exists(modelPath)) {
            throw IllegalArgumentException("Model file could not be found in $modelPath.")
        }
        val vocab = fileSystem.loadVocabFile(vocabPath)
        // Assigns the val field inside init; this module is shared by the inference model and
        // close.
        module = TorchModule(modelPath.toString())
        val tokenizer =
            WordPieceTokenizer(vocab, modelConfig.maxLength, modelConfig.lowercase)
        val model = LocalTrueCasingModel(module, analytics)

        // The two branches differ only in the inference class and in V2 also receiving the
        // normalization config.
        predictFunction = when (modelInfo.modelVersionNumber) {
            1 -> {
                val labels = modelConfig.labels
                val maxLength = modelConfig.maxLength
                // The last argument is a factory that receives the raw window predictor and wraps
                // it in a DefaultCache keyed by the windows themselves; the loader ignores its
                // second argument and calls predictWindow, and cache activity is reported under
                // TRUECASING_WINDOW_PREDICTION.
                TrueCasingInferenceV1(
                    model,
                    tokenizer,
                    labels,
                    maxLength,
                    { predictWindow ->
                        SimpleCacheWrapper(
                            DefaultCache(
                                { windows -> windows },
                                { windows, _ -> predictWindow(windows) },
                                this.analytics,
                                tracer,
                                "TRUECASING_WINDOW_PREDICTION",
                            ),
                        )
                    },
                )::predict
            }

            2 -> {
                val labels = modelConfig.labels
                val maxLength = modelConfig.maxLength
                // The config was decoded as V2 in this version, so the V2 arm applies; the V1 arm
                // keeps the when exhaustive over the sealed class.
                val normalizationConfig = when (modelConfig) {
                    is TrueCasingTransformerConfigV1 -> null
                    is TrueCasingTransformerConfigV2 -> modelConfig.normalizationConfig
                }
                TrueCasingInferenceV2(
                    model,
                    tokenizer,
                    labels,
                    maxLength,
                    { predictWindow ->
                        SimpleCacheWrapper(
                            DefaultCache(
                                { windows -> windows },
                                { windows, _ -> predictWindow(windows) },
                                this.analytics,
                                tracer,
                                "TRUECASING_WINDOW_PREDICTION",
                            ),
                        )
                    },
                    normalizationConfig
                )::predict
            }

            else -> {
                throw IllegalArgumentException("Unsupported model version ${modelInfo.modelVersionNumber}")
            }
        }
    }

    /**
     * Adapts the TorchScript module to the window interface the inference classes call.
     */
    class LocalTrueCasingModel(
        private val module: TorchModule,
        private val analytics: Analytics,
    ) : TrueCasingModelV1 {
        override suspend fun predictWindow(sampleWindow: Triple<LongArray, LongArray, LongArray>): Pair<List<Long>, List<Long>> {
            // All three arrays are given the shape of inputIds, so they must have equal length;
            // 128 ids give shape [1, 128].
            val (inputIds, typeIds, attentionMask) = sampleWindow

            val shape = longArrayOf(1, inputIds.size.toLong())
            val (output, duration) =
                mutex.withLock {
                    val timedValue = measureTimedValue {
                        // The input tensors are allocated within a dedicated scope.
                        plmScoped {
                            // The module takes a single dictionary argument whose keys must match
                            // the names the script expects.
                            module.forward(
                                *arrayOf(
                                    IValue.dictStringKeyFrom(
                                        mapOf(
                                            "input_ids" to IValue.from(
                                                Tensor.fromBlob(
                                                    inputIds,
                                                    shape,
                                                    this,
                                                ),
                                            ),
                                            "type_ids" to IValue.from(
                                                Tensor.fromBlob(
                                                    typeIds,
                                                    shape,
                                                    this,
                                                ),
                                            ),
                                            "attention_mask" to IValue.from(
                                                Tensor.fromBlob(
                                                    attentionMask,
                                                    shape,
                                                    this,
                                                ),
                                            ),
                                        ),
                                    ),
                                ),
                            ).toTensor()
                        }
                    }
                    // Each window's inference time is reported in milliseconds, for example 42.5.
                    analytics.log(
                        "TRUECASING_INFERENCE_DURATION",
                        mapOf("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)),
                        emptyMap(),
                    )
                    timedValue
                }

            // The duration comes from the timed value returned out of the lock.
            logger.i { "Inference for one window took: $duration" }

            val outputShape = output.shape().toList()
            // Takes the argmax over the last axis of the flattened output; an output of shape [1,
            // 128, 4] yields 128 indices, each from 0 to 3, one per position.
            val predictions = output.dataAsFloatArray.toList().argmaxLastAxis(outputShape)

            // The input ids are returned with the predictions so the caller can line up labels
            // with tokens.
            val sampleInputIds = inputIds.toList()
            return Pair(predictions, sampleInputIds)
        }

        /**
         * Named logger used for the per-window timing message.
         */
        private val logger: Logger = logger("Truecasing")

        /**
         * One lock per instance; separate instances over the same module would not block each
         * other.
         */
        private val mutex = Mutex()
    }

    /**
     * Fields shared by both config versions, read in init without knowing the concrete type.
     */
    @Serializable
    sealed class TrueCasingTransformerConfig {
        abstract val lowercase: Boolean
        abstract val maxLength: Int
        abstract val labels: List<String>
    }

    /**
     * Read from the JSON keys lowercase, max_length and labels.
     */
    @Serializable
    data class TrueCasingTransformerConfigV1(
        override val lowercase: Boolean,
        @SerialName("max_length") override val maxLength: Int,
        override val labels: List<String>,
    ) : TrueCasingTransformerConfig()

    /**
     * Adds a required normalization_config key, so a version 2 config without it fails to decode.
     */
    @Serializable
    data class TrueCasingTransformerConfigV2(
        override val lowercase: Boolean,
        @SerialName("max_length") override val maxLength: Int,
        override val labels: List<String>,
        @SerialName("normalization_config") val normalizationConfig: NormalizationConfig,
    ) : TrueCasingTransformerConfig()
}
