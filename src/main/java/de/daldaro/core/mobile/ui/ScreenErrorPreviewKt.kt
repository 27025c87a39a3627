/*
 * Shows ScreenError in warning style with an error icon inside AppTheme, once with a Retry button
 * as its action and once without, so both layouts can be compared.
 */
@file:JvmName("ScreenErrorPreviewKt")

package de.daldaro.core.mobile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.colors.daldaroColors

@Preview
@Composable
private fun ScreenErrorPreview() {
    AppTheme {
        // The themed background and Space.s16 padding around the message let the rounded warning
        // container stand out from the screen behind it.
        Box(Modifier.background(MaterialTheme.colorScheme.background).padding(Space.s16)) {
            ScreenError(
                text = "Error",
                icon = Icons.Default.Error,
                modifier = Modifier.fillMaxWidth(),
                warning = true,
                action = {
                    Button(
                        onClick = {},
                    ) {
                        // The button does nothing when clicked; it shows where an action sits,
                        // below the text and its spacer.
                        Text("Retry")
                    }
                },
            )
        }
    }
}

@Preview
@Composable
private fun ScreenErrorPreviewNoButton() {
    AppTheme {
        Box(Modifier.background(MaterialTheme.colorScheme.background).padding(Space.s16)) {
            // With action left null, ScreenError adds neither the inner column nor its spacer.
            ScreenError(
                text = "Error",
                icon = Icons.Default.Error,
                modifier = Modifier.fillMaxWidth(),
                warning = true,
            )
        }
    }
}
