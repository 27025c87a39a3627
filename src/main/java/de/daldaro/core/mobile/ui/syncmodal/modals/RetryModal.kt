/*
 * Asks the user whether to retry downloading an incoming resource. It uses the same BaseModal
 * structure as the delete dialog, but its confirm button is a primary action rather than a
 * destructive one. It holds no state and sends every choice upward through onAction.
 */
package de.daldaro.core.mobile.ui.syncmodal.modals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sync_modal_retry_modal_body
import de.daldaro.core.mobile.generated.resources.sync_modal_retry_modal_button_abort
import de.daldaro.core.mobile.generated.resources.sync_modal_retry_modal_button_confirm
import de.daldaro.core.mobile.generated.resources.sync_modal_retry_modal_title
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction
import de.daldaro.core.mobile.ui.syncmodal.data.SyncConfirmationModal
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * incoming supplies both the label shown to the user and the resource that is handed back when the
 * retry is confirmed.
 */
@Composable
internal fun RetryModal(
    incoming: SyncConfirmationModal.RetryIncoming,
    onAction: (SyncModalAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title is formatted with incoming.label. Dismissing the modal and pressing abort both
    // send CancelModal, so only the primary button starts a retry, by emitting
    // RetryDownloadConfirmed.
    BaseModal(
        modifier = modifier,
        title = Res.string.sync_modal_retry_modal_title.toUiText(incoming.label).resolve(),
        onClose = { onAction(SyncModalAction.CancelModal) },
        actions =
            listOf(
                ModalAction.Cancel(
                    text = Res.string.sync_modal_retry_modal_button_abort.toUiText().resolve(),
                    action = { onAction(SyncModalAction.CancelModal) },
                ),
                ModalAction.Primary(
                    text = Res.string.sync_modal_retry_modal_button_confirm.toUiText().resolve(),
                    action = {
                        onAction(SyncModalAction.RetryDownloadConfirmed(incoming.resource))
                    },
                ),
            ),
    ) {
        // The body is passed as BaseModal's trailing content lambda and is formatted with the same
        // label as the title.
        TitleSmall(Res.string.sync_modal_retry_modal_body.toUiText(incoming.label).resolve())
    }
}
