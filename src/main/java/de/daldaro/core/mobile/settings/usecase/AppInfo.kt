/*
 * Holds app details for display; GetAppInfoUseCase fills most unavailable values with "-".
 */
package de.daldaro.core.mobile.settings.usecase

data class AppInfo(
    val organization: String?,
    val version: String,
    val buildNumber: String,
    val buildType: String?,
    val bundleId: String,
    val lastAppUpdate: String,
    val timeZone: String
)
