/*
 * Keeps one shimmer placeholder lambda for loading group offerings in an object field, so every
 * composition reuses the same instance. requiredSize holds the box at 60 by 20 dp even inside a
 * smaller parent.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope

object ComposableSingletonsGroupOfferingOfferingKt {
    // Shimmer placeholder box, 60dp wide and 20dp high
    internal val lambda198654896: @Composable ShimmerContainerScope.() -> Unit = {
        ShimmerBox(Modifier.requiredSize(60.dp, 20.dp))
    }
}
