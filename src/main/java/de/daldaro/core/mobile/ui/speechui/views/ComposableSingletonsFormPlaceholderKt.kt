package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

object ComposableSingletonsFormPlaceholderKt {

    @Composable
    fun formPlaceholderContent() {
        FormPlaceholder()
    }

    @Composable
    fun surfaceContent() {
        // Places the placeholder on a DaldaroSurface so it renders over the surface background.
        DaldaroSurface(content = { -> formPlaceholderContent() })
    }
}
