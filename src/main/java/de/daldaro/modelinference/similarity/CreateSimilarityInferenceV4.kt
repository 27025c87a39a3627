/*
 * Builds a SimilarityInferenceV4 from a model directory. It checks that the directory's model info
 * names the similarity type and version 4, requires the two JSON configs and the vocab file,
 * parses both configs and builds a WordPiece tokenizer from the vocab and config settings. The
 * inference gets two callbacks: one that loads huge-dictionary option encodings per task name and
 * keeps them in a shared map, and one that wraps its encode function in a cache seeded with
 * precomputed encodings. getModel is invoked only after every file check and parse has run.
 */
package de.daldaro.modelinference.similarity

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinference.util.EncodingsUtil
import de.daldaro.modelinference.util.SimpleCacheWrapper
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.modelinput.SimilarityInput
import de.daldaro.tokenization.WordPieceTokenizer

import kotlinx.serialization.json.Json

import okio.FileSystem
import okio.Path

const val SIMILARITY_MODEL_TYPE = "similarity"
/**
 * Only version 4 is accepted by the check below.
 */
private val supportedModelVersionNumbers = listOf(4)

fun createSimilarityInferenceV4(
    fileSystem: FileSystem,
    basePath: Path,
    maxEncodeBatchSize: Int = 1,
    analytics: Analytics,
    tracer: Tracer,
    getModel: () -> SimilarityModelV4
): SimilarityInferenceV4 {
    // Type and version are checked before any other file in the directory is read.
    val modelInfo = fileSystem.getModelInfo(basePath)
    modelInfo.assertType(SIMILARITY_MODEL_TYPE)
    modelInfo.assertVersionSupported(supportedModelVersionNumbers)

    val configPath = basePath / "config.json"
    val hugeDictionaryOptionsConfigPath = basePath / "huge-dictionary-options-config.json"
    val vocabPath = basePath / "vocab.txt"

    // require throws IllegalArgumentException naming the first missing file, so all three must
    // exist before anything is parsed.
    for (requiredFile in listOf(configPath, hugeDictionaryOptionsConfigPath, vocabPath)) {
        require(fileSystem.exists(requiredFile)) { "Expected file $requiredFile does not exist" }
    }

    // Config files may carry fields SimilarityConfig or HugeDictionaryOptionsConfig don't declare
    // without decoding failing.
    val json = Json {
        ignoreUnknownKeys = true
    }

    if (!fileSystem.exists(configPath)) {
        error("File $configPath does not exist.")
    }
    val config = json.decodeFromString<SimilarityConfig>(fileSystem.read(configPath) { readUtf8() })

    if (!fileSystem.exists(hugeDictionaryOptionsConfigPath)) {
        error("File $hugeDictionaryOptionsConfigPath does not exist.")
    }
    val hugeDictionaryOptionsConfig =
        json.decodeFromString<HugeDictionaryOptionsConfig>(fileSystem.read(hugeDictionaryOptionsConfigPath) { readUtf8() })

    // One map per created inference; it is captured by the lambda below and outlives this call.
    val hugeDictionaryOptionsCache =
        mutableMapOf<String, EncodingsUtil.HugeDictionaryOptionsAndEncodings>()

    val tokenizer = WordPieceTokenizer(
        vocab = fileSystem.loadVocabFile(vocabPath),
        maxLength = config.maxLength,
        lowercase = config.lowercase,
    )

    return SimilarityInferenceV4(
        model = getModel(),
        tokenizer = tokenizer,
        tracer = tracer,
        getHugeDictionaryOptions = { taskName: String ->
            getHugeDictionaryOptions(
                hugeDictionaryOptionsCache,
                hugeDictionaryOptionsConfig,
                fileSystem,
                basePath,
                config,
                taskName
            )
        },
        defaultThreshold = config.threshold,
        taskSpecificThresholds = config.taskSpecificThresholds,
        encodingMaxBatchSize = maxEncodeBatchSize,
        encodingCacheFactory = { encodeFunction ->
            createSimilarityCache(analytics, tracer, fileSystem, basePath, config, encodeFunction)
        }
    )
}

/**
 * Returns the encodings for taskName, loading them from the files named in its options entry on
 * first request.
 */
private fun getHugeDictionaryOptions(
    cache: MutableMap<String, EncodingsUtil.HugeDictionaryOptionsAndEncodings>,
    hugeDictionaryOptionsConfig: HugeDictionaryOptionsConfig,
    fileSystem: FileSystem,
    basePath: Path,
    config: SimilarityConfig,
    taskName: String
): EncodingsUtil.HugeDictionaryOptionsAndEncodings {
    // getOrPut runs the loader only on a miss; if loading throws, nothing is stored and the next
    // call tries again.
    return cache.getOrPut(taskName) {
        // A task name missing from the options config throws IllegalStateException.
        val options = hugeDictionaryOptionsConfig.options[taskName]
            ?: error("No options found for $taskName in the configuration")

        // File names in the options entry are resolved relative to the model directory.
        EncodingsUtil.loadHugeDictionaryOptionEncodings(
            fileSystem = fileSystem,
            encodingsPath = basePath / options.encodingsFile,
            idsPath = basePath / options.idsFile,
            subsetsPath = basePath / options.subsetsFile,
            embeddingSize = config.embeddingSize
        )
    }
}

private fun createSimilarityCache(
    analytics: Analytics,
    tracer: Tracer,
    fileSystem: FileSystem,
    basePath: Path,
    config: SimilarityConfig,
    encodeFunction: suspend (List<SimilarityInput.Input>) -> List<FloatArray>,
) = SimpleCacheWrapper(
    DefaultCache(
        // Cache entries are keyed by the input's precomputed encoding key
        { input: SimilarityInput.Input -> input.toPrecomputedEncodingKey(config.lowercase) },
        compute = { inputs, _ -> encodeFunction(inputs) },
        analytics = analytics,
        tracer = tracer,
        analyticsCacheName = "SIMILARITY_INFERENCE_ENCODE",
        initialCache = EncodingsUtil.loadPrecomputedEncodings(
            fileSystem = fileSystem,
            basePath = basePath,
            embeddingSize = config.embeddingSize,
        ).orEmpty()
    )
)
