/*
 * Previews FontScaleStepLabels on its own inside a DaldaroSurface. A fixed 300 dp width keeps the
 * labels' layout independent of the preview window size.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Preview
@Composable
private fun renderSliderRowPreview() {
    DaldaroSurface {
        FontScaleStepLabels(Modifier.width(300.dp))
    }
}
