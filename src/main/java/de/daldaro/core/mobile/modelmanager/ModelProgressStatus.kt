/*
 * Holds one progress reading: bytes so far, total bytes and throughput.
 */
package de.daldaro.core.mobile.modelmanager

data class ModelProgressStatus(
    val currentBytes: Long,
    val totalBytes: Long,
    val bytesPerSecond: Double,
)
