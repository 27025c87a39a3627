/*
 * Downloads a file over HTTP with Ktor into an okio path, either as one streaming request or as a
 * resumable series of byte-range requests. Both download functions catch ClientRequestException
 * and rethrow whatever handleS3Error returns, so callers see the matched S3 failures as
 * RetryableRuntimeException. The ranged download appends to any existing file and starts at that
 * file's current size, so a later call continues where an earlier one stopped.
 */
package de.daldaro.core.mobile.util

import de.daldaro.core.shared.util.RetryableRuntimeException
import de.daldaro.util.getFileSizeOrZero
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.isEmpty
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.readRemaining
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use

// Turns S3 error responses that are worth retrying into a RetryableRuntimeException
suspend fun ClientRequestException.handleS3Error(): Exception {
    // Only 400 and 403 responses have their body read, and the match is by substring of the XML
    // error body. Every other status returns the original exception unchanged.
    return if (response.status == HttpStatusCode.BadRequest) {
        val bodyText = response.bodyAsText()
        when {
            bodyText.contains("<Error><Code>ExpiredToken</Code><Message>The provided token has expired.</Message>") -> {
                RetryableRuntimeException("S3 presigned URL expired", this)
            }

            bodyText.contains("<Error><Code>RequestTimeout</Code><Message>Your socket connection to the server was not read from or written to within the timeout period. Idle connections will be closed.</Message>") -> {
                RetryableRuntimeException("Idle connection closed", this)
            }

            else -> {
                this
            }
        }
    } else if (response.status == HttpStatusCode.Forbidden) {
        val bodyText = response.bodyAsText()
        when {
            bodyText.contains("<Error><Code>AccessDenied</Code><Message>Request has expired</Message>") -> {
                RetryableRuntimeException("S3 presigned URL expired", this)
            }

            else -> {
                this
            }
        }
    } else {
        this
    }
}

suspend fun HttpClient.downloadEntireFile(
    fileSystem: FileSystem,
    file: Path,
    url: String,
) {
    // The file is deleted first because the sink below appends, so a leftover file would keep its
    // old bytes ahead of the new ones.
    if (fileSystem.exists(file)) {
        fileSystem.delete(file)
    }
    // The parent directories are created before the sink is opened, and the non-null assertion
    // throws if the path has no parent.
    fileSystem.createDirectories(file.parent!!)
    try {
        fileSystem.appendingSink(file).buffer().use { outputStream ->
            prepareGet { url(url) }.execute { response ->
                val responseData = response.call.body<ByteReadChannel>()
                while (!responseData.isClosedForRead) {
                    // Takes up to 1024 * 100 = 102400 bytes per packet and writes all of it before
                    // reading again.
                    val buffer = responseData.readRemaining(1024 * 100)
                    while (!buffer.isEmpty) {
                        val bytes = buffer.readBytes()
                        outputStream.write(bytes)
                    }
                }
            }
        }
    } catch (ex: ClientRequestException) {
        throw ex.handleS3Error()
    }
}

suspend fun HttpClient.downloadFile(
    fileSystem: FileSystem,
    file: Path,
    url: String,
    contentLength: Long,
    chunkSize: Flow<Long>,
    onDownload: suspend (bytesSentTotal: Long, contentLength: Long) -> Unit,
    onChunkDownload: suspend (chunkSize: Long, duration: Duration) -> Unit,
) {
    // The existing file size is the resume offset. For a 1000-byte file with 400 bytes already on
    // disk, ranges start at byte 400 and progress is reported out of 600.
    val previouslyDownloadedBytes = fileSystem.getFileSizeOrZero(file)
    var downloadedTotal = previouslyDownloadedBytes
    // lastByte is an inclusive index. A contentLength of 0 gives -1, so the loop is skipped and
    // only the final onDownload runs.
    val lastByte = contentLength - 1
    fileSystem.createDirectories(file.parent!!)
    fileSystem.appendingSink(file).buffer().use { outputStream ->
        val buffer = ByteArray(1024 * 100)
        while (downloadedTotal <= lastByte) {
            // The flow's first value is collected again for every request, so the chunk size can
            // change between chunks.
            val nextChunk = chunkSize.first()
            // Range ends are inclusive. At offset 400 with a chunk of 250 and lastByte 999, the
            // request is bytes=400-649, and the last range is clamped to lastByte.
            val to = minOf(downloadedTotal + nextChunk - 1, lastByte)
            // Only the ranged request itself is mapped through handleS3Error
            val timePassed = try {
                val startMark = TimeSource.Monotonic.markNow()
                prepareGet {
                    url(url)
                    header(HttpHeaders.Range, "bytes=$downloadedTotal-$to")
                }.execute { response ->
                    val responseData = response.call.body<ByteReadChannel>()
                    while (!responseData.isClosedForRead) {
                        // The 100 KiB array is reused for every read, and a result of -1 means end
                        // of stream.
                        val bytesRead = responseData.readAvailable(buffer, 0, buffer.size)
                        if (bytesRead == -1) {
                            break
                        } else {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                }
                // The measured time covers the whole request, including the writes into the
                // buffered sink.
                startMark.elapsedNow()
            } catch (ex: ClientRequestException) {
                throw ex.handleS3Error()
            }
            // Only non-final chunks report their timing and advance downloadedTotal, and they
            // advance it by the requested chunk size rather than by the bytes counted while
            // reading. The last range just leaves the loop.
            if (to < lastByte) {
                onChunkDownload(nextChunk, timePassed)
                downloadedTotal += nextChunk
                onDownload(downloadedTotal - previouslyDownloadedBytes, contentLength - previouslyDownloadedBytes)
            } else {
                break
            }
        }
    }
    // This progress call runs once after the sink is closed, with both arguments equal to the
    // bytes this call had to fetch.
    onDownload(contentLength - previouslyDownloadedBytes, contentLength - previouslyDownloadedBytes)
}
