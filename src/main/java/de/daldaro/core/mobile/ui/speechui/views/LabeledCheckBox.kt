package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleSmall

/**
 * Checkbox with a clickable label.
 *
 * @param checked Whether the checkbox is checked.
 * @param onCheckedChange A lambda that will be called when the value changes.
 * @param label The label to display next to the checkbox.
 * @param modifier The modifier to apply to the component.
 * @param enabled Whether the checkbox and label are drawn in the error colors.
 */
@Composable
fun LabeledCheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    // When enabled is true, the label, the unchecked outline, the checked fill and the checkmark
    // all switch to the error colors.
    val labelColor = if (enabled) {
        MaterialTheme.daldaroColors.error
    } else {
        MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
    }
    val checkedColor = if (enabled) {
        MaterialTheme.daldaroColors.error
    } else {
        MaterialTheme.daldaroColors.primaryAccent
    }
    val checkmarkColor = if (enabled) {
        MaterialTheme.daldaroColors.onError
    } else {
        MaterialTheme.daldaroColors.onPrimaryAccent
    }
    // Modifier order matters: clip comes before clickable so the ripple stays inside the rounded
    // shape. Padding comes after clickable so the padded area is also a touch target.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .clickable { onCheckedChange(!checked) }
            .padding(Space.S8),
        horizontalArrangement = Arrangement.spacedBy(Space.S6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = null, // The row is clickable, so we don't need a checkbox click listener.
            colors = CheckboxDefaults.colors(
                checkedColor = checkedColor,
                uncheckedColor = labelColor,
                checkmarkColor = checkmarkColor,
            ),
        )
        // Drawn in labelColor, the same color as the unchecked box outline.
        TitleSmall(
            text = label,
            color = labelColor,
        )
    }
}

@Preview
@Composable
private fun LabeledCheckBoxPreview() {
    AppTheme {
        LabeledCheckBox(
            checked = true,
            onCheckedChange = {},
            label = "Label",
        )
    }
}
