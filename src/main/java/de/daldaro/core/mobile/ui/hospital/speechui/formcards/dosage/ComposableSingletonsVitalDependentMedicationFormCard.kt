/*
 * Holds a single shared composable that draws the list icon at a fixed 16 size.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.List

internal object ComposableSingletonsVitalDependentMedicationFormCard {
    /**
     * The Color argument is ignored, so Icon uses its default tint, and requiredSize keeps the
     * size at Size.s16 whatever constraints the parent sets.
     */
    val listIcon: @Composable (Color) -> Unit =
        { _ ->
            Icon(
                imageVector = DaldaroIcons.List,
                contentDescription = null,
                modifier = Modifier.requiredSize(Size.s16),
            )
        }
}
