/*
 * Handles a print request by wrapping the file path in a FilePrintAdapter and passing it to the
 * platform PrintManager. It presets only an A4 media size, in landscape or portrait orientation.
 */
package de.daldaro.core.mobile.print

import android.print.PrintAttributes
import android.print.PrintManager

internal class AndroidSystemPrintManager(private val printManager: PrintManager) :
    SystemPrintManager {

    override fun requestFilePrint(filePath: String, jobName: String, landscape: Boolean) {
        val adapter = FilePrintAdapter(filePath)

        val size = if (landscape) PrintAttributes.MediaSize.ISO_A4.asLandscape() else PrintAttributes.MediaSize.ISO_A4.asPortrait()

        val attributes = PrintAttributes.Builder()
            .setMediaSize(size)
            .build()

        printManager.print(jobName, adapter, attributes)
    }
}
