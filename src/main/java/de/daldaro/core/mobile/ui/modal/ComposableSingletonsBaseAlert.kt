/*
 * Renders a sample BaseAlert with a title, body text and two actions, one primary and one
 * destructive, whose callbacks do nothing.
 */
package de.daldaro.core.mobile.ui.modal

@androidx.compose.runtime.Composable
private fun alertPreviewContent() {
    BaseAlert(
        title = "Alert Title",
        text = "This is the content of the modal.",
        actions =
            listOf(
                ModalAction.Primary(text = "Primary", action = {}),
                ModalAction.Destructive(text = "Delete", action = {}),
            ),
    )
}
