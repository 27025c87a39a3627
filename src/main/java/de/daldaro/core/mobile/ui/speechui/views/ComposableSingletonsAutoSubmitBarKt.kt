/*
 * Renders an AutoSubmitBar with a fixed sample label inside a Box padded by Space.S20 and aligned
 * to the top start, showing the bar on its own.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space

object ComposableSingletonsAutoSubmitBarKt {

    @Composable
    fun content() {
        Box(
            Modifier
                .padding(Space.S20),
            Alignment.TopStart
        ) {
            AutoSubmitBar("Öffne Pflegeberichte")
        }
    }
}
