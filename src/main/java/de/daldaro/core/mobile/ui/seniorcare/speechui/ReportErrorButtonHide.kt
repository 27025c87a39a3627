/*
 * Waits ReportErrorButtonHideDelay, then sets the given dialog flag to false, closing it.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideReportErrorAfterDelay(
    showDialog: MutableState<Boolean>
) {
    delay(ReportErrorButtonHideDelay)
    showDialog.value = false
}
