package de.daldaro.core.mobile.ui.components.pin

import androidx.compose.runtime.Composable

/**
 * Each lambda here is built once with the object and reused.
 */
object ComposableSingletonsPinDisplayKt {

    // Two of four digits entered, default styling
    internal val pinDisplayPreviewContent: @Composable () -> Unit = {
        PinDisplay(2, 4)
    }
}
