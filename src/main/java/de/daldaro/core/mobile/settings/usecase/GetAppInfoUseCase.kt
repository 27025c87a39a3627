/*
 * Maps each organization value emitted by the device manager to a new AppInfo. Each AppInfo joins
 * the fixed constructor values with the build number, bundle id and last-update time, which are
 * read through the init context on every emission.
 */
package de.daldaro.core.mobile.settings.usecase

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.settings.helper.getAppBuildNumber
import de.daldaro.core.mobile.settings.helper.getAppBundleId
import de.daldaro.core.mobile.settings.helper.getAppLastUpdatedAt
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.uitext.toUiTextWithShortDay
import de.daldaro.core.shared.device.CoreDeviceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class GetAppInfoUseCase(
    val version: String,
    val buildType: String?,
    private val coreDeviceManager: CoreDeviceManager,
    val daldaroInitContext: DaldaroInitContext,
    val timeZone: TimeZone,
) {
    /**
     * Placeholder for the organization, build number, bundle id or update time when any of them is
     * null or fails to resolve.
     */
    val defaultValue = "-"

    operator fun invoke(): Flow<AppInfo> {
        return coreDeviceManager.organization.map { organization ->
            // Formatted as "<time>, <date>"; any failure falls back to the default value
            val lastAppUpdate = runCatching {
                // A null timestamp falls back through the elvis; an exception from here or from
                // resolving the texts falls back through getOrDefault.
                getAppLastUpdatedAt(daldaroInitContext)
                    ?.toLocalDateTime(timeZone)
                    ?.let { localDateTime ->
                        val suitableDate = localDateTime.date.toUiTextWithShortDay().resolveAsync()
                        val suitableTime = localDateTime.time.toUiText().resolveAsync()

                        "$suitableTime, $suitableDate"
                    } ?: defaultValue
            }
                .getOrDefault(defaultValue)
            AppInfo(
                organization = organization ?: defaultValue,
                version = version,
                buildNumber = getAppBuildNumber(daldaroInitContext) ?: defaultValue,
                buildType = buildType,
                bundleId = getAppBundleId(daldaroInitContext) ?: defaultValue,
                lastAppUpdate = lastAppUpdate,
                timeZone = timeZone.id
            )
        }
    }
}
