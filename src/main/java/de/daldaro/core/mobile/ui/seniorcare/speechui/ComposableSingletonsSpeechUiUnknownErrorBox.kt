/*
 * Previews the unknown-error box with a fixed Throwable, placed on a surface.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface

internal object ComposableSingletonsSpeechUiUnknownErrorBox {
    @Preview
    @Composable
    fun UnknownErrorBoxPreview() {
        // The box sits on a DaldaroSurface. Space.s20 padding separates it from the surface edges.
        DaldaroSurface {
            // The box receives the Throwable itself as e, and the short "Test error" message shows
            // the layout with one-line text.
            SpeechUiUnknownErrorBox(
                e = Throwable("Test error"),
                modifier =
                    Modifier.padding(
                        Space.s20,
                    ),
            )
        }
    }
}
