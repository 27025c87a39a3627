/*
 * Shows an image in a dialog that is not held to the platform's default width, with a small round
 * close button placed in the bottom-end corner. The path overload builds a Coil painter and hands
 * it to the painter overload, which hosts the dialog. Both dismissing the dialog and tapping the
 * button call the same onClose callback. The caller therefore owns the visibility state and has to
 * stop composing the overlay when onClose fires.
 */
package de.daldaro.core.mobile.ui.modal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.ZoomableImage
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors

@Composable
fun ZoomableImageOverlay(
    path: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same fill-width scale goes both to the painter request and to ZoomableImage, so loading
    // and drawing use matching content scaling.
    val scale = ContentScale.FillWidth
    ZoomableImageOverlay(
        painter = rememberAsyncImagePainter(
            model = path,
            contentScale = scale,
            filterQuality = FilterQuality.High,
        ),
        scale = scale,
        onClose = onClose,
        modifier = modifier,
    )
}

@Composable
fun ZoomableImageOverlay(
    painter: AsyncImagePainter,
    scale: ContentScale,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Turning off usePlatformDefaultWidth lets the dialog content take its size from the caller's
    // modifier instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            ZoomableImage(painter = painter, scale = scale)

            // The button is declared after ZoomableImage, so it draws on top of the image. Its own
            // align overrides the Box's TopStart default and pins it to the bottom-end corner.
            OutlinedIconButton(
                onClick = onClose,
                modifier = Modifier
                    .padding(Space.s16)
                    .size(32.dp)
                    .align(Alignment.BottomEnd),
                shape = IconButtonDefaults.outlinedShape,
                border = BorderStroke(
                    width = 1.dp,
                    color = MaterialTheme.daldaroMeaninglessColors.white,
                ),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close without saving",
                    tint = MaterialTheme.daldaroMeaninglessColors.white,
                    modifier = Modifier.size(12.dp),
                )
            }
        }
    }
}
