/*
 * Backs a settings screen with a hidden admin unlock, a one-shot URL request and a bulk upload.
 * Each call to updateAdminSettingsClickCount with true raises a counter that unlocks admin
 * settings at the threshold, and false resets it. The UI observes openUrlRequest, opens the URL,
 * then calls onUrlOpened to clear it.
 */
package de.daldaro.core.mobile.settings

import de.daldaro.core.mobile.analytics.AnalyticsImpl
import de.daldaro.core.mobile.data.form.FormEntryManager
import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManager
import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.DaldaroViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

abstract class SettingsViewModel(
    private val analytics: AnalyticsImpl,
    private val formEntryManager: FormEntryManager,
    private val daldaroRecordingsManager: DaldaroRecordingsManager,
    userActionContext: UserActionContext,
) : DaldaroViewModel<SettingsState<out SettingsData>, SettingsAction>(userActionContext) {

    companion object {
        const val ADMIN_SETTINGS_CLICK_THRESHOLD = 5
    }

    // Debug builds start with the admin settings already unlocked.
    private val adminSettingsClickCount = MutableStateFlow(if (CoreInfo.isDebugBuild) 5 else 0)
    /**
     * Emits only when the result flips: counts going from 4 to 5 emit true once, and a reset to 0
     * emits false.
     */
    val adminSettingsEnabled: Flow<Boolean> = adminSettingsClickCount.map {
        it >= ADMIN_SETTINGS_CLICK_THRESHOLD
    }.distinctUntilChanged()

    val openUrlRequest = MutableStateFlow<String?>(null)
    /**
     * Clearing to null lets the same URL be requested again, since a StateFlow does not re-emit an
     * equal value.
     */
    fun onUrlOpened() = openUrlRequest.update { null }

    fun openAdminTool(deviceId: String, org: String) {
        openUrlRequest.update { "https://admin.example/management/$org/devices/$deviceId" }
    }

    fun updateAdminSettingsClickCount(visible: Boolean) {
        when {
            // The check caps the count at the threshold, so it never grows past 5.
            visible -> if (adminSettingsClickCount.value < ADMIN_SETTINGS_CLICK_THRESHOLD) {
                adminSettingsClickCount.update { it + 1 }
            }

            else -> adminSettingsClickCount.update { 0 }
        }
    }

    /**
     * Runs the three uploads one after another, and an exception from one skips the ones after it.
     */
    suspend fun uploadAllData() {
        analytics.sendAnalytics()
        formEntryManager.upload()
        daldaroRecordingsManager.uploadRecordings(true)
    }
}
