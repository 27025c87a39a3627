package de.daldaro.core.mobile.ui.seniorcare.speechui.skeletons

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.components.shimmer.FullWidthShimmerBox

/**
 * Loading placeholder of a group offering's checkbox, a checkbox-sized shimmer box.
 */
@Composable
fun GroupOfferingSkeleton(modifier: Modifier = Modifier) {
    FullWidthShimmerBox(height = 20.dp, modifier = modifier.width(20.dp))
}
