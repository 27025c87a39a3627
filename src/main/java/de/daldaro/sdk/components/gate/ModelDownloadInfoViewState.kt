/*
 * Holds the connectivity flag that ModelDownloadGate reads to choose between its offline warning
 * and ModelDownloadInfo.
 */
package de.daldaro.sdk.components.gate

data class ModelDownloadInfoViewState(
  val isOnline: Boolean,
)
