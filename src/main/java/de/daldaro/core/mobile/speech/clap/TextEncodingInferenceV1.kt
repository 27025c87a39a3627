/*
 * Encodes text inputs into embeddings, going through a cache built by a factory that receives the
 * uncached encoding function; by default that cache is a NoopCache. On a compute,
 * TextEncodingInput.constructInput tokenizes the inputs into batches using encodingMaxBatchSize.
 * Each batch is encoded by the model in turn, the results are concatenated, and the total time is
 * logged under the configured analytics key.
 */
package de.daldaro.core.mobile.speech.clap

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.modelinference.util.Cache
import de.daldaro.modelinference.util.NoopCache
import de.daldaro.tokenization.WordPieceTokenizer
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue

class TextEncodingInferenceV1(
    private val model: TextEncodingModel,
    private val textTokenizer: WordPieceTokenizer,
    private val encodingMaxBatchSize: Int = 1,
    encodingCacheFactory: (suspend (List<TextEncodingInput.Input>) -> List<FloatArray>) -> Cache<TextEncodingInput.Input, FloatArray> = { NoopCache(it) },
    private val analytics: Analytics,
    private val analyticsInferenceDurationKey: String
) {

    // The cache is handed a reference to encodeWithoutCache, so it calls back into this class for
    // whatever it has to compute.
    private val encodingsCache = encodingCacheFactory(::encodeWithoutCache)

    internal suspend fun encodeWithoutCache(
        inputs: List<TextEncodingInput.Input>
    ): List<FloatArray> {
        val timedEncodings = measureTimedValue {
            TextEncodingInput.constructInput(
                inputs, encodingMaxBatchSize, textTokenizer
            ).map {
                // Batches run one after another; flatten joins the per-batch lists in batch order.
                model.textEncode(it)
            }.flatten()
        }
        // This duration covers tokenization plus every model call, including any time spent
        // waiting for the model's lock.
        analytics.log(
            analyticsInferenceDurationKey,
            mapOf("duration" to timedEncodings.duration.toDouble(DurationUnit.MILLISECONDS)),
            emptyMap()
        )
        return timedEncodings.value
    }

    suspend fun encode(inputs: List<TextEncodingInput.Input>): List<FloatArray> =
        encodingsCache.getOrCompute(inputs)

}
