package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.llm.LLMMessageRequestV4
import de.daldaro.inferenceservice.models.llm.LLMPromptTaskRequestV1
import de.daldaro.inferenceservice.models.llm.LLMResponseV1
import de.daldaro.inferenceservice.models.llm.LLMResponseV4
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.NullBody
import io.ktor.util.reflect.typeInfo

/**
 * Each call builds its own HttpRequestBuilder, so no request state is shared between calls.
 */
class InferenceService(
    val baseUrl: String,
    private val client: HttpClient,
) {
    /**
     * Predict a LLMMessageRequestV4.
     *
     * @param request Input data for a large language model request.
     * @param modelSelector Selects which version of a model to use.
     * @param disableCache If {@code true} the request is sent with caching disabled.
     * @return LLMResponseV4
     */
    suspend fun llmV1PredictMessageV4(
        request: LLMMessageRequestV4?,
        modelSelector: ModelSelector? = null,
        disableCache: Boolean = false,
    ): LLMResponseV4 {
        val url = "/v1/models/llm/version/1/predict-message-v4"

        val _request = HttpRequestBuilder()
        _request.method = HttpMethod.Post
        // The path is relative and no host is set here; baseUrl is not read in this method.
        _request.url(url)

        _request.addModelSelector(modelSelector)
        _request.disableCache(disableCache)

        // A null request is still sent, as Ktor's NullBody marker, with the same body type as a
        // non-null request.
        if(request == null) {
            _request.body = NullBody
            _request.bodyType = typeInfo<LLMMessageRequestV4>()
        } else {
            _request.body = request
            _request.bodyType = typeInfo<LLMMessageRequestV4>()

        }
        // The body is declared as JSON, and Accept asks for a JSON reply for body() to decode.
        _request.contentType(ContentType.Application.Json)
        _request.accept(ContentType.Application.Json)

        _request.withAccessToken()

        // body() decodes the reply as LLMResponseV4, the type inferred from the return type.
        return client.post(_request).body()
    }

    /**
     * Predict a LLMPromptTaskRequestV1.
     *
     * @param request Input data for a large language model request.
     * @param modelSelector Selects which version of a model to use.
     * @param disableCache If {@code true} the request is sent with caching disabled.
     * @return LLMResponseV1
     */
    suspend fun llmV1PredictPromptTask(
        request: LLMPromptTaskRequestV1?,
        modelSelector: ModelSelector? = null,
        disableCache: Boolean = false,
    ): LLMResponseV1 {
        val url = "/v1/models/llm/version/1/predict-prompt-task-v2"

        val _request = HttpRequestBuilder()
        _request.method = HttpMethod.Post
        _request.url(url)

        _request.addModelSelector(modelSelector)
        _request.disableCache(disableCache)

        // A null request is still sent as NullBody rather than being rejected.
        if(request == null) {
            _request.body = NullBody
            _request.bodyType = typeInfo<LLMPromptTaskRequestV1>()
        } else {
            _request.body = request
            _request.bodyType = typeInfo<LLMPromptTaskRequestV1>()

        }
        _request.contentType(ContentType.Application.Json)
        _request.accept(ContentType.Application.Json)

        _request.withAccessToken()

        // body() decodes the reply as LLMResponseV1, inferred from the return type.
        return client.post(_request).body()
    }

}
