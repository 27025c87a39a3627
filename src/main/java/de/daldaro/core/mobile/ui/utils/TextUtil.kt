/*
 * Measures the size a string takes when laid out in a given style and returns it in dp, reusing
 * the result until the text, style, density or measurer changes.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpSize

@Composable
fun measureText(text: String, style: TextStyle): DpSize {
    val textMeasurer = rememberTextMeasurer()
    val localDensity = LocalDensity.current
    // Pixel sizes become dp through the current density, so 300 by 40 px at density 2 gives 150 by
    // 20 dp.
    return remember(text, style, localDensity, textMeasurer) {
        val layoutResult = textMeasurer.measure(text, style)
        DpSize(
            with(localDensity) { layoutResult.size.width.toDp() },
            with(localDensity) { layoutResult.size.height.toDp() },
        )
    }
}
