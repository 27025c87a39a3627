/*
 * Defines the actions the data sync screen can send: five parameterless view actions, plus Retry
 * and Remove, which each carry an entry id.
 */
package de.daldaro.core.mobile.settings.subscreens.datasync

import de.daldaro.core.viewmodel.ViewAction

sealed interface DataSyncAction : ViewAction {
    data object ViewAll : DataSyncAction

    data object ViewPending : DataSyncAction

    data object ViewSynced : DataSyncAction

    data object ViewError : DataSyncAction

    data object ViewRunning : DataSyncAction

    data class Retry(
        val id: String,
    ) : DataSyncAction

    data class Remove(
        val id: String,
    ) : DataSyncAction
}
