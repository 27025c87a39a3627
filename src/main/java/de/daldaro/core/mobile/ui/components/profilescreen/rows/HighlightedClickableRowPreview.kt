/*
 * Builds one sample HighlightedClickableRow with a title, a description, a 24-size icon and click
 * action 0, and renders it in a Compose preview. The empty lambda passed as the second argument
 * means a tap changes nothing in the preview.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import compose.icons.Octicons
import compose.icons.octicons.MortarBoard24
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.toUiText

@Preview(name = "Light")
@Composable
private fun renderHighlightedClickableRowPreview() {
    val highlightedClickableRow =
        ProfileScreenListItem.HighlightedClickableRow(
            title = "Grundlagen Schulung".toUiText(),
            description = "Lerne die Grundfunktionen der App kennen.".toUiText(),
            icon = Octicons.MortarBoard24,
            iconSize = Size.S24,
            clickAction = 0,
        )
    HighlightedClickableRow(highlightedClickableRow, {})
}
