/*
 * Lets composables share a blur handler: rememberContentBlurHandler keeps one across
 * recompositions, LocalContentBlurHandler hands it down (defaulting to a no-op), and BlurRequester
 * holds its remembered token there while enabled.
 */
@file:JvmName("ContentBlurHandlerKt")

package de.daldaro.core.mobile.ui.graphics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/**
 * Registers a token with [blurHandler] while [enabled] is true and removes it on dispose.
 */
@Composable
fun BlurRequester(
    enabled: Boolean,
    blurHandler: ContentBlurHandler = LocalContentBlurHandler.current,
) {
    val token = remember { Any() }

    // Keyed on both, so toggling enabled or swapping handlers first disposes, removing the token
    // from the previous handler, then re-registers.
    DisposableEffect(enabled, blurHandler) {
        if (enabled) {
            blurHandler.addToken(token)
            onDispose { blurHandler.removeToken(token) }
        } else {
            onDispose { }
        }
    }
}

fun Modifier.blur(radius: () -> Dp): Modifier {
    return this.graphicsLayer {
        // The lambda is read inside the layer block, so radius changes redo only the layer, not
        // recomposition.
        val blurRadius = radius().toPx()
        // A zero or negative radius clears the effect rather than building a blur.
        renderEffect = if (blurRadius > 0) {
            BlurEffect(blurRadius, blurRadius, TileMode.Decal)
        } else {
            null
        }
    }
}

@Composable
fun rememberContentBlurHandler(): ContentBlurHandler = remember {
    ContentBlurHandlerImpl()
}

val LocalContentBlurHandler: ProvidableCompositionLocal<ContentBlurHandler> =
    compositionLocalOf<ContentBlurHandler> { NoopContentBlurHandler }
