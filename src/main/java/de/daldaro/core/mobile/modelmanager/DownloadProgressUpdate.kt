/*
 * Carries byte counts of one model file's download progress.
 */
package de.daldaro.core.mobile.modelmanager

data class DownloadProgressUpdate(
    val modelName: String,
    val fileName: String,
    val totalBytes: Long,
    val currentBytes: Long,
)
