/*
 * Uploads speech recordings and their metadata to a recordings API over HTTP. Each upload first
 * obtains an upload URL. Generic and name recordings get one through a JSON POST with the
 * metadata, and uploadRecording then PUTs the whole recording to that URL. Large generic
 * recordings can instead go through uploadGenericRecordingMultiPart, which starts an upload,
 * requests a URL per chunk, PUTs each chunk and finishes by reporting every part's ETag. All API
 * calls except the PUTs to upload URLs carry an access token from the authentication manager.
 */
package de.daldaro.core.mobile.speech.recording.upload

import de.daldaro.audio.concatAndMaterializeBytes
import de.daldaro.core.mobile.speech.recording.NameRecordingMetadata
import de.daldaro.core.mobile.speech.recording.RecordingMetadata
import de.daldaro.core.mobile.util.handleS3Error
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.util.sha256
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature
import de.daldaro.core.shared.util.toHexString
import de.daldaro.core.shared.util.withAccessToken
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.accept
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.content.ByteArrayContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.serialization.Serializable

/**
 * 5 * 1024 * 1024 = 5,242,880 bytes; this is both the default part size and the smallest part size
 * the multipart upload will use.
 */
private const val MIN_MULTI_PART_UPLOAD_SIZE = 5 * 1024 * 1024

