/*
 * Draws a small rounded filter button with an optional icon before its text, and switches between
 * primary and outline styles by the selected flag; three previews show it. The caller owns the
 * selected state: the button only reports clicks through onClick and never toggles itself.
 */
package de.daldaro.core.mobile.settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonShape
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.voizeicons.bookSolid

@Composable
fun FilterButton(
    text: String,
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    onClick: () -> Unit = { },
    selected: Boolean = false,
) {
    // Arguments are passed by position, so their order must match DaldaroButton's parameters:
    // click, modifier, size, shape, style. selected=true picks Primary; false picks Outline.
    DaldaroButton(
        onClick,
        modifier,
        DaldaroButtonSize.Small,
        DaldaroButtonShape.Rounded,
        if (selected) DaldaroButtonStyle.Primary else DaldaroButtonStyle.Outline,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.s4),
            verticalAlignment = Alignment.Top,
        ) {
            // With a null vector no icon is drawn and no gap appears, because spacedBy only adds
            // space between children that are present. The icon's name becomes its content
            // description.
            vector?.let {
                Icon(
                    imageVector = it,
                    contentDescription = it.name,
                    modifier = Modifier.size(Size.s20),
                )
            }
            BodyMedium(
                text,
            )
        }
    }
}

@Preview
@Composable
private fun FilterButtonWithIconPreview() {
    FilterButton(
        text = "Filter",
        vector = DaldaroIcons.bookSolid,
        onClick = { },
    )
}

@Preview
@Composable
private fun FilterButtonWithOutIconPreview() {
    FilterButton(
        text = "Filter",
        onClick = { },
    )
}

@Preview
@Composable
private fun FilterButtonWithOutIconSelectedPreview() {
    FilterButton(
        text = "Filter",
        onClick = { },
        selected = true,
    )
}
