/*
 * A sealed set of view actions that the sync modal sends to its handler, each carrying the ids or
 * the resource it targets. Requested and Confirmed variants are separate types, so a handler can
 * tell them apart.
 */
package de.daldaro.core.mobile.ui.syncmodal

import de.daldaro.core.shared.refresh.RefreshableResource
import de.daldaro.core.viewmodel.ViewAction

/**
 * Because the interface is sealed, a handler can match every variant exhaustively.
 */
sealed interface SyncModalAction : ViewAction {
    data object CancelModal : SyncModalAction
    data class DeleteAllErrorSyncablesRequested(
        val ids: List<String>,
    ) : SyncModalAction

    data class RetryDownloadConfirmed(
        val resource: RefreshableResource,
    ) : SyncModalAction

    data class RetryDownloadRequested(
        val resource: RefreshableResource,
    ) : SyncModalAction

    data class RetrySyncablesConfirmed(
        val ids: List<String>,
    ) : SyncModalAction

    data class DeleteSyncableRequested(
        val id: String,
    ) : SyncModalAction

    data class DeleteSyncablesConfirmed(
        val ids: List<String>,
    ) : SyncModalAction
}
