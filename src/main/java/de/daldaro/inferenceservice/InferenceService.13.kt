package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.topics.TopicsRequestV1
import de.daldaro.inferenceservice.models.topics.TopicsResponseV1
import de.daldaro.inferenceservice.models.transcriber.ASRMode
import de.daldaro.inferenceservice.models.transcriber.AudioFormat
import de.daldaro.inferenceservice.models.transcriber.TranscriberResponseV1

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Request paths are relative, so the client must already be configured with the host to send them
 * to.
 */
public class InferenceService(
    private val client: HttpClient,
) {
    /**
     * Extract topics.
     *
     * @return Response to a successful topics request.
     */
    public suspend fun topicsV1Topics(request: TopicsRequestV1?, modelSelector: ModelSelector?): TopicsResponseV1 {
        val response: HttpResponse = client.post("/v1/models/topics/version/1/topics") {
            addModelSelector(modelSelector)
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            this.withAccessToken()
        }
        return response.body() as TopicsResponseV1
    }

    /**
     * Transcribe audio to text.
     *
     * @return The response containing the transcription.
     */
    public suspend fun transcriberTranscribeV1WithCacheResponse(
        audioData: ByteArray?,
        audioFormat: AudioFormat?,
        modelSelector: ModelSelector?,
        asrMode: ASRMode?,
        language: String?,
        disableCache: Boolean
    ): WithCacheResponse<TranscriberResponseV1> {
        val response: HttpResponse = client.post("/v1/models/transcriber/version/1/transcribe") {
            addModelSelector(modelSelector)
            disableCache(disableCache)
            // A null argument leaves that query parameter out. Otherwise its toString() text is
            // sent.
            parameter("audioFormat", audioFormat)
            parameter("language", language)
            parameter("asrMode", asrMode)
            setBody(audioData)
            // The audio is sent as raw bytes rather than JSON, though the reply is still JSON.
            contentType(ContentType.Application.OctetStream)
            accept(ContentType.Application.Json)
            this.withAccessToken()
        }
        // Each of the three response headers is required: a missing one makes the !! throw a
        // NullPointerException after the request has succeeded. Any x-from-cache value other than
        // "true", in any letter case, is read as false.
        return WithCacheResponse<TranscriberResponseV1>(
            modelName=response.headers["x-model-name"]!!,
            modelVersion=response.headers["x-model-version"]!!,
            fromCache=response.headers["x-from-cache"]!!.toBoolean(),
            body=response.body() as TranscriberResponseV1
        )
    }

}
