/*
 * Holds the data for one outgoing sync row: its id, its texts, and a four-state status; the user
 * name and target entity are optional.
 */
package de.daldaro.core.mobile.ui.syncmodal.data

import de.daldaro.core.mobile.ui.uitext.UiText

data class OutgoingSyncItemData(
    val id: String,
    val userName: UiText?,
    val entityName: UiText,
    val forEntity: UiText?,
    val dateTime: UiText,
    val status: Status,
) {
    enum class Status {
        PENDING,
        SYNCED,
        SYNCING,
        ERROR,
    }
}
