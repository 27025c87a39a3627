/*
 * Sealed choice of confirmation states; None is the only case with no data.
 */
package de.daldaro.core.mobile.ui.syncmodal.data

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.refresh.RefreshableResource

sealed interface SyncConfirmationModal {
    data object None : SyncConfirmationModal
    data class RetryIncoming(val label: UiText, val resource: RefreshableResource) : SyncConfirmationModal
    /**
     * Takes a list of ids, so one confirmation can cover several entries.
     */
    data class ShowDeleteSyncableConfirmation(
        val ids: List<String>,
        val title: UiText,
        val message: UiText,
    ) : SyncConfirmationModal
}
