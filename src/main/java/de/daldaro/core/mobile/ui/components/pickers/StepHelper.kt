/*
 * Maps an evenly spaced grid of integers between min and max, placed at offset plus multiples of
 * step, to wheel indices and back.
 */
package de.daldaro.core.mobile.ui.components.pickers

import kotlin.math.ceil

internal class StepHelper(
    min: Int,
    max: Int,
    offset: Int,
    private val step: Int,
) {
    /**
     * For min 5, offset 1 and step 3, ceil(4/3)*3+1 gives 7; with max 20 the last value is 19, so
     * there are 5 items.
     */
    val firstValue = ceil(((min - offset).coerceAtLeast(0)).toDouble() / step).toInt() * step + offset
    val lastValue = max - (max - firstValue) % step

    val itemCount: Int = (lastValue - firstValue) / step + 1

    fun getClosestIndex(value: Int): Int {
        val firstValue = firstValue
        return when {
            value <= firstValue -> 0
            value >= lastValue -> itemCount - 1
            else -> {
                val index = value - firstValue
                val lowerBound = index - (index % step)
                val upperBound = lowerBound + step
                // Picks the nearer grid value and rounds ties upward. With the grid above, 12 lies
                // 2 above 10 and 1 below 13, so it gets index 2.
                if (index - lowerBound < upperBound - index) {
                    lowerBound / step
                } else {
                    upperBound / step
                }
            }
        }
    }

    fun getValue(index: Int) = firstValue + (index * step)
}
