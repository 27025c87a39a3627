package de.daldaro.inferenceservice

/**
 * WithCacheResponse is nested here, so callers write InferenceService.WithCacheResponse.
 */
class InferenceService {
    /**
     * A value together with the model name and version that produced it and whether it came from the cache.
     */
    data class WithCacheResponse<T>(
        val modelName: String,
        val modelVersion: String,
        val fromCache: Boolean,
        val value: T
    )

}
