/*
 * Models the sync modal's screen state as a sealed type: either Loading, or Content holding an
 * outgoing page, an incoming page and the confirmation modal currently set. Each page pairs its
 * status info with its item list, and only the outgoing page carries batch retry buttons, each
 * bundling a label, an optional icon, a style and the SyncModalAction it fires.
 */
package de.daldaro.core.mobile.ui.syncmodal

import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.syncmodal.data.IncomingSyncItemData
import de.daldaro.core.mobile.ui.syncmodal.data.OutgoingSyncItemData
import de.daldaro.core.mobile.ui.syncmodal.data.SyncConfirmationModal
import de.daldaro.core.mobile.ui.syncmodal.data.SyncStatusInfo
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.viewmodel.ViewState

/**
 * A sync modal is either still loading or showing both pages. The `when` in DaldaroSyncModal covers
 * every variant, so any new variant needs a branch there.
 */
public sealed interface SyncModalViewState : ViewState {
    /**
     * All fields are read-only vals, so changing a page or the modal means building a new
     * instance, for example via copy.
     */
    public data class Content(
        val outgoing: Outgoing,
        val incoming: Incoming,
        val currentModal: SyncConfirmationModal,
    ) : SyncModalViewState {

        public data class Incoming(
            val syncStatusInfo: List<SyncStatusInfo>,
            val syncables: List<IncomingSyncItemData>,
        ) {
            public companion object {
                /**
                 * Incoming is the second page, index 1.
                 */
                public const val PAGE_INDEX: Int = 1
            }
        }

        public data class Outgoing(
            val syncStatusInfo: List<SyncStatusInfo>,
            val syncables: List<OutgoingSyncItemData>,
            val batchRetryButtons: List<BatchRetryButton>,
        ) {

            public companion object {
                /**
                 * Outgoing is the first page, index 0; the two indexes must stay distinct.
                 */
                public const val PAGE_INDEX: Int = 0
            }

            /**
             * The icon is nullable, so a button may carry none.
             */
            public data class BatchRetryButton(
                val label: UiText,
                val icon: ImageVector?,
                val action: SyncModalAction,
                val style: DaldaroButtonStyle,
            )
        }
    }

    public data object Loading : SyncModalViewState
}
