package de.daldaro.core.mobile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.utils.privacySensitive

/**
 * A horizontal stack of avatars.
 *
 * @param list List of image model to be displayed inside [AsyncImage].
 * See [coil3.compose.AsyncImage]
 * @param modifier Modifier.
 * @param maxItemsInEachRow A limit to how many avatar appears in a row before start showing it on
 * a new row
 * @param maxLines A limit to how many rows of [maxItemsInEachRow]
 * @param avatarSize Avatar size
 * @param overlap How much two avatar overlaps in size (negative [avatarSize])
 * @param emptyContent Content shown when [list] is empty
 */
@Composable
public fun AvatarStack(
    list: List<String>,
    modifier: Modifier = Modifier,
    maxItemsInEachRow: Int = 3,
    maxLines: Int = 1,
    avatarSize: Dp = 24.dp,
    overlap: Dp = 10.dp,
    emptyContent: @Composable () -> Unit = {
        Spacer(
            Modifier
                .size(avatarSize)
                .background(
                    color = MaterialTheme.daldaroColors.surfaceContainer,
                    shape = CircleShape
                )
        )
    }
) {
    // Negative spacing pulls each item back over its neighbour: with 24.dp avatars and 10.dp
    // overlap, each next avatar starts 14.dp after the previous one. Rows overlap the same way.
    FlowRow(modifier = modifier.graphicsLayer {
        // this enables setting to draw the child in a separate offscreen buffer. needed to render
        //  the clear circle on top of the stacked avatars.
        compositingStrategy = CompositingStrategy.Offscreen
    }, horizontalArrangement = Arrangement.spacedBy(-overlap), verticalArrangement = Arrangement.spacedBy(-overlap), maxItemsInEachRow = maxItemsInEachRow, maxLines = maxLines) {
        // An empty list renders emptyContent instead, by default one avatar-sized surfaceContainer
        // circle, so the stack keeps its footprint.
        if (list.isEmpty()) {
            emptyContent()
        } else {
            // Caps the avatars at maxItemsInEachRow * maxLines; the defaults give 3 * 1 = 3, and
            // further entries are dropped without notice. The product must stay a non-negative
            // Int, since take throws for a negative count.
            list.take(maxItemsInEachRow * maxLines).forEach {
                WithImagePlaceholder {
                    // Each avatar clears a 1.dp ring at its own edge inside the shared offscreen
                    // layer, so where it covers an earlier avatar a thin transparent gap separates
                    // the two.
                    AsyncImage(
                        model = it,
                        contentDescription = null,
                        modifier = Modifier
                            .size(avatarSize)
                            .clip(CircleShape)
                            .drawWithContent {
                                // draw original content
                                drawContent()

                                // Clear needs to be drawn last (on top) to have its intended effect
                                drawCircle(
                                    color = Color.Unspecified,
                                    // circle style needed here since the base modifier already clips
                                    // the shape. that shape would not be clearable otherwise.
                                    style = Stroke(1.dp.toPx()),
                                    // clear is the only way to create actual "hole", not just a plain
                                    // semi-transparent
                                    blendMode = BlendMode.Clear
                                )
                            }
                            .privacySensitive(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun GridAvatarStackPreview() {
    AppTheme {
        AvatarStack(
            useSampleImages()
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun HorizontalAvatarStackPreview() {
    val avatarSize = 24.dp
    val overlap = 10.dp
    // With only one line, Int.MAX_VALUE keeps every sample avatar in a single row, and the product
    // in AvatarStack stays Int.MAX_VALUE without overflowing.
    val maxItemsInEachRow = Int.MAX_VALUE
    val maxRowSize = 1
    AppTheme {
        AvatarStack(
            list = useSampleImages(),
            maxItemsInEachRow = maxItemsInEachRow,
            maxLines = maxRowSize,
            avatarSize = avatarSize,
            overlap = overlap
        )
    }
}

/** Sample avatar sources for the previews: drawables of this module, by their resource URIs. */
@Composable
private fun useSampleImages(): List<String> =
    remember {
        listOf("audi", "citroen", "ferrari", "ford", "nissan", "peugeot", "volvo")
            .map { Res.getUri("drawable/$it.png") }
    }
