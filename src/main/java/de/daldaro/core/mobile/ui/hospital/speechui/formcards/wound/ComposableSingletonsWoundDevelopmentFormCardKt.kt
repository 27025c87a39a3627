/*
 * Holds three stored composable lambdas, each drawing one icon from DaldaroIcons, for reuse
 * wherever a lambda of the matching signature is expected.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.camera
import de.daldaro.core.mobile.ui.voizeicons.close
import de.daldaro.core.mobile.ui.voizeicons.image

object ComposableSingletonsWoundDevelopmentFormCardKt {
    // The color argument is ignored; the icon keeps its default tint.
    internal val cameraIcon: @Composable (Color) -> Unit = {
        Icon(DaldaroIcons.camera, null)
    }

    internal val imageIcon: @Composable (Color) -> Unit = {
        Icon(DaldaroIcons.image, null)
    }

    /**
     * Unlike the camera and image lambdas, which pass a null description and so are skipped by
     * accessibility services, this icon carries a description that screen readers announce.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(DaldaroIcons.close, "Entfernen")
    }
}
