/*
 * Draws the overlay's close icon as the Material filled Close vector at 24 dp, tinted with the
 * theme's white from daldaroMeaninglessColors.
 */
package de.daldaro.core.mobile.ui.modal

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors

/** White close icon of the zoomable image overlay. */
@androidx.compose.runtime.Composable
private fun zoomCloseIconContent() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Schließen",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.daldaroMeaninglessColors.white,
    )
}
