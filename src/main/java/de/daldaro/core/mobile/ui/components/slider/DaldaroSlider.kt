/*
 * Wraps the Material 3 Slider so its thumb, track and tick colors come from the app's
 * daldaroColors palette, while every other parameter is passed straight through unchanged. The
 * preview keeps the value in local state and writes each change back, so the thumb follows a drag.
 */
package de.daldaro.core.mobile.ui.components.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors

@Composable
fun DaldaroSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Colors are read from the current theme, which is why the preview wraps the slider in
    // AppTheme.
    val daldaroColors = MaterialTheme.daldaroColors

    // When enabled, the accent color covers the thumb, the active track and both tick kinds. When
    // disabled, the thumb and both tracks all use surfaceContainer, and the disabled tick colors
    // keep the SliderDefaults values.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        colors = SliderDefaults.colors(
            thumbColor = daldaroColors.primaryAccent,
            activeTrackColor = daldaroColors.primaryAccent,
            activeTickColor = daldaroColors.primaryAccent,
            inactiveTickColor = daldaroColors.primaryAccent,
            inactiveTrackColor = daldaroColors.surfaceContainer,
            disabledActiveTrackColor = daldaroColors.surfaceContainer,
            disabledThumbColor = daldaroColors.surfaceContainer,
            disabledInactiveTrackColor = daldaroColors.surfaceContainer,
        ),
        interactionSource = interactionSource,
    )
}

@Composable
private fun DaldaroSliderPreview() {
    // The value starts at 1f, the lower end of the preview range.
    var sliderValue by remember { mutableFloatStateOf(1f) }

    AppTheme {
        // A range of 1.0 to 1.4 with steps = 1 adds one tick between the ends, so the value snaps
        // to 1.0, 1.2 or 1.4.
        DaldaroSlider(
            value = sliderValue,
            onValueChange = { sliderValue = it },
            modifier = Modifier,
            enabled = true,
            valueRange = 1.0f..1.4f,
            steps = 1
        )
    }
}
