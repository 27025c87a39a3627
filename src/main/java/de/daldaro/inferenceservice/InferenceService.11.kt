package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresHugeDictionaryResponse
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresHugeDictionaryV2Request
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresResponse

import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

/**
 * Thin wrapper over the injected client. Each call sends one request on it, and this class never
 * closes it.
 */
class InferenceService(
    private val client: HttpClient
) {
    @Suppress("UNCHECKED_CAST")
    public suspend fun similarityV1SimilarityScores(
        request: SimilarityScoresRequest,
        modelSelector: ModelSelector?
    ): SimilarityScoresResponse {
        val localVariableClient = this.client
        val localVariableResponse = localVariableClient.request {
            method = io.ktor.http.HttpMethod.Post
            // The path is relative, so the scheme and host must come from the client's own
            // configuration.
            val localVariableUrlString =
                "/v1/models/similarity/version/1/similarity-scores"
            url(localVariableUrlString)
            addModelSelector(modelSelector)
            setBody(request)
            // Declaring JSON lets content negotiation pick a serializer for the request object
            // when the call is sent.
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        // A null body fails this cast with an exception rather than returning null.
        return localVariableResponse.call.bodyNullable(typeInfo<SimilarityScoresResponse>()) as SimilarityScoresResponse
    }


    @Suppress("UNCHECKED_CAST")
    public suspend fun similarityV1SimilarityScoresHugeDictionary(
        request: SimilarityScoresHugeDictionaryV2Request,
        modelSelector: ModelSelector?
    ): SimilarityScoresHugeDictionaryResponse {
        val localVariableClient = this.client
        val localVariableResponse = localVariableClient.request {
            method = io.ktor.http.HttpMethod.Post
            val localVariableUrlString =
                "/v1/models/similarity/version/1/similarity-scores-huge-dictionary-v2"
            url(localVariableUrlString)
            addModelSelector(modelSelector)
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        // A null body fails this cast with an exception rather than returning null.
        return localVariableResponse.call.bodyNullable(typeInfo<SimilarityScoresHugeDictionaryResponse>()) as SimilarityScoresHugeDictionaryResponse
    }

}
