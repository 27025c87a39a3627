/*
 * Shows a shimmering placeholder while the sync modal has nothing to show yet. SyncModalLoading
 * opens a ShimmerContainer that fills the space it is given, and ShimmerSkeletonContent lays out
 * ShimmerBox shapes inside that container's scope. The skeleton has a header of two 20dp bars,
 * then three 50dp blocks, all at full width. The preview renders the loading state inside
 * AppTheme.
 */
package de.daldaro.core.mobile.ui.syncmodal.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope

@Composable
fun SyncModalLoading(modifier: Modifier = Modifier) {
  ShimmerContainer(
    modifier = modifier
      .fillMaxSize()
      .padding(horizontal = 0.dp, vertical = Size.S16),
  ) {
    ShimmerSkeletonContent()
  }
}

@Composable
private fun ShimmerContainerScope.ShimmerSkeletonContent() {
  Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.spacedBy(Space.s24),
      horizontalAlignment = Alignment.Start,
  ) {
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(Space.s8),
          verticalAlignment = Alignment.Top,
      ) {
          // The two header bars are stacked with Space.s8 between them, giving a header 20dp +
          // Space.s8 + 20dp tall.
          Column(
              modifier = Modifier.fillMaxWidth(),
              verticalArrangement = Arrangement.spacedBy(Space.s8),
              horizontalAlignment = Alignment.Start,
          ) {
              ShimmerBox(
                  modifier =
                      Modifier
                          .fillMaxWidth()
                          .height(20.dp),
              )

              ShimmerBox(
                  modifier =
                      Modifier
                          .fillMaxWidth()
                          .height(20.dp),
              )
          }
      }

      // Each of the three 50dp blocks sits Space.s24 below the item above it, from the outer
      // Column's spacedBy. The whole skeleton is therefore (20 + 20 + 150)dp of boxes plus
      // Space.s8 plus three times Space.s24.
      ShimmerBox(
          modifier =
              Modifier
                  .fillMaxWidth()
                  .height(50.dp),
      )

      ShimmerBox(
          modifier =
              Modifier
                  .fillMaxWidth()
                  .height(50.dp),
      )

      ShimmerBox(
          modifier =
              Modifier
                  .fillMaxWidth()
                  .height(50.dp),
      )
  }
}

@Preview
@Composable
private fun SyncModalLoadingPreview() {
  AppTheme {
    SyncModalLoading()
  }
}
