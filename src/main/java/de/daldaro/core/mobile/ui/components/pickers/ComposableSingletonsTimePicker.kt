/*
 * Supplies the time picker's item renderers, which show a value as two-digit text in the surface
 * color and item style, plus a preview of the picker at 14:30 in a padded surface.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import kotlinx.datetime.LocalTime

// Composable lambdas used by the time picker: hour and minute items and the preview.
internal object `ComposableSingletons$TimePickerKt` {
    /**
     * padStart only adds zeros: 7 becomes "07", 14 stays "14", and a three-digit value is not cut.
     */
    val `lambda$648274807`: @Composable (Int) -> Unit = { value ->
        val text = value.toString().padStart(2, '0')
        val style = itemTextStyle
        Text(
            text,
            color = MaterialTheme.daldaroColors.onSurface,
            style = style,
        )
    }

    /**
     * Same rendering as the lambda above, held as a separate instance.
     */
    val `lambda$-487588754`: @Composable (Int) -> Unit = { value ->
        val text = value.toString().padStart(2, '0')
        val style = itemTextStyle
        Text(
            text,
            color = MaterialTheme.daldaroColors.onSurface,
            style = style,
        )
    }

    /**
     * The remembered state starts the picker at 14:30.
     */
    val `lambda$1245604290`: @Composable () -> Unit = {
        DaldaroTimePicker(rememberTimePickerState(LocalTime(14, 30)))
    }

    /**
     * Reads `lambda$1245604290`, which is declared above and so is already set when this property
     * initializes.
     */
    val `lambda$140429832`: @Composable () -> Unit = {
        DaldaroSurface(
            Modifier.padding(Space.s16),
            content = `lambda$1245604290`,
        )
    }
}
