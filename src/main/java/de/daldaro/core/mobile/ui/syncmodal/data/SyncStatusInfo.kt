/*
 * Sealed set of three status messages, where Warning is the only one that also carries a title.
 */
package de.daldaro.core.mobile.ui.syncmodal.data

import de.daldaro.core.mobile.ui.uitext.UiText

sealed interface SyncStatusInfo {
    data class Info(val message: UiText) : SyncStatusInfo

    data class Warning(val message: UiText, val title: UiText) : SyncStatusInfo

    data class AllSuccessfullyUploaded(val message: UiText) : SyncStatusInfo
}
