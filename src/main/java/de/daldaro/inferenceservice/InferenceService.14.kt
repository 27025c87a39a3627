package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.transcriber.ASRMode
import de.daldaro.inferenceservice.models.transcriber.AudioFormat
import de.daldaro.inferenceservice.models.transcriber.TranscriberResponseV1
import de.daldaro.inferenceservice.models.truecasing.TruecasingRequestV1
import de.daldaro.inferenceservice.models.truecasing.TruecasingResponseV1
import de.daldaro.modelinference.asr.transcriber.ASRParams
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class InferenceService(
    httpClient: HttpClient,
    accessTokenProvider: suspend () -> String,
    baseUrl: String = "https://inference.ml.api.example/",
) {
    
    private val client: HttpClient

    /**
     * Posts audio and entities as multipart and returns the body together with model name, model
     * version and cache flag from response headers.
     */
    suspend fun transcriberTranscribeV2WithCacheResponse(
        audioData: ByteArray,
        audioFormat: AudioFormat,
        modelSelector: ModelSelector,
        asrMode: ASRMode,
        language: String,
        namedEntities: List<ASRParams.NamedEntity>,
        disableCache: Boolean,
    ): WithCacheResponse<TranscriberResponseV1> {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("/v1/models/transcriber/version/1/transcribe-v2")
        builder.addModelSelector(modelSelector)
        builder.disableCache(disableCache)
        // Ktor sends query values via toString(), so enums go as whatever their toString()
        // returns.
        builder.parameter("audioFormat", audioFormat)
        builder.parameter("language", language)
        builder.parameter("asrMode", asrMode)
        builder.setBody(
          MultiPartFormDataContent(
            formData {
              // The entities travel as one JSON-encoded text field, not as separate parts; an
              // empty list is sent as "[]".
              append(
                "namedEntities",
                Json.encodeToString(
                  ListSerializer(ASRParams.NamedEntity.serializer()),
                  namedEntities,
                ),
              )
              append(
                "audioData",
                audioData,
                Headers.build {
                  // The filename is fixed whatever audioFormat is; the format travels only as the
                  // audioFormat query parameter.
                  append(HttpHeaders.ContentDisposition, "filename=audio.wav")
                  append(HttpHeaders.ContentType, ContentType.Application.OctetStream.toString())
                },
              )
            },
          ),
        )
        builder.accept(ContentType.Application.Json)
        builder.withAccessToken()
        val response = client.post(builder)
        // Each of these headers is required: a missing one throws NullPointerException.
        // x-from-cache counts as true only for "true" in any letter case; any other value gives
        // false.
        return WithCacheResponse(
          response.headers["x-model-name"]!!,
          response.headers["x-model-version"]!!,
          response.headers["x-from-cache"]!!.toBoolean(),
          response.call.bodyNullable(io.ktor.util.reflect.typeInfo<TranscriberResponseV1>()) as TranscriberResponseV1,
        )
    }

    /**
    *     Truecasing inference.
    *     Returns a [TruecasingResponseV1].
    */
    suspend fun truecasingV1Predict(request: TruecasingRequestV1, modelSelector: ModelSelector): TruecasingResponseV1 {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("/v1/models/truecasing/version/1/predict")
        builder.addModelSelector(modelSelector)
        builder.setBody(request)
        builder.contentType(ContentType.Application.Json)
        builder.accept(ContentType.Application.Json)
        builder.withAccessToken()
        val response = client.post(builder)
        // Casting to the non-null type throws if the body decodes to null.
        return response.call.bodyNullable(io.ktor.util.reflect.typeInfo<TruecasingResponseV1>()) as TruecasingResponseV1
    }
}
