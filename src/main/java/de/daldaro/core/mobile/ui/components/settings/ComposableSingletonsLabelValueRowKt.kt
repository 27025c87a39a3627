/*
 * Renders LabelValueRow twice in a Column, pairing a very long value with a four-character one so
 * that both extremes appear in one preview.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun LabelValueRowPreview() {
    Column {
        LabelValueRow(
            label = "Benutzer ID",
            value = "1234-5678-9012-345634563456-9012-3456-1234-567856785678",
        )

        LabelValueRow(
            label = "Speaker ID",
            value = "1234",
        )
    }
}
