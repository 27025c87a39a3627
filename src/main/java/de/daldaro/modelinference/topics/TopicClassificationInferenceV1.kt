package de.daldaro.modelinference.topics

import de.daldaro.modelinference.util.Cache
import de.daldaro.modelinference.util.NLPUtils
import de.daldaro.modelinput.BatchEncoding
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.tokenization.WordPieceTokenizer

/**
 * Implementation of version 1 of the topic classification model.
 *
 * This version only takes one context sentence and does not take any history
 * of previous utterances into account.
 *
 * @property model The topic classification model
 * @property tokenizer The tokenizer
 * @property topicsTypeId The ID of the token type to be used for topics
 * @property topicsThreshold The threshold for the cutoff of the scores to be counted as positive prediction
 * @property maxEncodeBatchSize The maximum size for encode batches, all batches that are bigger will be automatically split up.
 * @property topicEncodingCacheFactory Factory for the cache that is used to save the encodings of the topic strings
 * @property contextEncodingCacheFactory Factory for the cache that is used to save the encodings of the context string
 */
class TopicClassificationInferenceV1(
    model: TopicClassificationModelV1,
    tokenizer: WordPieceTokenizer,
    topicsTypeId: Long,
    topicsThreshold: Float,
    maxEncodeBatchSize: Int,
    topicEncodingCacheFactory: (suspend (List<String>) -> List<FloatArray>) -> Cache<String, FloatArray>,
    contextEncodingCacheFactory: (suspend (String) -> FloatArray) -> Cache<String, FloatArray>,
) : TopicClassificationInference {

    private val model: TopicClassificationModelV1 = model
    private val tokenizer: WordPieceTokenizer = tokenizer
    private val topicsTypeId: Long = topicsTypeId
    private val topicsThreshold: Float = topicsThreshold
    private val maxEncodeBatchSize: Int = maxEncodeBatchSize
    private val pretokenizer: PreTokenizer = PreTokenizer
    private val topicEncodingCache: Cache<String, FloatArray> = topicEncodingCacheFactory(::encodeTopics)
    private val contextEncodingCache: Cache<String, FloatArray> = contextEncodingCacheFactory(::encodeContext)

    /**
     * Encode the context of a single utterance.
     *
     * @param context The context to be encoded
     * @return The encoded tensor
     */
    private suspend fun encodeContext(context: String): FloatArray {
        val tokenizationOutput = tokenizer.tokenize(pretokenizer.encode(context), false)
        val tokenizedBatch = tokenizer.createBatchEncodingFromTokenization(listOf(tokenizationOutput), PaddingStrategy.BATCH_MAX)
        return inferenceEncode(tokenizedBatch).output
    }

    /**
     * Encode a list of topics.
     *
     * @param topics The list of topics to be encoded
     * @return The list of encoded topics
     */
    private suspend fun encodeTopics(topics: List<String>): List<FloatArray> {
        val normalizedTopics = topics.map(::normalizeTopic)
        val tokenizedTopics = normalizedTopics.map { topic ->
            tokenizer.tokenize(pretokenizer.encode(topic), false, topicsTypeId)
        }
        // Each chunk is padded only to its own longest topic, and the last chunk may be smaller
        // than maxEncodeBatchSize.
        val tokenizedBatches = tokenizedTopics.chunked(maxEncodeBatchSize).map { topicsBatch ->
            tokenizer.createBatchEncodingFromTokenization(topicsBatch, PaddingStrategy.BATCH_MAX)
        }
        // For example, 3 topics with a last shape dimension of 4 give 12 floats, split into 3
        // arrays of 4, and input order is kept across batches.
        return tokenizedBatches.flatMap { tokenizedBatch ->
            val result = inferenceEncode(tokenizedBatch)
            // Split the flat output into one encoding per topic
            result.output.asList().chunked(result.shape.last().toInt()) { it.toFloatArray() }
        }
    }

    private suspend fun inferenceEncode(tokenizedBatch: BatchEncoding): TopicClassificationModelV1.Result {
        return this.model.encode(tokenizedBatch)
    }

    /**
     * lowercase() does not depend on the device locale, so the same topic always maps to the same
     * cache key.
     */
    private fun normalizeTopic(topic: String): String {
        return topic.lowercase()
    }

    override suspend fun predict(predictionRequest: TopicPredictionRequest): TopicPredictionResult {
        // With a blank context or no topics, the model is skipped, and every topic scores 0 with
        // nothing predicted.
        if (predictionRequest.context.isBlank() || predictionRequest.topics.isEmpty()) {
            return TopicPredictionResult(
                context = predictionRequest.context,
                probabilities = predictionRequest.topics.associateWith { 0.0f },
                topicsFound = emptySet(),
            )
        }
        val normalizedTopics = predictionRequest.topics.associateWith(::normalizeTopic)
        val normalizedTopicList = normalizedTopics.values.toList()
        val topicEncodings = topicEncodingCache.getOrCompute(normalizedTopicList)
        // Topics that differ only in case collapse into one entry here, so the map holds one
        // encoding per distinct normalized topic. This relies on the cache returning encodings in
        // the order of its keys.
        val encodingsByTopic = normalizedTopicList.zip(topicEncodings).toMap()

        // The batch size equals the number of distinct topics, so exactly one batch is expected,
        // and single() throws otherwise.
        val (topicEncodingsTensor, topicEncodingTensorShape) =
            NLPUtils.tensorFromBatch(encodingsByTopic.values.toList(), encodingsByTopic.size).single()
        val contextEncoding = contextEncodingCache.getOrCompute(listOf(predictionRequest.context)).single()

        val scoresPerNormalizedTopic = model.similarity(contextEncoding, topicEncodingsTensor, topicEncodingTensorShape)
        // toMap keeps insertion order, so the keys line up with the scores returned for the values
        // in that same order.
        val scoresPerTopicMap = encodingsByTopic.keys.zip(scoresPerNormalizedTopic).toMap()
        // Map normalized topic scores back to the original variants
        val scoreMap = normalizedTopics.mapValues { scoresPerTopicMap.getValue(it.value) }

        // The comparison is strict, so a score equal to the threshold is not a prediction.
        val predictions = scoreMap.filterValues { it > this.topicsThreshold }.keys

        return TopicPredictionResult(
            context = predictionRequest.context,
            probabilities = scoreMap,
            topicsFound = predictions,
        )
    }
}
