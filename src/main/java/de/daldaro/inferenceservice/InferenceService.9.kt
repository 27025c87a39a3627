package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseBooleanRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseBooleanResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Paths here are relative, so every request depends on the host configured on the client.
 */
public class InferenceService(
    private val client: HttpClient,
) {
    /**
     * Starts a search by text
     *
     * @param database the database to perform the search in
     * @param limit How many results to return
     */
    public suspend fun searchV1search(
        database: String,
        text: String,
        limit: Long,
        modelSelector: ModelSelector,
    ): List<String> {
        val response = client.get {
            url("/v1/search/text/databases/${database}/search")
            addModelSelector(this, modelSelector)
            parameter("text", text)
            // The limit goes into the query string as text.
            parameter("limit", limit)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        // The server must answer with a JSON array of strings, or reading the body fails.
        return response.body<List<String>>()
    }

    /**
     * Posts the request to the boolean similarity model
     *
     * @param request the request body, sent as JSON
     */
    public suspend fun similarityV1ChooseBoolean(
        request: SimilarityChooseBooleanRequest?,
        modelSelector: ModelSelector,
    ): SimilarityChooseBooleanResponse {
        val response = client.post {
            method = HttpMethod.Post
            url("/v1/models/similarity/version/1/choose-boolean")
            addModelSelector(this, modelSelector)
            setBody(request)
            // Declaring JSON lets the client serialize the request object as JSON.
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        // Reading the body fails if the reply does not match the response type.
        return response.body<SimilarityChooseBooleanResponse>()
    }
}
