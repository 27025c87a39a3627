/*
 * Shows a boolean form answer as a checkbox with a fixed label; the caller owns the value and
 * receives each toggle through onChange.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.sdk.hospital.datamodel.HospitalForm

@Composable
fun BooleanPrompt(
    answer: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Boolean,
    enabled: Boolean,
    onChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.height(TextFieldDefaults.MinHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox shows answer.value only and stays unchanged until the caller passes an
        // updated answer.
        Checkbox(checked = answer.value, onCheckedChange = { onChange(it) }, enabled = enabled)

        // Text has no enabled flag, so the label is dimmed to half alpha by hand.
        Text(
            "Ja",
            color =
                LocalContentColor.current.copy(
                    alpha = if (enabled) 1f else 0.5f,
                ),
        )
    }
}
