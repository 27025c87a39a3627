package de.daldaro.core.mobile.ui.button

import androidx.compose.runtime.Composable

/**
 * One segment of a segmented capsule button.
 *
 * @property content Composable slot rendered inside the segment.
 */
data class SegmentedCapsuleButtonConfig(
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
)
