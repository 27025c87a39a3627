package de.daldaro.core.mobile.ui.components.switch_

import de.daldaro.core.mobile.ui.typography.DaldaroDarkModePreview
import de.daldaro.core.mobile.ui.typography.DaldaroPreview
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.RawColors
import de.daldaro.core.mobile.ui.colors.darkModeDaldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * A styled switch
 *
 * @param checked The state of the switch (On or Off).
 * @param modifier The [Modifier] that should be applied to the switch.
 * @param onCheckedChange Function that provides updates to the state of the switch.
 * @param thumbContent Content to display in the thumb of the switch.
 * @param enabled Whether the switch should be enabled.
 * @param interactionSource Optional interaction source.
 * @param enforceMinimumSize Whether the minimum interactive component size is enforced.
 */
@Composable
fun DaldaroSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    enforceMinimumSize: Boolean = true,
) {
    // Dp.Unspecified turns off the minimum touch-target sizing inside Switch; when enforced, the
    // inherited value is passed on unchanged.
    val size = if (enforceMinimumSize) LocalMinimumInteractiveComponentSize.current else Dp.Unspecified
    // The override is scoped to this Switch, so sibling content keeps the inherited minimum size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides size) {
        // Arguments are positional, so their order must match Switch's parameter order.
        Switch(
            checked,
            onCheckedChange,
            modifier,
            thumbContent,
            enabled,
            daldaroSwitchColors(),
            interactionSource
        )
    }
}

@DaldaroPreview
@Composable
private fun DaldaroSwitchPreview() {
    AppTheme {
        // Local state lets the switch toggle when the preview is run interactively.
        var checked by remember { mutableStateOf(false) }
        DaldaroSurface {
            DaldaroSwitch(
                checked = checked,
                onCheckedChange = { checked = it },
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}

@DaldaroDarkModePreview
@Composable
private fun DarkDaldaroSwitchPreview() {
    AppTheme(colors = darkModeDaldaroColors()) {
        var checked by remember { mutableStateOf(false) }
        DaldaroSurface {
            DaldaroSwitch(
                checked = checked,
                onCheckedChange = { checked = it },
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}

/**
 * Colors are read from MaterialTheme.daldaroColors during composition, so they follow whichever
 * AppTheme is in effect, as the dark preview shows. The checked border is transparent, leaving
 * only the track visible.
 */
@Composable
private fun daldaroSwitchColors(): SwitchColors {
    return SwitchDefaults.colors(
        // On
        checkedThumbColor = RawColors.white,
        checkedTrackColor = MaterialTheme.daldaroColors.primaryAccent,
        checkedBorderColor = Color.Transparent,

        // Off
        uncheckedThumbColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
        uncheckedTrackColor = MaterialTheme.daldaroColors.surface,
        uncheckedBorderColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
    )
}
