package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseMultipleRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseMultipleResponse
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseOneRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseOneResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Client for the similarity model endpoints. Each call sends one JSON POST and decodes the JSON
 * reply into the matching response type.
 */
class InferenceService(
    private val client: HttpClient,
) {
    suspend fun similarityV1ChooseOne(
        request: SimilarityChooseOneRequest,
        modelSelector: ModelSelector,
    ): SimilarityChooseOneResponse {
        val localVariableClient = client
        val localVariableBuilder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post
            // The path is relative, so the host comes from how the client is configured.
            url("/v1/models/similarity/version/1/choose-one")

            addModelSelector(
                this,
                modelSelector
            )

            // The request object is serialized as JSON when the request is sent, so setting the
            // content type after this line still applies.
            setBody(request)

            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        val localVariableResponse =
            localVariableClient.post(localVariableBuilder)
        // Nothing here checks the HTTP status before the body is decoded.
        return localVariableResponse.body<SimilarityChooseOneResponse>()
    }

    /**
     * Same flow as similarityV1ChooseOne, but with the choose-multiple path and types.
     */
    suspend fun similarityV1ChooseMultiple(
        request: SimilarityChooseMultipleRequest,
        modelSelector: ModelSelector,
    ): SimilarityChooseMultipleResponse {
        val localVariableClient = client
        val localVariableBuilder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post
            url("/v1/models/similarity/version/1/choose-multiple")

            addModelSelector(
                this,
                modelSelector
            )

            setBody(request)

            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        val localVariableResponse =
            localVariableClient.post(localVariableBuilder)
        return localVariableResponse.body<SimilarityChooseMultipleResponse>()
    }
}
