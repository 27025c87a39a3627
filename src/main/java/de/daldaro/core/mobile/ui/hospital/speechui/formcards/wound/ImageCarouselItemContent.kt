/*
 * Draws one cell of an image carousel whose items are Base64 strings. The string at the given
 * index is decoded to bytes and shown through Coil, cropped to a fixed pixel height. Tapping the
 * cell passes the raw bytes to onClick, and a translucent close button in the top-right corner
 * sends the index to onDeleteItem.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.size.Dimension

import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.voizeicons.close
import de.daldaro.core.mobile.ui.components.DaldaroSurface

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

private class ImageCarouselItemContent(
    private val items: List<String>,
    private val onClick: (ImageSelection) -> Unit,
    private val itemSizePx: Int,
    private val onDeleteItem: (Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @OptIn(ExperimentalEncodingApi::class)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie inside items; an out-of-range index throws here, before anything is
        // drawn.
        val item = items[index]
        // Decoding is remembered per string, so recompositions reuse the bytes until the item
        // changes; a malformed string throws IllegalArgumentException.
        val image = remember(item) { Base64.decode(item) }

        DaldaroSurface(
            modifier = Modifier.fillMaxHeight(),
            shape = MaterialTheme.shapes.small,
        ) {
            // The whole cell is the click target, and TopStart pins the image to the top-left
            // corner.
            Box(
                modifier = Modifier.clickable { onClick(ImageSelection.Raw(image)) },
                contentAlignment = Alignment.TopStart,
            ) {
                // Only the height is fixed at itemSizePx; the undefined width lets the decoded
                // image keep its aspect ratio before Crop fills the cell.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(image)
                        .size(Dimension.Undefined, height = Dimension.Pixels(itemSizePx))
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(),
                    contentScale = ContentScale.Crop,
                )

                // Placed after the image in the Box so it draws on top; it reports the index, not
                // the string.
                IconButton(
                    onClick = { onDeleteItem(index) },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(Space.s8)
                        .size(40.dp),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.5f),
                        contentColor = MaterialTheme.colorScheme.inverseOnSurface,
                    ),
                ) {
                    Icon(DaldaroIcons.close, "Entfernen")
                }
            }
        }
    }
}
