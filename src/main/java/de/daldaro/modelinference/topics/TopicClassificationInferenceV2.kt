/*
 * Scores how well a context text matches each topic string by encoding both through a model and
 * comparing the encodings. predict fetches topic vectors from one cache, backed by encodeTopics,
 * and the context vector from another, backed by encodeContext. Both encoders tokenize and then
 * call model.encode. The topic vectors are packed into one tensor and passed with the context
 * vector to model.similarity. Its scores become per-topic probabilities, and topics scoring above
 * topicsThreshold are reported as found.
 */
package de.daldaro.modelinference.topics

import de.daldaro.modelinference.util.Cache
import de.daldaro.modelinference.util.NLPUtils
import de.daldaro.modelinput.BatchEncoding
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.tokenizers.WordPieceTokenizerWrapper

internal class TopicClassificationInferenceV2(
    private val model: TopicClassificationModelV1,
    private val tokenizer: WordPieceTokenizerWrapper,
    private val topicsTypeId: Long,
    private val topicsThreshold: Float,
    private val maxEncodeBatchSize: Int,
    topicEncodingCacheFactory: ((suspend (List<String>) -> List<FloatArray>) -> Cache<String, FloatArray>),
    contextEncodingCacheFactory: ((suspend (String) -> FloatArray) -> Cache<String, FloatArray>),
) : TopicClassificationInference {

    /**
     * Each factory receives the matching encoder of this instance as the function it is built
     * around.
     */
    private val topicEncodingCache = topicEncodingCacheFactory(this::encodeTopics)
    private val contextEncodingCache = contextEncodingCacheFactory(this::encodeContext)

    private suspend fun encodeContext(context: String): FloatArray {
        val tokenizedContext = tokenizer.tokenize(context, false)
        val encodingContext = tokenizer.wordPieceTokenizer
            .createBatchEncodingFromTokenization(
                listOf(tokenizedContext),
                paddingStrategy = PaddingStrategy.BATCH_MAX,
            )
        // The context alone forms a batch of one, so its whole flat output is returned as its
        // single vector.
        return inferenceEncode(tokenizedBatch = encodingContext).output
    }

    private suspend fun encodeTopics(topics: List<String>): List<FloatArray> {
        val tokenizedTopics = topics
            .map { topic -> tokenizer.tokenize(topic, false, typeId = topicsTypeId) }

        // Example: 5 topics with maxEncodeBatchSize 2 form batches of 2, 2 and 1, and flatMap
        // keeps one vector per topic in input order. chunked throws for a size of 0 or less.
        return tokenizedTopics
            .chunked(maxEncodeBatchSize)
            .map { batch ->
                tokenizer.wordPieceTokenizer
                    .createBatchEncodingFromTokenization(batch, paddingStrategy = PaddingStrategy.BATCH_MAX)
            }
            .flatMap { batch ->
                val batchEncodings = inferenceEncode(tokenizedBatch = batch)

                // The output is flat; split it into one vector per topic using the last shape dimension
                batchEncodings.output
                    .asList()
                    .chunked(batchEncodings.shape.last().toInt()) { vector -> vector.toFloatArray() }
            }
    }

    /**
     * Both encoders reach the model only through this call.
     */
    private suspend fun inferenceEncode(tokenizedBatch: BatchEncoding): TopicClassificationModelV1.Result =
        model.encode(tokenizedBatch = tokenizedBatch)

    override suspend fun predict(predictionRequest: TopicPredictionRequest): TopicPredictionResult {
        // A blank context or an empty topic list returns every topic with probability 0 and none
        // found, without touching the caches or the model.
        if (predictionRequest.context.isBlank() || predictionRequest.topics.isEmpty()) {
            return TopicPredictionResult(
                context = predictionRequest.context,
                probabilities = predictionRequest.topics.associateWith { 0f },
                topicsFound = setOf(),
            )
        }

        // Duplicate topics collapse into one key here, so every later map holds each distinct
        // topic once.
        val topicKeysToTopics = predictionRequest.topics
            .associateWith { topic -> topic }

        val topicsToEncode = topicKeysToTopics.values.toList()

        val topicEncodings = topicEncodingCache.getOrCompute(topicsToEncode)

        val topicEncodingKeysToEncodings = topicsToEncode
            .zip(topicEncodings)
            .toMap()

        // The batch size equals the number of vectors, and single() throws unless exactly one
        // tensor with its shape comes back.
        val (topicsEncodings, topicsEncodingsShape) = NLPUtils
            .tensorFromBatch(topicEncodingKeysToEncodings.values.toList(), topicEncodingKeysToEncodings.size)
            .single()

        val contextEncoding = contextEncodingCache.getOrCompute(listOf(predictionRequest.context)).single()

        val topicsSimilarity = model.similarity(
            contextEncoding = contextEncoding,
            topicsEncodings = topicsEncodings,
            topicsEncodingsShape = topicsEncodingsShape,
        )

        // Scores are paired with topics by position. If fewer scores come back, the unmatched
        // topics have no entry and getValue below throws.
        val topicsSimilarityMap = topicEncodingKeysToEncodings.keys
            .zip(topicsSimilarity)
            .toMap()

        val resultTopics = topicKeysToTopics
            .mapValues { (_, originalTopic) -> topicsSimilarityMap.getValue(originalTopic) }

        // The comparison is strict. With a threshold of 0.5, scores {a=0.7, b=0.5} give {a}.
        val relevant = resultTopics
            .filterValues { sim -> sim > topicsThreshold }
            .keys

        return TopicPredictionResult(
            context = predictionRequest.context,
            probabilities = resultTopics,
            topicsFound = relevant,
        )
    }
}
