package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.multipartupload.InferenceAssetsUploadFinishResponseV1
import de.daldaro.inferenceservice.models.multipartupload.InferenceAssetsUploadStartResponseV1
import de.daldaro.inferenceservice.models.multipartupload.InferenceAssetsUploadUploadChunkResponseV1
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import unnamed.HttpStatements

public class InferenceService {
    /**
     * Installing JSON content negotiation lets each call decode its typed response with body().
     * Without it, body() cannot convert the JSON replies.
     */
    private val client: HttpClient = HttpClient {
        install(ContentNegotiation) {
            json()
        }
    }

    
    public suspend fun inferenceAssetsUploadV1Finish(
        assetId: String,
    ): InferenceAssetsUploadFinishResponseV1 {
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/inference-assets-upload/version/1/finish")
            // The asset is identified only by this query parameter. No body is set, despite the
            // JSON content type.
            parameter("assetId", assetId)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        val response = HttpStatements.prepareRequest(request, HttpMethod.Post, request, client).execute()

        // body() decodes into the declared return type, so a reply whose JSON does not match that
        // type fails here.
        return response.call.body()
    }

    
    public suspend fun inferenceAssetsUploadV1Start(
        
    ): InferenceAssetsUploadStartResponseV1 {
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/inference-assets-upload/version/1/start")
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        val response = HttpStatements.prepareRequest(request, HttpMethod.Post, request, client).execute()

        return response.call.body()
    }

    
    public suspend fun inferenceAssetsUploadV1UploadChunk(
        assetId: String,
        chunkIndex: Long,
        payload: ByteArray,
    ): InferenceAssetsUploadUploadChunkResponseV1 {
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/inference-assets-upload/version/1/upload-chunk")
            parameter("assetId", assetId)
            parameter("chunkIndex", chunkIndex)
            // The chunk is sent as raw bytes labelled octet-stream, not as JSON. assetId and
            // chunkIndex travel as query parameters, not in the body.
            setBody(payload)
            contentType(ContentType.Application.OctetStream)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        val response = HttpStatements.prepareRequest(request, HttpMethod.Post, request, client).execute()

        return response.call.body()
    }

    
}
