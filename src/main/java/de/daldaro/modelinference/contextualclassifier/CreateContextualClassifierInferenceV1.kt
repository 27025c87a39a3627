/*
 * Builds a ContextualClassifierInferenceV1 from a model directory on an okio FileSystem. It first
 * checks the directory's model info for type and version, then decodes config.json. Only after
 * that does it build the ranker and reranker tokenizers and call getModel, so a bad directory
 * fails before any model is obtained. Config values and tokenizers pass straight into the
 * inference object, together with a factory that wraps a given encode function in a cache of
 * ranking encodings seeded from disk.
 */
package de.daldaro.modelinference.contextualclassifier

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinference.util.EncodingsUtil
import de.daldaro.modelinference.util.SimpleCacheWrapper
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.modelinput.ContextualClassifierInput
import de.daldaro.tokenization.WordPieceTokenizer
import de.daldaro.tokenizers.NormalizerConfig
import de.daldaro.tokenizers.PreTokenizerConfig
import de.daldaro.tokenizers.WordPieceTokenizerWrapper
import de.daldaro.tokenizers.doesLowercase
import de.daldaro.tokenizers.toNormalizer
import de.daldaro.tokenizers.toPreTokenizer
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path
import okio.buffer

const val CONTEXTUAL_CLASSIFIER_MODEL_TYPE = "contextual-classifier"

/**
 * Passed to assertVersionSupported when each model directory is checked.
 */
private val supportedModelVersionNumbers = listOf(2)

fun createContextualClassifierInferenceV1(
    fileSystem: FileSystem,
    basePath: Path,
    maxEncodeBatchSize: Int = 1,
    analytics: Analytics,
    tracer: Tracer,
    getModel: () -> ContextualClassifierModelV1,
): ContextualClassifierInferenceV1 {
    val modelInfo = fileSystem.getModelInfo(basePath)

    modelInfo.assertType(CONTEXTUAL_CLASSIFIER_MODEL_TYPE)
    modelInfo.assertVersionSupported(supportedModelVersionNumbers)

    val configPath = basePath.resolve("config.json")
    // Extra keys in config.json are ignored, so configs carrying additional fields still decode;
    // fields the config class requires must still be present.
    val json = Json {
        ignoreUnknownKeys = true
    }

    // The whole file is read as UTF-8 and the source is closed by use; a missing file ends in
    // error, which throws IllegalStateException naming the path.
    val config = if (fileSystem.exists(configPath)) {
        json.decodeFromString<ContextualClassifierConfig>(
            fileSystem.source(configPath).buffer().use { it.readUtf8() },
        )
    } else {
        error("File $configPath does not exist.")
    }

    // Each tokenizer resolves its own vocab path against basePath, so ranker and reranker may
    // differ in vocabulary and normalization.
    val rankerWrapper = loadTokenizer(fileSystem, basePath, config.rankerTokenizer)
    val rerankerWrapper = loadTokenizer(fileSystem, basePath, config.rerankerTokenizer)

    // The cache key of a ranking input also takes in whether the ranker normalizer lowercases and
    // the ranker separator token; a null result from loadPrecomputedEncodings leaves the cache
    // empty through orEmpty.
    return ContextualClassifierInferenceV1(
        model = getModel(),
        rankerTokenizer = rankerWrapper,
        rerankerTokenizer = rerankerWrapper,
        maxRerankingOptions = config.maxRerankingOptions,
        rerankingThreshold = config.rerankingThreshold,
        encodingMaxBatchSize = maxEncodeBatchSize,
        optionToken = config.optionToken,
        encodingCacheFactory = { encode ->
            SimpleCacheWrapper(
                DefaultCache(
                    getCacheKey = { input: ContextualClassifierInput.RankingInput ->
                        input.toPrecomputedEncodingKey(
                            lowercase = rankerWrapper.normalizer.doesLowercase(),
                            sepToken = rankerWrapper.wordPieceTokenizer.separatorToken
                        )
                    },
                    compute = { inputs: List<ContextualClassifierInput.RankingInput>, _: Unit -> encode(inputs) },
                    analytics = analytics,
                    tracer = tracer,
                    analyticsCacheName = "CONTEXTUAL_CLASSIFIER_RANKER_INFERENCE_ENCODE",
                    initialCache = EncodingsUtil.loadPrecomputedEncodings(
                        fileSystem = fileSystem,
                        basePath = basePath,
                        embeddingSize = config.rankerOutputEmbeddingSize
                    ).orEmpty()
                )
            )
        }
    )
}

/**
 * Vocab and max length feed the WordPiece tokenizer, while the normalizer and pre-tokenizer
 * configs are first mapped to the tokenizers library's config types.
 */
private fun loadTokenizer(fileSystem: FileSystem, basePath: Path, config: TokenizerConfig): WordPieceTokenizerWrapper {
    val vocabFilePath = basePath.resolve(config.wordPieceTokenizerConfig.vocabPath)
    // Lowercasing is left to the normalizer.
    val wordPieceTokenizer = WordPieceTokenizer(
        vocab = fileSystem.loadVocabFile(vocabFilePath),
        maxLength = config.wordPieceTokenizerConfig.maxLength,
        lowercase = false
    )
    val normalizer = config.normalizerConfig.toNormalizerConfig()
        .toNormalizer()
    val preTokenizer = config.preTokenizerConfig.toPreTokenizerConfig()
        .toPreTokenizer()
    return WordPieceTokenizerWrapper(normalizer, preTokenizer, wordPieceTokenizer)
}

/**
 * Maps each serialized normalizer choice to one library config; since the when is an exhaustive
 * expression, a new subtype will not compile until it gets a branch here.
 */
private fun ContextualClassifierNormalizerConfig.toNormalizerConfig(): NormalizerConfig {
    return when (this) {
        is ContextualClassifierNormalizerConfig.Noop -> NormalizerConfig.Noop
        is ContextualClassifierNormalizerConfig.Lowercase -> NormalizerConfig.Lowercase
        is ContextualClassifierNormalizerConfig.Bert -> NormalizerConfig.Bert(
            cleanText = this.cleanText,
            stripAccents = this.stripAccents,
            lowercase = this.lowercase
        )
    }
}

/**
 * Same one-to-one mapping for the pre-tokenizer choice.
 */
private fun ContextualClassifierPreTokenizerConfig.toPreTokenizerConfig(): PreTokenizerConfig {
    return when (this) {
        is ContextualClassifierPreTokenizerConfig.Bert -> PreTokenizerConfig.Bert
        is ContextualClassifierPreTokenizerConfig.Daldaro -> PreTokenizerConfig.Daldaro
    }
}
