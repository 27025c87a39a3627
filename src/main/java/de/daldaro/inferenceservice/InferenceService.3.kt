package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.llm.LLMGrammarCorrectionRequestV1
import de.daldaro.inferenceservice.models.llm.LLMGrammarCorrectionRequestV2
import de.daldaro.inferenceservice.models.llm.LLMGrammarCorrectionResponseV1

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

class InferenceService(
    private val client: HttpClient
) {

    suspend fun llmV1PredictGrammarCorrection(
        request: LLMGrammarCorrectionRequestV1,
        modelSelector: ModelSelector
    ): LLMGrammarCorrectionResponseV1 {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/models/llm/version/1/predict-grammar-correction")
            addModelSelector(modelSelector)
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        val response = client.request(builder)

        return response.body<LLMGrammarCorrectionResponseV1>()
    }

    suspend fun llmV1PredictGrammarCorrectionV2(
        request: LLMGrammarCorrectionRequestV2,
        modelSelector: ModelSelector,
        disableCache: Boolean
    ): WithCacheResponse<LLMGrammarCorrectionResponseV1> {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/models/llm/version/1/predict-grammar-correction-v2")
            addModelSelector(modelSelector)
            disableCache(disableCache)
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        val response = client.request(builder)

        // Model metadata and cache flag are read from the headers before the body is consumed
        val modelName = response.headers["x-model-name"]!!
        // A missing x-model-name, x-model-version or x-from-cache header throws
        // NullPointerException at the !!, before the body is decoded.
        val modelVersion = response.headers["x-model-version"]!!
        // Kotlin's toBoolean() gives true only for "true" in any letter case, so any other header
        // value counts as not cached.
        val fromCache = response.headers["x-from-cache"]!!.toBoolean()

        // The body is decoded last, after all three headers have been read and checked.
        return WithCacheResponse(
            modelName = modelName,
            modelVersion = modelVersion,
            fromCache = fromCache,
            data = response.body<LLMGrammarCorrectionResponseV1>()
        )
    }

    /**
     * Pairs the decoded body with the model name, model version and cache flag taken from the
     * response headers.
     */
    class WithCacheResponse<T>(
        val modelName: String,
        val modelVersion: String,
        val fromCache: Boolean,
        val data: T
    )

}
