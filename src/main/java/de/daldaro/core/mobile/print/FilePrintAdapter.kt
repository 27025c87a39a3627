/*
 * Sends an existing file to the Android print framework unchanged. onLayout reports a document
 * with an unknown page count. onWrite copies the file's raw bytes into the destination descriptor
 * that the framework supplies. Both methods check the cancellation signal, and onWrite reports
 * finished, cancelled or failed through its callback.
 */
package de.daldaro.core.mobile.print

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import unnamed.PathAndResourceUtils

/**
 * The uri value is used as a plain filesystem path to build a File and is not parsed as a URI.
 */
internal class FilePrintAdapter(private val uri: String) : PrintDocumentAdapter() {

    /**
     * Swallows any exception from closing, so a close failure in the finally block cannot hide the
     * result already reported to the callback.
     */
    private fun closeQuietly(closeable: AutoCloseable) {
        try {
            PathAndResourceUtils.closeResource(closeable)
        } catch (e: Exception) {
        }
    }

    private fun pipeToOutput(
        inputStream: FileInputStream,
        outStream: FileOutputStream,
        cancellationSignal: CancellationSignal
    ) {
        // Copies in 4096-byte chunks. The loop ends at end of stream, when read returns -1, or as
        // soon as cancellation is seen, which can leave the destination partly written.
        val buffer = ByteArray(4096)
        var bytesRead: Int
        // Read file data in a loop and write it to the output stream
        while (inputStream.read(buffer).also { bytesRead = it } >= 0 && !cancellationSignal.isCanceled) {
            outStream.write(buffer, 0, bytesRead)
        }
    }

    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle
    ) {
        // Check if the job has been cancelled
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }

        // Define information about the print document
        val info = PrintDocumentInfo.Builder("file_print")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()

        // Notify the framework that the layout pass is finished
        callback.onLayoutFinished(info, oldAttributes != newAttributes)
    }

    override fun onWrite(
        pages: Array<PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        // A missing file fails the write before any stream is opened, so the early return leaves
        // nothing to close.
        val file = File(uri)
        if (!file.exists()) {
            callback.onWriteFailed("File not found: $uri")
            return
        }

        val inputStream = file.inputStream()
        val outStream = FileOutputStream(destination.fileDescriptor)

        try {
            pipeToOutput(inputStream, outStream, cancellationSignal)

            // Cancellation is checked again because the copy loop exits the same way whether it
            // reached the end or was cancelled.
            if (cancellationSignal.isCanceled) {
                callback.onWriteCancelled()
            } else {
                // Reports the whole file as written, whatever page ranges were requested.
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        } catch (e: Exception) {
            callback.onWriteFailed(e.message)
        } finally {
            closeQuietly(inputStream)
            closeQuietly(outStream)
        }
    }
}
