/*
 * Picks corner radii for an item in a vertical group, giving outer corners the large radius and
 * inner corners the small one.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import de.daldaro.core.mobile.ui.Space

public fun listGroupItemShape(
    index: Int,
    count: Int,
    large: Dp = Space.s12,
    small: Dp = Space.s4,
): RoundedCornerShape {
    val top = index == 0
    val bottom = index == count - 1
    // Checked first so a lone item gets large corners all round. With count 3, index 0 is large on
    // top, index 2 large on the bottom, and index 1 small everywhere.
    return if (count <= 1) {
        RoundedCornerShape(large)
    } else if (top) {
        RoundedCornerShape(large, large, small, small)
    } else if (bottom) {
        RoundedCornerShape(small, small, large, large)
    } else {
        RoundedCornerShape(small)
    }
}
