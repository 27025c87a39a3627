/*
 * Previews the MessageBoxShape outline with its indicator at the start and at the end. Both
 * functions nest a fixed-size DaldaroSurface inside a plain one and pass identical corner,
 * indicator and elevation values, so the only difference between them is indicatorPosition. The
 * inner surface has empty content, leaving just the shape's fill and edge visible.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Preview
@Composable
fun startIndicatorWrapperPreview() {
    DaldaroSurface {
        val shapeStart = CornerSize(16.dp)
        // Padding comes before width and height, so the 16 dp lies outside the 300 by 160 dp shape
        // and the padded area measures 332 by 192 dp.
        DaldaroSurface(
            modifier = Modifier
                .padding(16.dp)
                .width(300.dp)
                .height(160.dp),
            shape = MessageBoxShape(
                cornerSize = shapeStart,
                indicatorWidth = 8.dp,
                indicatorHeight = 2.dp,
                indicatorPosition = MessageBoxShape.IndicatorPosition.Start,
            ),
            color = MaterialTheme.daldaroColors.surfaceContainer,
            tonalElevation = 2.dp,
            content = {},
        )
    }
}

@Preview
@Composable
fun endIndicatorWrapperPreview() {
    DaldaroSurface {
        val shapeStart = CornerSize(16.dp)
        // Same setup as the start variant, with IndicatorPosition.End as the only changed
        // argument.
        DaldaroSurface(
            modifier = Modifier
                .padding(16.dp)
                .width(300.dp)
                .height(160.dp),
            shape = MessageBoxShape(
                cornerSize = shapeStart,
                indicatorWidth = 8.dp,
                indicatorHeight = 2.dp,
                indicatorPosition = MessageBoxShape.IndicatorPosition.End,
            ),
            color = MaterialTheme.daldaroColors.surfaceContainer,
            tonalElevation = 2.dp,
            content = {},
        )
    }
}
