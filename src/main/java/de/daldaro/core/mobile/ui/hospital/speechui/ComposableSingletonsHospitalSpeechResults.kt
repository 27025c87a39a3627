/*
 * Builds the loading placeholder for the hospital speech results list. renderPlaceholderItem draws
 * one full-width, 200 dp tall DaldaroSurface with the theme's large shape, and fills it with the
 * shimmer box from renderShimmerBox.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.shimmer.shimmer

// Shared composable content used by the hospital speech results list.
internal object ComposableSingletonsHospitalSpeechResults {
    /**
     * Only the shimmer modifier shapes this Box, since it sets no size of its own.
     */
    @Composable
    internal fun renderShimmerBox() {
        Box(modifier = Modifier.shimmer())
    }

    /**
     * Each call draws one fixed-height card, so a list of n placeholders is about n × 200 dp tall
     * before any spacing.
     */
    @Composable
    internal fun renderPlaceholderItem(scope: LazyItemScope) {
        DaldaroSurface(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            shape = MaterialTheme.shapes.large,
        ) {
            renderShimmerBox()
        }
    }
}
