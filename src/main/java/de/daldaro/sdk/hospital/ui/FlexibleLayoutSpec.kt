/*
 * Bundles per-row item limits, line limits, spacing and weights into one immutable layout value,
 * with companion presets that vary only items per row and weights.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.foundation.layout.Arrangement
import de.daldaro.core.mobile.ui.Space

/**
 * Every field has a default, so callers name only what differs.
 */
data class FlexibleLayoutSpec(
    val maxItemsInEachRow: Int = Int.MAX_VALUE,
    val maxLines: Int = Int.MAX_VALUE,
    val horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(Space.S8),
    val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(Space.S8),
    val weights: List<Float> = emptyList(),
) : InternalGroupLayoutSpecs {

    companion object {
        val NO_CONSTRAINTS = FlexibleLayoutSpec()

        val SINGLE_COLUMN_NO_FILL = FlexibleLayoutSpec(maxItemsInEachRow = 1)
        val SINGLE_COLUMN_FILL = FlexibleLayoutSpec(maxItemsInEachRow = 1, weights = listOf(1f))

        val TWO_COLUMNS = FlexibleLayoutSpec(maxItemsInEachRow = 2)
        /**
         * Its two weights sum to 1.0, while FIXED_TWO_COLUMN_GRID lists just one.
         */
        val GOLDEN_RULE_ROWS = FlexibleLayoutSpec(maxItemsInEachRow = 2, weights = listOf(0.3f, 0.7f))
        val FIXED_TWO_COLUMN_GRID = FlexibleLayoutSpec(maxItemsInEachRow = 2, weights = listOf(0.5f))
    }
}
