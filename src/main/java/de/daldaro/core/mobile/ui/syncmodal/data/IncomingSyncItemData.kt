/*
 * Holds the data for one incoming sync row: an icon, a title, an upper and a lower info text, a
 * three-state status, and the SyncModalAction for a click.
 */
package de.daldaro.core.mobile.ui.syncmodal.data

import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction
import de.daldaro.core.mobile.ui.uitext.UiText

data class IncomingSyncItemData(
    val onClickAction: SyncModalAction,
    val icon: ImageVector,
    val title: UiText,
    val upperInfo: UiText?,
    val lowerInfo: UiText,
    val status: Status,
) {
    enum class Status {
        UP_TO_DATE,
        UPDATING,
        ERROR,
    }
}
