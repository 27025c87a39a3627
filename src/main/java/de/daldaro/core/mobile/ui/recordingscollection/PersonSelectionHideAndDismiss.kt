/*
 * Suspends until the sheet finishes hiding, and only then calls the dismiss callback.
 */
package de.daldaro.core.mobile.ui.recordingscollection

import com.skydoves.flexible.core.FlexibleSheetState

internal suspend fun hideSheetAndDismiss(
    sheetState: FlexibleSheetState,
    onDismissRequest: () -> Unit,
) {
    sheetState.hide()
    onDismissRequest()
}
