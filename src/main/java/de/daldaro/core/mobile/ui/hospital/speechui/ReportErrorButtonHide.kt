/*
 * Waits for ReportErrorButtonHideDelay and then sets the flag to false, unless the coroutine is
 * cancelled first.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideReportErrorButtonAfterDelay(showDialog: MutableState<Boolean>) {
    delay(ReportErrorButtonHideDelay)
    showDialog.value = false
}
