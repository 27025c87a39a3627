package de.daldaro.core.mobile.print

/**
 * Abstraction over Android's system print framework.
 */
interface SystemPrintManager {
    /**
     * Open the system print dialog for a file.
     *
     * @param filePath Path to a file on disk.
     * @param jobName Name of the print job.
     * @param landscape If true, asks the system for an A4 landscape sheet; otherwise A4 portrait.
     */
    fun requestFilePrint(filePath: String, jobName: String, landscape: Boolean = false)
}