class RecordingsUpload(
    val authenticationManager: AuthenticationManager,
    httpClient: HttpClientProvider,
    customRecordingUploadEndpoints: RecordingsUploadEndpoints? = null
) {
    /**
     * The default applies when no custom endpoints are given or when their upload endpoint is
     * null.
     */
    private val genericRecordingUploadEndpoint = customRecordingUploadEndpoints?.recordingUploadEndpoint
        ?: "https://api.recordings.example/v1/generic-recording-upload"
    /**
     * Also the base URL for the "part" and "complete" sub-paths in the multipart flow.
     */
    internal val genericRecordingMultiPartUploadEndpoint = customRecordingUploadEndpoints?.recordingMultiPartUploadEndpoint
        ?: "https://api.recordings.example/v1/generic-recording-multi-part-upload"
    internal val httpClient = httpClient.config { applyJsonFeature() }

    @Serializable
    data class GenericRecordingUploadResponse(val uploadUrl: String)

    @Serializable
    data class GenericRecordingUploadRequest(
        val language: String,
        val industry: String,
        val organization: String,
        val source: String,
        val speakerId: SpeakerId,
        val duration: Long,
        val transcription: String,
        val labels: Map<String, String>,
    )

    @Serializable
    data class GenericRecordingMultiPartUploadResponse(val recordingId: String, val uploadId: String)

    @Serializable
    data class GenericRecordingCompleteMultipartUploadRequest(
        val recordingId: String,
        val uploadId: String,
        val parts: List<UploadedPart>,
    ) {
        /**
         * Pairs a part number with the ETag header returned when that part was PUT.
         */
        @Serializable
        data class UploadedPart(val partNumber: Int, val entityTag: String)
    }

    @Serializable
    data class GenericRecordingUploadPartRequest(val recordingId: String, val uploadId: String, val partNumber: Int)

    @Serializable data class NameRecordingUploadRequest(
        val language: String,
        val industry: String,
        val source: String,
        val duration: Long,
        val transcription: String,
        val labels: Map<String, String>,
    )

    @Serializable data class NameRecordingUploadResponse(val uploadUrl: String)

    /**
     * For example, dataset "name-recordings" and id "abc" give the SHA-256 hex of
     * "name-recordings-abc", so the same recording id yields different hashes in different
     * datasets.
     */
    private fun createRecordingDeduplicationIdForEndpoint(dataset: String, recordingId: String): String {
        val deduplicationId = "$dataset-$recordingId"
        return sha256(deduplicationId).toHexString()
    }

    /**
     * Duration is sent in whole milliseconds, so 1.5 s becomes 1500. Map plus lets the two added
     * labels replace any caller labels with the same keys.
     */
    private fun RecordingMetadata.toRequest() =
        GenericRecordingUploadRequest(
            language = language,
            industry = industry,
            organization = organization,
            source = source,
            speakerId = speakerId,
            duration = duration.inWholeMilliseconds,
            transcription = transcription,
            labels = labels + mapOf(
                "recordings/recorded-at" to recordedAt.toString(),
                "recordings/deduplication-hash" to createRecordingDeduplicationIdForEndpoint("generic-recordings", this.id),
            ),
        )

    /**
     * The returned URL is meant for uploadRecording.
     */
    suspend fun createGenericRecordingUploadUrl(recordingMetadata: RecordingMetadata): String =
        httpClient.getClient().post(genericRecordingUploadEndpoint) {
            withAccessToken(authenticationManager)
            contentType(ContentType.Application.Json)
            setBody(recordingMetadata.toRequest())
        }.body<GenericRecordingUploadResponse>().uploadUrl

    suspend fun createNameRecordingUploadUrl(recordingMetadata: NameRecordingMetadata): String {
        // These labels are not sent along with name recordings
        val excludedLabels = listOf("form-session/id", "device-metadata/device-id")
        // Unlike the generic request, this one has no organization, speaker id or recorded-at
        // label. The excluded keys are filtered out before the deduplication hash is added.
        val request = NameRecordingUploadRequest(
            language = recordingMetadata.language,
            industry = recordingMetadata.industry,
            source = recordingMetadata.source,
            duration = recordingMetadata.duration.inWholeMilliseconds,
            transcription = recordingMetadata.transcription,
            labels = (
                recordingMetadata.labels.filterKeys { it !in excludedLabels }
            ) + mapOf(
                "recordings/deduplication-hash" to
                    createRecordingDeduplicationIdForEndpoint("name-recordings", recordingMetadata.id),
            ),
        )
        // Unlike the generic endpoints, this URL cannot be overridden through the constructor.
        return httpClient.getClient().post("https://api.recordings.example/v1/name-recording-upload") {
            withAccessToken(authenticationManager)
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<NameRecordingUploadResponse>().uploadUrl
    }

    /**
     * Control runs in three phases: start the upload, upload the parts one by one, and complete it
     * with the collected part list.
     */
    suspend fun uploadGenericRecordingMultiPart(wavFileContent: Flow<ByteArray>, recordingMetadata: RecordingMetadata, partSize: Int = MIN_MULTI_PART_UPLOAD_SIZE) {
        // A request for 1 MiB parts is raised to 5 MiB, while larger sizes pass through unchanged.
        val boundedPartSize = partSize.coerceIn(MIN_MULTI_PART_UPLOAD_SIZE, Int.MAX_VALUE)

        // The recordingId and uploadId returned here identify the upload in every later part and
        // complete request.
        val createResponse = httpClient.getClient().post(genericRecordingMultiPartUploadEndpoint) {
            withAccessToken(authenticationManager)
            contentType(ContentType.Application.Json)
            setBody(recordingMetadata.toRequest())
            accept(ContentType.Application.Json)
        }.body<GenericRecordingMultiPartUploadResponse>()

        // Part numbers start at 1
        var partNumber = 1
        // Flow map runs sequentially and toList collects it, so parts upload one at a time in flow
        // order and partNumber rises by one per chunk, giving 1, 2, 3, and so on.
        val parts = wavFileContent
            .chunk(boundedPartSize)
            .map { part ->
                val currentPartNumber = partNumber++
                val partUploadUrl = httpClient.getClient().post(
                    URLBuilder(genericRecordingMultiPartUploadEndpoint).appendPathSegments("part").build(),
                ) {
                    // Each part needs its own URL from the part endpoint before its bytes can be
                    // sent.
                    withAccessToken(authenticationManager)
                    contentType(ContentType.Application.Json)
                    setBody(
                        GenericRecordingUploadPartRequest(
                            recordingId = createResponse.recordingId,
                            uploadId = createResponse.uploadId,
                            partNumber = currentPartNumber,
                        ),
                    )
                    accept(ContentType.Application.Json)
                }.body<GenericRecordingUploadResponse>().uploadUrl
                // The PUT goes to the returned URL without an access token. The server's ETag for
                // the part is read from the response headers.
                val entityTag = httpClient.getClient().put(partUploadUrl) {
                    setBody(ByteArrayContent(part))
                }.headers[HttpHeaders.ETag]
                // A missing ETag throws IllegalStateException, which stops collection, so the
                // complete request is never sent.
                currentPartNumber to checkNotNull(entityTag)
            }
            .toList()

        // Sends every part number with its ETag so the server can assemble the recording.
        httpClient.getClient().post(
            URLBuilder(genericRecordingMultiPartUploadEndpoint).appendPathSegments("complete").build(),
        ) {
            withAccessToken(authenticationManager)
            contentType(ContentType.Application.Json)
            setBody(
                GenericRecordingCompleteMultipartUploadRequest(
                    recordingId = createResponse.recordingId,
                    uploadId = createResponse.uploadId,
                    parts = parts.map { (partNumber, entityTag) ->
                        GenericRecordingCompleteMultipartUploadRequest.UploadedPart(
                            partNumber = partNumber,
                            entityTag = entityTag,
                        )
                    },
                ),
            )
            accept(ContentType.Application.Json)
        }.body<Unit>()
    }

    /**
     * Unlike the multipart path, the whole flow is concatenated into one byte array in memory and
     * sent in a single PUT.
     */
    suspend fun uploadRecording(wavFileContent: Flow<ByteArray>, uploadUrl: String) {
        try {
            httpClient.getClient().put(uploadUrl) {
                setBody(ByteArrayContent(wavFileContent.concatAndMaterializeBytes()))
            }.body<Unit>()
        } catch (e: ClientRequestException) {
            // Only client-error responses are passed through handleS3Error before being rethrown,
            // and other exceptions propagate unchanged.
            throw e.handleS3Error()
        }
    }
}
