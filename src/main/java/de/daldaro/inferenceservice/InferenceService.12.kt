package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.topics.ScoresRequestV1
import de.daldaro.inferenceservice.models.topics.ScoresResponseV1
import de.daldaro.textprocessing.Language
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import unnamed.RequestStatements

/**
 * Each method builds a fresh request, adds the access token after the body and headers, and
 * returns the reply body.
 */
public class InferenceService {
    private val client: HttpClient

    @Deprecated(message = "Use textProcessingV2FinalResultPipeline instead",
        replaceWith = ReplaceWith(expression =
                "textProcessingV2FinalResultPipeline(context, language, modelSelector, disableCache)",
            imports = arrayOf()))
    /**
     * Calls the v1 endpoint, which takes no language parameter. The suggested replacement needs
     * one extra language argument.
     */
    public suspend fun textProcessingFinalResultPipeline(
        context: String?,
        modelSelector: ModelSelector,
        disableCache: Boolean,
    ): String {
        val requestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/text-processing/final-result-pipeline")
            // The same selector is sent under both key names, so truecasing and punctuation cannot
            // be given different selectors through this method.
            addModelSelector(modelSelector, keyName =
                    "truecasingModelSelector")
            addModelSelector(modelSelector, keyName =
                    "punctuationModelSelector")
            disableCache(disableCache)
        }
        requestBuilder.setBody(context)
        requestBuilder.contentType(ContentType.Text.Plain)
        requestBuilder.accept(ContentType.Text.Plain)
        requestBuilder.withAccessToken()
        val statement =
                RequestStatements.createStatement(requestBuilder, HttpMethod.Post, requestBuilder, client)
        return statement.execute().bodyAsText()
    }

    public suspend fun textProcessingV2FinalResultPipeline(
        context: String?,
        language: Language,
        modelSelector: ModelSelector,
        disableCache: Boolean,
    ): String {
        val requestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v2/text-processing/final-result-pipeline")
            // The enum constant's name is sent in lower case, e.g. a constant named ABC is sent as
            // abc. Renaming a constant changes the query value.
            parameter("language", language.name.lowercase())
            addModelSelector(modelSelector, keyName =
                    "truecasingModelSelector")
            addModelSelector(modelSelector, keyName =
                    "punctuationModelSelector")
            disableCache(disableCache)
        }
        requestBuilder.setBody(context)
        requestBuilder.contentType(ContentType.Text.Plain)
        requestBuilder.accept(ContentType.Text.Plain)
        requestBuilder.withAccessToken()
        val statement =
                RequestStatements.createStatement(requestBuilder, HttpMethod.Post, requestBuilder, client)
        return statement.execute().bodyAsText()
    }

    public suspend fun topicsV1Scores(request: ScoresRequestV1?, modelSelector: ModelSelector):
            ScoresResponseV1 {
        val requestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/models/topics/version/1/scores")
            // Only the default key name is used here, unlike in the text-processing calls.
            addModelSelector(modelSelector)
        }
        requestBuilder.setBody(request)
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.accept(ContentType.Application.Json)
        requestBuilder.withAccessToken()
        val statement =
                RequestStatements.createStatement(requestBuilder, HttpMethod.Post, requestBuilder, client)
        // The JSON reply is decoded into ScoresResponseV1. A reply that cannot be converted to
        // that type makes this call throw.
        return statement.execute().body<ScoresResponseV1>()
    }
}
