/*
 * Builds a truecasing inference from a model directory by checking the model info's type and
 * version, decoding config.json with a schema chosen by version, and loading vocab.txt into a
 * WordPiece tokenizer. The tokenizer, the config's labels and maxLength, and the model from
 * getModel are then combined into a V1 or V2 inference, again chosen by version. getModel runs
 * only after every file check and decode has succeeded. Both inference versions get a cache
 * factory that stores window predictions keyed by the token windows, reporting through the given
 * analytics and tracer under one cache name.
 */
package de.daldaro.modelinference.truecasing

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinference.util.SimpleCacheWrapper
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.tokenization.WordPieceTokenizer
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path

private const val TRUECASING_MODEL_TYPE = "truecasing"
/**
 * The version check and both when expressions below handle exactly these two numbers.
 */
private val TRUECASING_MODEL_SUPPORTED_VERSIONS = listOf(1, 2)

fun createTruecasingInference(
    fileSystem: FileSystem,
    basePath: Path,
    analytics: Analytics,
    tracer: Tracer,
    getModel: () -> TrueCasingModelV1,
): TrueCasing {
    val info = fileSystem.getModelInfo(basePath)
    info.assertType(TRUECASING_MODEL_TYPE)
    info.assertVersionSupported(TRUECASING_MODEL_SUPPORTED_VERSIONS)

    val vocabPath = basePath.resolve("vocab.txt")
    val configPath = basePath.resolve("config.json")
    // Declared as the common config type, so maxLength, lowercase and labels are read the same way
    // whether a V1 or V2 config was decoded.
    val configV1: TrueCasingTransformerConfig
    // A missing config.json throws here, before the vocab is read or getModel is called.
    if (fileSystem.exists(configPath)) {
        val json = Json { ignoreUnknownKeys = true }
        // Version 1 configs decode strictly, so an unknown key fails; version 2 configs use the
        // lenient instance, which skips unknown keys.
        val jsonIgnoreUnknownFalse = Json { ignoreUnknownKeys = false }
        configV1 = when (info.modelVersionNumber) {
            1 -> {
                val configStr = if (fileSystem.exists(configPath)) {
                    fileSystem.read(configPath) { readUtf8() }
                } else {
                    throw IllegalArgumentException("File $configPath does not exist.")
                }
                jsonIgnoreUnknownFalse.decodeFromString<TrueCasingTransformerConfigV1>(configStr)
            }

            2 -> {
                val configStr = if (fileSystem.exists(configPath)) {
                    fileSystem.read(configPath) { readUtf8() }
                } else {
                    throw IllegalArgumentException("File $configPath does not exist.")
                }
                json.decodeFromString<TrueCasingTransformerConfigV2>(configStr)
            }

            else -> {
                // Any version other than 1 or 2 throws here.
                throw IllegalArgumentException("Model version ${info.modelVersionNumber} is not supported.")
            }
        }
    } else {
        throw IllegalArgumentException("Model config file could not be found in ${configPath}.")
    }
    // The tokenizer's truncation length and lowercasing come from the decoded config, the same
    // maxLength later handed to the inference.
    val vocab = fileSystem.loadVocabFile(vocabPath)
    val tokenizer = WordPieceTokenizer(
        vocab = vocab,
        maxLength = configV1.maxLength,
        lowercase = configV1.lowercase
    )

    // Called only once all file checks, decoding and vocab loading have passed, so a bad directory
    // never triggers model loading.
    val model = getModel()
    // This branches on the same version number as the config decode, so version 1 pairs with a V1
    // config and version 2 with a V2 config.
    return when (info.modelVersionNumber) {
        1 -> {
            with(configV1) {
                TrueCasingInferenceV1(
                    model = model,
                    tokenizer = tokenizer,
                    labels = labels,
                    maxLength = maxLength,
                    // Window predictions are cached, keyed by the token windows themselves
                    cacheFactory = { predictWindow ->
                        SimpleCacheWrapper(
                            DefaultCache(
                                { it },
                                { tokens: List<List<String>>, _: Unit -> predictWindow(tokens) },
                                analytics,
                                tracer,
                                "TRUECASING_WINDOW_PREDICTION"
                            )
                        )
                    }
                )
            }
        }
        // Version 2 also takes a normalization config, which is null when the decoded config is
        // the V1 type.
        2 -> {
            with(configV1) {
                TrueCasingInferenceV2(
                    model = model,
                    tokenizer = tokenizer,
                    labels = labels,
                    maxLength = maxLength,
                    // Window predictions are cached, keyed by the token windows themselves
                    cacheFactory = { predictWindow ->
                        SimpleCacheWrapper(
                            DefaultCache(
                                { it },
                                { tokens: List<List<String>>, _: Unit -> predictWindow(tokens) },
                                analytics,
                                tracer,
                                "TRUECASING_WINDOW_PREDICTION"
                            )
                        )
                    },
                    normalizationConfig = when (this) {
                        is TrueCasingTransformerConfigV1 -> null
                        is TrueCasingTransformerConfigV2 -> normalizationConfig
                    }
                )
            }
        }
        else -> {
            // This is reached only by a version outside 1 and 2.
            throw IllegalArgumentException("Unsupported model version ${info.modelVersionNumber}")
        }
    }
}
