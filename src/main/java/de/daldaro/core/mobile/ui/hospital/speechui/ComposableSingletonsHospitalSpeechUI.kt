/*
 * Provides loading UI for the hospital speech screen. renderLoadingIndicator takes an
 * AnimatedVisibilityScope so it can serve as AnimatedVisibility content, and it draws
 * LoadingIndicator. renderCircularProgress draws a small spinner pinned to the top-start corner of
 * a Box padded by Space.S8.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors

// Shared composable content used by the hospital speech UI.
internal object ComposableSingletonsHospitalSpeechUI {
    @Composable
    internal fun renderLoadingIndicator(scope: AnimatedVisibilityScope) {
        LoadingIndicator()
    }

    @Composable
    internal fun renderCircularProgress() {
        Box(
            Modifier.padding(Space.S8),
            contentAlignment = Alignment.TopStart,
        ) {
            // requiredSize keeps the spinner at Size.S20 even when the parent's constraints are
            // tighter or looser. The low-emphasis on-surface tint and the 2.2 dp stroke keep it
            // subdued.
            CircularProgressIndicator(
                modifier = Modifier.requiredSize(Size.S20),
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                strokeWidth = 2.2.dp,
            )
        }
    }
}
