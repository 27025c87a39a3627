/*
 * Defines two Compose previews of Button: one stacks a button for every ButtonType entry in a
 * column spaced by Space.s8, and the other shows a single button with a caret icon on the right.
 * Both pass a remembered no-op click handler, so clicks do nothing and the same lambda is kept
 * across recompositions.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.CaretDown
import de.daldaro.core.mobile.ui.Space

@Preview
@Composable
private fun showButtonTypes() {
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start,
    ) {
        // Iterates in enum declaration order, so adding a ButtonType entry adds a preview row with
        // no other change.
        ButtonType.entries.forEach { buttonType ->
            Button(
                onClick = remember { {} },
                text = "Click me!",
                type = buttonType,
            )
        }
    }
}

@Preview
@Composable
private fun showIconButton() {
    // The icon slot tints the caret with the color Button supplies, and requiredSize holds it at
    // 24dp whatever constraints the parent passes.
    Button(
        onClick = remember { {} },
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
        icon = { color ->
            Icon(
                imageVector = FontAwesomeIcons.Solid.CaretDown,
                contentDescription = null,
                tint = color,
                modifier = Modifier.requiredSize(24.dp),
            )
        },
        iconPosition = IconPosition.Right,
    )
}
