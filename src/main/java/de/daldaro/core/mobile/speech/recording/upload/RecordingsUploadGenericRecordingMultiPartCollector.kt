/*
 * Uploads each byte array it receives as one part of a multipart upload and passes the part number
 * with its ETag downstream. For each chunk it posts the recording and upload ids and part number
 * to the "upload-part" endpoint to get a part URL, then PUTs the bytes to that URL. The part
 * number comes from a counter shared through an IntRef, so numbering carries on across emissions.
 */
package de.daldaro.core.mobile.speech.recording.upload

import de.daldaro.core.mobile.util.handleS3Error
import de.daldaro.core.shared.util.isFailure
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
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

@Suppress("unused")
class RecordingsUploadGenericRecordingMultiPartCollector(
    private val collector: FlowCollector<Pair<Int, String>>,
    private val chunkNumber: Ref.IntRef,
    private val upload: RecordingsUpload,
    private val response: RecordingsUpload.GenericRecordingMultiPartUploadResponse,
) : FlowCollector<ByteArray> {
    override suspend fun emit(value: ByteArray) {
        // Post-increment takes the current value and advances the shared counter once per chunk,
        // so every retry of this chunk reuses the same part number.
        val currentChunk = chunkNumber.element++
        // Retries up to three times unless the error is judged a definite failure
        var attempt = 0
        lateinit var part: Pair<Int, String>
        while (true) {
            try {
                val uploadResponse = upload.httpClient.getClient().post(
                    URLBuilder(upload.genericRecordingMultiPartUploadEndpoint)
                        .appendPathSegments("upload-part")
                        .build(),
                ) {
                    withAccessToken(upload.authenticationManager)
                    contentType(ContentType.Application.Json)
                    setBody(
                        RecordingsUpload.GenericRecordingUploadPartRequest(
                            recordingId = response.recordingId,
                            uploadId = response.uploadId,
                            partNumber = currentChunk,
                        ),
                    )
                    accept(ContentType.Application.Json)
                }.body<RecordingsUpload.GenericRecordingUploadResponse>()

                part = try {
                    val partUploadResponse = upload.httpClient.getClient().put(uploadResponse.uploadUrl) {
                        setBody(ByteArrayContent(value))
                    }
                    // A response without an ETag throws here and then goes through the same retry
                    // check as network errors.
                    val etag = partUploadResponse.headers[HttpHeaders.ETag] ?: error("ETag header not found")
                    currentChunk to etag
                } catch (e: ClientRequestException) {
                    // Client errors from the PUT are rethrown in the form handleS3Error builds,
                    // before the retry check below.
                    throw e.handleS3Error()
                }
                break
            } catch (e: Throwable) {
                // Cancellation is rethrown at once so a cancelled coroutine is never retried.
                if (e is CancellationException) {
                    throw e
                }
                // Failures at attempts 0, 1 and 2 loop again with no delay, and a fourth failure
                // throws.
                if (attempt >= 3 || isFailure(e)) {
                    throw e
                }
                attempt++
            }
        }
        // Runs only after a successful break, so each chunk is emitted downstream once.
        collector.emit(part)
    }
}
