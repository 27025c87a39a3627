/*
 * Decorates another TopicClassificationModel with a cache keyed by the full
 * TopicPredictionRequest. Calls that are not served from the cache fall through to the wrapped
 * model.
 */
package de.daldaro.core.shared.forms.matching

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.nlp.topics.TopicClassificationModel
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.topics.TopicPredictionRequest
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinference.util.SimpleCacheWrapper

class TopicClassificationCache(
    private val decorated: TopicClassificationModel,
    analytics: Analytics,
    tracer: Tracer,
) : TopicClassificationModel {
    /**
     * The request itself is the key, so hits rely on TopicPredictionRequest equality. Compute
     * calls the decorated model one request at a time, in batch order.
     */
    private val cache =
        SimpleCacheWrapper<TopicPredictionRequest, Set<String>, TopicPredictionRequest>(
            DefaultCache(
                getCacheKey = { it },
                compute = { xs, _ ->
                    xs.map { decorated.predictTopics(it) }
                },
                analytics = analytics,
                tracer = tracer,
                analyticsCacheName = "PREDICT_TOPICS",
            ),
        )

    /**
     * Each call sends a one-element batch. single() throws unless exactly one result comes back.
     */
    override suspend fun predictTopics(predictionRequest: TopicPredictionRequest): Set<String> =
        cache.getOrCompute(listOf(predictionRequest)).single()
}
