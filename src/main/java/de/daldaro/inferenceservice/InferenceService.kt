package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.agent.AgentExecuteRequestV1
import de.daldaro.inferenceservice.models.agent.AgentExecuteResponseV1
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Service to interact with the Inference API.
 *
 * @property getAccessToken A suspend function that retrieves the access token.
 */
public class InferenceService(
    httpClient: HttpClient,
    private val getAccessToken: suspend () -> String?,
    url: String,
) {
    /**
     * config returns a new client with these plugins added, leaving the passed httpClient
     * unchanged.
     */
    private val client =
        httpClient.config {
            install(ContentNegotiation) {
                json()
            }

            defaultRequest {
                // Relative request paths such as the endpoint below resolve against this base.
                url(url)
            }

            install(createClientPlugin("DaldaroUseCaseHeader") {
                // The header is sent only when useCase is non-null.
                onRequest { request, _ ->
                    useCase?.let {
                        request.header("x-daldaro-use-case", it)
                    }
                }
            })
        }

    private fun HttpRequestBuilder.addModelSelector(
        modelSelector: ModelSelector,
        keyName: String = "modelSelector",
    ) {
        url {
            // The model selector is passed as a JSON-encoded query parameter.
            parameter(keyName, Json.encodeToString(modelSelector))
        }
    }

    private fun HttpRequestBuilder.disableCache(disable: Boolean) {
        // With false no header is sent at all.
        if (disable) {
            header("x-disable-cache", "true")
        }
    }

    /**
     * Each of the three headers must be present, or the missing one throws a NullPointerException;
     * x-from-cache is true only for "true" in any letter case.
     */
    private suspend inline fun <reified T> HttpResponse.toWithCacheResponse(): WithCacheResponse<T> {
        return WithCacheResponse(
            modelName = headers["x-model-name"]!!,
            modelVersion = headers["x-model-version"]!!,
            fromCache = headers["x-from-cache"]?.toBoolean()!!,
            value = body<T>(),
        )
    }

    /**
     * The token is fetched on every call, so a refreshed token is used without rebuilding the
     * client.
     */
    private suspend fun HttpRequestBuilder.withAccessToken() = header(HttpHeaders.Authorization, "Bearer ${getAccessToken()}")

    // endpoints
    @Suppress("KDocUnresolvedReference")
    /**
     * Executes the Agent inference request.
     * @param modelSelector The [ModelSelector] to select a specific model.
     */
    public suspend fun agentV1Execute(
        request: AgentExecuteRequestV1,
        modelSelector: ModelSelector,
    ): AgentExecuteResponseV1 =
        client
            .post {
                url("/v1/models/agent/version/1/execute")
                addModelSelector(modelSelector)
                setBody(request)

                // Declaring JSON lets ContentNegotiation serialize the request object; without it
                // setBody cannot encode a non-text body.
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                withAccessToken()
            }.body()

}
