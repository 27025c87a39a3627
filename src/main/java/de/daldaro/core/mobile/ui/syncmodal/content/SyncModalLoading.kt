package de.daldaro.core.mobile.ui.syncmodal.content

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer

@Composable
fun SyncModalLoading(modifier: Modifier = Modifier) {
  // Horizontal padding is zero, so the skeleton spans the full width and is inset only vertically.
  ShimmerContainer(
    modifier = modifier
      .fillMaxSize()
      .padding(horizontal = 0.dp, vertical = Size.S16),
  ) {
    ShimmerSkeletonContent()
  }
}

@Preview
@Composable
private fun SyncModalLoadingPreview() {
  AppTheme {
    SyncModalLoading()
  }
}
