package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.llm.LLMFormFillingRequestV1
import de.daldaro.inferenceservice.models.llm.LLMFormFillingResponseV1
import de.daldaro.inferenceservice.models.llm.LLMMessageRequestV3
import de.daldaro.inferenceservice.models.llm.LLMResponseV1

import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.NullBody
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

class InferenceService {

    private val client: HttpClient

    // ========================================================
    // region LLM
    // ========================================================

    suspend fun llmV1PredictLlmFormFillingV1(
        request: LLMFormFillingRequestV1?,
        modelSelector: ModelSelector,
        disableCache: Boolean,
    ): LLMFormFillingResponseV1 {
        val localVariableHttpClient = client
        val localVariableResponse = localVariableHttpClient.post("/v1/models/llm/version/1/predict-llm-form-filling-v1") {
            addModelSelector(modelSelector)
            disableCache(disableCache)
            // A null request sends NullBody, so no payload is written, yet the JSON content type
            // below is still declared.
            if (request == null) {
                setBody(NullBody, typeInfo<LLMFormFillingRequestV1>())
            } else {
                // Passing the type info explicitly makes the serializer use the declared request
                // type, not the runtime class.
                setBody(request, typeInfo<LLMFormFillingRequestV1>())
            }
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        // A null response body makes this cast throw rather than return null, so callers get
        // either a response object or an exception.
        return localVariableResponse.call.bodyNullable(typeInfo<LLMFormFillingResponseV1>()) as LLMFormFillingResponseV1
    }

    suspend fun llmV1PredictMessageV3(
        request: LLMMessageRequestV3?,
        modelSelector: ModelSelector,
        disableCache: Boolean,
    ): LLMResponseV1 {
        val localVariableHttpClient = client
        val localVariableResponse = localVariableHttpClient.post("/v1/models/llm/version/1/predict-message-v3") {
            addModelSelector(modelSelector)
            disableCache(disableCache)
            if (request == null) {
                // As above, a null request sends no payload.
                setBody(NullBody, typeInfo<LLMMessageRequestV3>())
            } else {
                setBody(request, typeInfo<LLMMessageRequestV3>())
            }
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        // As above, a null response body makes this cast throw.
        return localVariableResponse.call.bodyNullable(typeInfo<LLMResponseV1>()) as LLMResponseV1
    }

}
