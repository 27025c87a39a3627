/*
 * Draws a numeric form answer as a Material 3 slider limited to the configured range, with a
 * right-aligned caption underneath that shows an optional label and the current value. Slider
 * moves are turned from Float into Double and handed to onValueChange. The composable keeps no
 * state of its own, so the thumb only moves once the caller passes the new value back through
 * number.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig

@Composable
internal fun NumberPrompt(
    number: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Number,
    range: InternalGenericHospitalFormConfig.HospitalFormConfigField.Number.Range,
    enabled: Boolean,
    onValueChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
    steps: Int = 0,
    labels: Map<Double, String> = emptyMap(),
) {
    // An unanswered field puts the thumb at the lower bound, so a range of 1.0 to 10.0 with a null
    // value shows 1.0.
    val value = number.value ?: range.from
    // Labels match only on exact Double equality, so a value with no entry shows an empty label
    // before the colon.
    val label = labels[value] ?: ""

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Slider(
            value.toFloat(),
            { onValueChange(it.toDouble()) },
            enabled = enabled,
            valueRange = range.from.toFloat()..range.to.toFloat(),
            steps = steps,
            colors = SliderDefaults.colors(
                thumbColor = MaterialTheme.daldaroColors.primaryAccent,
                activeTrackColor = MaterialTheme.daldaroColors.primaryAccent,
                inactiveTrackColor = MaterialTheme.daldaroColors.primaryAccentContainer,
            )
        )

        Text(
            "$label: $value",
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.End
        )
    }
}
