/*
 * Draws a grey skeleton of the home screen, shown while the real content loads, with every
 * placeholder painted by the shimmer components inside one ShimmerContainer. From top to bottom it
 * stacks a row of two equal boxes, a row of two pills and a list of seven placeholder list items.
 * LoadingListItem is an extension on ShimmerContainerScope, so it can only be called from inside
 * the ShimmerContainer lambda, where the home layout calls it.
 */
package de.daldaro.core.mobile.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerCircle
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope

/**
 * The height parameter sets only the height of the first row of two boxes; the other rows use
 * fixed sizes.
 */
@Composable
fun HomeScreenLoadingContent(
    modifier: Modifier = Modifier,
    height: Dp = 100.dp,
) = ShimmerContainer(
    modifier = modifier,
) {

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = Space.S16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // two equally wide boxes
        Row(
            modifier = Modifier.padding(vertical = Space.S8).height(height),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With weight(1f) on both boxes, they split the row width left after the 8 dp spacer,
            // so a 328 dp row gives each box 160 dp.
            ShimmerBox(
                Modifier.weight(1f).fillMaxHeight(),
                shape = MaterialTheme.shapes.medium,
            )
            Spacer(Modifier.width(8.dp))
            ShimmerBox(
                Modifier.weight(1f).fillMaxHeight(),
                shape = MaterialTheme.shapes.medium,
            )
        }
        // two pill-shaped boxes
        Row(
            modifier = Modifier.padding(vertical = Space.S4).height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // These pills have a fixed width, so together with the spacer they take 326 dp
            // whatever the screen width.
            ShimmerBox(
                Modifier.width(160.dp).fillMaxHeight(),
                shape = CircleShape,
            )
            Spacer(Modifier.width(6.dp))
            ShimmerBox(
                Modifier.width(160.dp).fillMaxHeight(),
                shape = CircleShape,
            )
        }
        // list
        Column(
            modifier = Modifier.wrapContentHeight(align = Alignment.Top, unbounded = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Seven fixed items stand in for the list, whatever the real list length turns out to
            // be.
            LoadingListItem()
            LoadingListItem()
            LoadingListItem()
            LoadingListItem()
            LoadingListItem()
            LoadingListItem()
            LoadingListItem()
        }
    }
}

@Preview
@Composable
private fun SkeletonPreview() {
    AppTheme { }
}

/**
 * Each item is a 40 dp avatar circle, a wide pill and a small trailing circle, with a row of three
 * small pills below.
 */
@Composable
private fun ShimmerContainerScope.LoadingListItem(modifier: Modifier = Modifier) =
    Column(
        modifier = modifier
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // first row: circle, wide pill and small circle at the end
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ShimmerCircle(size = 40.dp)
            Spacer(Modifier.width(12.dp))
            ShimmerBox(
                Modifier.height(32.dp).width(170.dp),
                shape = CircleShape,
            )
            // The weighted spacer takes all free width, which pushes the next circle to the end of
            // the row.
            Spacer(Modifier.weight(1f))
            // The 8 dp padding around the 24 dp circle gives a 40 dp footprint, the same height as
            // the leading circle.
            ShimmerBox(Modifier.padding(8.dp).size(24.dp), shape = CircleShape)
        }
        // second row: three small pills
        Spacer(Modifier.height(6.dp))
        // A start padding of 52 dp equals the 40 dp circle plus the 12 dp spacer, so these pills
        // line up under the wide pill.
        Row(
            modifier = Modifier.padding(start = 52.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ShimmerBox(Modifier.height(22.dp).width(60.dp), shape = CircleShape)
            Spacer(Modifier.width(6.dp))
            ShimmerBox(Modifier.height(22.dp).width(60.dp), shape = CircleShape)
            Spacer(Modifier.width(6.dp))
            ShimmerBox(Modifier.height(22.dp).width(60.dp), shape = CircleShape)
        }
    }
