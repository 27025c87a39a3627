/*
 * Shows the manager's recorded hands-free entries in a modal and lets the user delete one or all
 * of them. Deletions run as coroutines in a scope tied to this composable, and the modal asks to
 * close once the list is empty.
 */
package de.daldaro.core.mobile.inspection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.mobile.ui.modal.BaseModal

@Composable
fun HandsfreeRecordingsListOverlay(
    manager: HandsfreeItemManager,
    onRequestClose: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Starting at null rather than an empty list keeps the close effect below from firing before
    // the flow's first emission.
    val handsfreeResults by manager.items().collectAsState(initial = null)

    // Close the overlay once no recordings are left
    LaunchedEffect(handsfreeResults, onRequestClose) {
        if (handsfreeResults?.isEmpty() == true) {
            onRequestClose()
        }
    }

    BaseModal(
        onRequestClose,
        true,
        title = "Aufgezeichnete Freihandeinträge",
    ) {
        // Until the first emission arrives, an empty list is shown.
        HandsfreeRecordingsList(
            handsfreeResults.orEmpty(),
            {
                scope.launchUserAction("delete-handsfree-item") {
                    manager.deleteResult(it)
                }
            },
            {
                scope.launchUserAction("delete-all-handsfree-items") {
                    manager.deleteAllResults()
                }
            },
        )
    }
}

/**
 * Preview using PreviewHandsfreeItemManager and a close callback that does nothing.
 */
@Composable
private fun HandsfreeRecordingsListOverlayPreview() {
    val manager = remember { PreviewHandsfreeItemManager() }
    HandsfreeRecordingsListOverlay(manager) {}
}
