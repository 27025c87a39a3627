/*
 * Shows a confirmation dialog before syncables are deleted. It is built on BaseModal with an abort
 * action and a destructive action marked by a trash icon. The dialog keeps no state of its own and
 * reports each user choice upward through onAction.
 */
package de.daldaro.core.mobile.ui.syncmodal.modals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sync_modal_discard_modal_body
import de.daldaro.core.mobile.generated.resources.sync_modal_discard_modal_button_abort
import de.daldaro.core.mobile.generated.resources.sync_modal_discard_modal_button_confirm
import de.daldaro.core.mobile.generated.resources.sync_modal_discard_modal_title
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction
import de.daldaro.core.mobile.ui.syncmodal.data.SyncConfirmationModal
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Trash

/**
 * Takes the pending delete confirmation, whose ids are sent back unchanged if the user confirms,
 * and passes modifier straight to BaseModal.
 */
@Composable
internal fun DiscardModal(
    confirmation: SyncConfirmationModal.ShowDeleteSyncableConfirmation,
    onAction: (SyncModalAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Closing the modal and pressing abort both emit CancelModal, so the caller sees a single
    // cancel path. Only the destructive action emits DeleteSyncablesConfirmed, carrying
    // confirmation.ids.
    BaseModal(
        modifier = modifier,
        title = Res.string.sync_modal_discard_modal_title.toUiText().resolve(),
        onClose = { onAction(SyncModalAction.CancelModal) },
        actions =
            listOf(
                ModalAction.Cancel(
                    text = Res.string.sync_modal_discard_modal_button_abort.toUiText().resolve(),
                    action = { onAction(SyncModalAction.CancelModal) },
                ),
                ModalAction.Destructive(
                    text = Res.string.sync_modal_discard_modal_button_confirm.toUiText().resolve(),
                    icon = DaldaroIcons.Trash,
                    action = {
                        onAction(SyncModalAction.DeleteSyncablesConfirmed(confirmation.ids))
                    },
                ),
            ),
    ) {
        // The body string takes no format arguments, so the dialog text does not name the items
        // being deleted.
        TitleSmall(Res.string.sync_modal_discard_modal_body.toUiText().resolve())
    }
}
