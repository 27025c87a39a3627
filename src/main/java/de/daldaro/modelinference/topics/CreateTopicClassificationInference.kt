/*
 * Builds a topic classification inference object from a model directory by reading its model info
 * and config.json, then choosing the V1 or V2 implementation from the version number. Both
 * branches load optional precomputed encodings sized by the config's hidden size and hand them to
 * the topic encoding cache. The two private factories return lambdas rather than caches, so each
 * inference object supplies its own encode function and the cache is built around it.
 */
package de.daldaro.modelinference.topics

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.util.Cache
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinference.util.EncodingsUtil
import de.daldaro.modelinference.util.SimpleCacheWrapper
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path

const val TOPIC_CLASSIFICATION_MODEL_TYPE = "topic-classification"
/**
 * Versions 1 and 2 match the two branches of the when below.
 */
private val TOPIC_CLASSIFICATION_MODEL_SUPPORTED_VERSIONS = listOf(1, 2)

/**
 * maxEncodeBatchSize defaults to 1 and is passed unchanged to whichever implementation is built.
 * getModel runs only after the type, version and config checks have passed and the config has been
 * decoded.
 */
fun createTopicClassificationInference(
    fileSystem: FileSystem,
    basePath: Path,
    maxEncodeBatchSize: Int = 1,
    analytics: Analytics,
    tracer: Tracer,
    getModel: () -> TopicClassificationModelV1,
): TopicClassificationInference {
    val modelInfo = fileSystem.getModelInfo(basePath)
    modelInfo.assertType(TOPIC_CLASSIFICATION_MODEL_TYPE)
    modelInfo.assertVersionSupported(TOPIC_CLASSIFICATION_MODEL_SUPPORTED_VERSIONS)
    val configPath = basePath.resolve("config.json")
    // This check throws IllegalStateException before either branch runs if config.json is missing
    // under basePath.
    check(fileSystem.exists(configPath)) { "Expected file $configPath does not exist" }

    return when (modelInfo.modelVersionNumber) {
        1 -> {
            // The default Json rejects unknown keys, so any key in config.json that
            // TopicClassificationConfigV1 does not declare makes decoding throw.
            val json = Json
            check(fileSystem.exists(configPath)) { "File $configPath does not exist." }
            val config = json.decodeFromString(
                TopicClassificationConfigV1.serializer(),
                fileSystem.read(configPath) { readUtf8() }
            )

            // If this returns null, orEmpty below turns it into an empty map, so the topic cache
            // starts with no entries.
            val precomputedEncodings =
                EncodingsUtil.loadPrecomputedEncodings(fileSystem, basePath, config.hiddenSize)

            // The V1 tokenizer is built from the whole V1 config. V2 passes only its tokenizer
            // wrapper config.
            TopicClassificationInferenceV1(
                model = getModel(),
                tokenizer = getV1Tokenizer(fileSystem, basePath, config),
                topicsTypeId = config.topicsTypeId,
                topicsThreshold = config.topicsThreshold,
                maxEncodeBatchSize = maxEncodeBatchSize,
                topicEncodingCacheFactory = getTopicEncodingCacheFactory(
                    analytics,
                    tracer,
                    precomputedEncodings.orEmpty()
                ),
                contextEncodingCacheFactory = getContextEncodingCacheFactory(analytics, tracer)
            )
        }

        2 -> {
            // With ignoreUnknownKeys, V2 configs may carry keys that TopicClassificationConfigV2
            // does not declare.
            val json = Json { ignoreUnknownKeys = true }
            check(fileSystem.exists(configPath)) { "File $configPath does not exist." }
            val config = json.decodeFromString(
                TopicClassificationConfigV2.serializer(),
                fileSystem.read(configPath) { readUtf8() }
            )

            val precomputedEncodings =
                EncodingsUtil.loadPrecomputedEncodings(fileSystem, basePath, config.hiddenSize)

            TopicClassificationInferenceV2(
                model = getModel(),
                tokenizer = getV2Tokenizer(
                    fileSystem,
                    basePath,
                    config.tokenizerWrapperConfig
                ),
                topicsTypeId = config.topicsTypeId,
                topicsThreshold = config.topicsThreshold,
                maxEncodeBatchSize = maxEncodeBatchSize,
                topicEncodingCacheFactory = getTopicEncodingCacheFactory(
                    analytics,
                    tracer,
                    precomputedEncodings.orEmpty()
                ),
                contextEncodingCacheFactory = getContextEncodingCacheFactory(analytics, tracer)
            )
        }

        else -> error("Model version ${modelInfo.modelVersionNumber} is not supported.")
    }
}

/**
 * Given a batch topic encoder, the returned lambda wraps a DefaultCache keyed by topic text. The
 * cache reports as TOPIC_ENCODING and takes precomputedEncodings as its initialCache. The Unit
 * argument of compute is ignored.
 */
private fun getTopicEncodingCacheFactory(
    analytics: Analytics,
    tracer: Tracer,
    precomputedEncodings: Map<String, FloatArray>
): (suspend (List<String>) -> List<FloatArray>) -> Cache<String, FloatArray> {
    return { encodeTopics: suspend (List<String>) -> List<FloatArray> ->
        SimpleCacheWrapper(
            DefaultCache(
                // the topic text itself is the cache key
                getCacheKey = { topic: String -> topic },
                compute = { topics: List<String>, _: Unit -> encodeTopics(topics) },
                analytics = analytics,
                tracer = tracer,
                analyticsCacheName = "TOPIC_ENCODING",
                initialCache = precomputedEncodings
            )
        )
    }
}

/**
 * This factory has the same shape as the topic factory but wraps a single-text encoder and has no
 * initial entries. compute works only on a one-element list: ["hi"] yields
 * listOf(encodeContext("hi")), while an empty or longer list makes single() throw.
 */
private fun getContextEncodingCacheFactory(
    analytics: Analytics,
    tracer: Tracer,
): (suspend (String) -> FloatArray) -> Cache<String, FloatArray> {
    return { encodeContext: suspend (String) -> FloatArray ->
        SimpleCacheWrapper(
            DefaultCache(
                // the context text itself is the cache key
                getCacheKey = { context: String -> context },
                compute = { context: List<String>, _: Unit -> listOf(encodeContext(context.single())) },
                analytics = analytics,
                tracer = tracer,
                analyticsCacheName = "TOPIC_CONTEXT_ENCODING"
            )
        )
    }
}
