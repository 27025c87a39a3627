/*
 * Renders a Backdrop, passing true as its only argument.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.runtime.Composable

object ComposableSingletonsBackdropKt {

    @Composable
    fun content() {
        Backdrop(true)
    }
}
