package de.daldaro.core.mobile.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.toArgb

import coil3.ColorImage
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.ImageRequest
import coil3.request.SuccessResult

import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * Composable that provides an image preview handler to display a colored placeholder
 * for AsyncImage components in Compose Multiplatform Previews. Just wrap your component
 * in this Composable and it provides an image preview handler:
 *
 * ```
 * @Preview
 * fun Preview() {
 *     WithImagePlaceholder {
 *         LogoComposable(...)
 *     }
 * }
 * ```
 */
@Composable
fun WithImagePlaceholder(content: @Composable () -> Unit) {
    // The theme color is read here during composition, because handle is a suspend function that
    // runs outside composition, where MaterialTheme cannot be read.
    val color = MaterialTheme.daldaroColors.primaryAccentContainer.toArgb()
    val handler =
        object : AsyncImagePreviewHandler {
            override suspend fun handle(
                imageLoader: ImageLoader,
                request: ImageRequest,
            ): AsyncImagePainter.State {
                val image = ColorImage(color = color)
                // Returning Success at once means previews never show a loading or error state.
                // Every request, whatever its data, gets the same solid color.
                return AsyncImagePainter.State
                    .Success(
                        painter = image.asPainter(request.context),
                        result =
                            SuccessResult(
                                image = image,
                                request = request,
                            ),
                    )
            }
        }
    CompositionLocalProvider(
        LocalAsyncImagePreviewHandler provides handler,
    ) {
        content()
    }
}
