/*
 * Builds preview content for BaseModal, each sample wrapped in a DaldaroSurface by its own
 * function. One sample has only a long title and text content. The other adds cancel, destructive
 * and primary actions. Every callback is an empty lambda, so pressing anything has no effect.
 */
package de.daldaro.core.mobile.ui.modal

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.close
import de.daldaro.core.mobile.ui.voizeicons.trash

@androidx.compose.runtime.Composable
private fun surfacePreviewContent() {
    DaldaroSurface { modalWithActionsPreview() }
}

@androidx.compose.runtime.Composable
private fun loremSurfaceContent() {
    DaldaroSurface { modalLoremPreview() }
}

@androidx.compose.runtime.Composable
private fun modalLoremPreview() {
    BaseModal(
        onClose = {},
        true,
        title = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr",
        content = { Text("Content") },
    )
}

@androidx.compose.runtime.Composable
private fun modalWithActionsPreview() {
    BaseModal(
        onClose = {},
        true,
        title = "Title",
        content = { Text("Content") },
        actions =
            listOf(
                ModalAction.Cancel(action = {}),
                ModalAction.Destructive(
                    text = "Zerstören",
                    icon = DaldaroIcons.trash,
                    action = {},
                ),
                ModalAction.Primary(action = {}),
            ),
    )
}

@androidx.compose.runtime.Composable
private fun closeIconContent() {
    // A null contentDescription leaves this icon without a label for accessibility services.
    Icon(DaldaroIcons.close, contentDescription = null)
}
