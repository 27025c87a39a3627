package de.daldaro.core.mobile.ui.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.sign

/**
 * A [ScrollDetector] object that can be used to register [onScroll] callback for [upThreshold] or
 * [downThreshold] consumed scroll.
 *
 * Usage: ```
 * val scrollDetector = remember { ScrollDetector(upThreshold, downThreshold, onScroll = { dir ->
 * println(dir) }) }
 * Box(
 *   modifier = Modifier
 *     .nestedScroll(scrollDetector)
 *  ) { ... }
 * ```
 */
class ScrollDetector(
    private val upThreshold: Float,
    private val downThreshold: Float,
    private val onScroll: (ScrollDirection) -> Unit,
) : NestedScrollConnection {
    /**
     * Whether the scroll detector is enabled or not. Disabling it will reset it. Defaults to true.
     */
    var enabled: Boolean = true
        set(value) {
            // Only an actual change resets; setting the same value keeps the running total.
            if (value != field) {
                reset()
            }

            field = value
        }

    /** The current scroll direction. */
    enum class ScrollDirection {
        UP,
        DOWN,
    }

    /** Gets the scroll direction for the given offset. */
    private fun getDirection(offset: Float): ScrollDirection {
        // Zero counts as UP, because sign(0) is 0 and not negative.
        return if (sign(offset) < 0) {
            ScrollDirection.DOWN
        } else {
            ScrollDirection.UP
        }
    }

    /** The current consumed scroll offset. */
    private var currentScroll = 0f

    /** Whether any threshold was reached. */
    private var didReachThreshold = false

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!enabled) {
            return Offset.Zero
        }

        val consumedY = consumed.y

        val currentDirection = getDirection(consumedY)
        // Taken from the running total, so an empty total (0) counts as UP.
        val previousDirection = getDirection(currentScroll)

        // A reversal resets only after a callback fired. Before that, opposite deltas net out: +30
        // then -50 leaves -20, which is DOWN.
        if (currentDirection != previousDirection && didReachThreshold) {
            // If the scroll direction changes, reset all and start from the at the same point
            reset()
        }

        // After firing, further scroll in the same direction is ignored, so onScroll fires once
        // per run.
        if (didReachThreshold) {
            // If the threshold has already been reached, no need to add anything else
            return Offset.Zero
        }

        // Add the consumed offset to the total
        currentScroll += consumedY

        // Compute the current direction by the total offset
        val finalDirection = getDirection(currentScroll)

        // Thresholds share the unit of the consumed offsets (pixels); the Dp defaults below must
        // be converted first. Example with upThreshold 100: +40, +40, +30 fires UP at 110, and a
        // following -10 resets and starts the total at -10.
        if (finalDirection == ScrollDirection.UP && abs(currentScroll) >= upThreshold) {
            onScroll(ScrollDirection.UP)
            didReachThreshold = true
        }

        if (finalDirection == ScrollDirection.DOWN && abs(currentScroll) >= downThreshold) {
            onScroll(ScrollDirection.DOWN)
            didReachThreshold = true
        }

        // Never consumes scroll, so the detector does not change scrolling for parent or child
        // containers.
        return Offset.Zero
    }

    /** Resets the scroll total. */
    fun reset() {
        didReachThreshold = false
        currentScroll = 0f
    }

    companion object {
        val defaultHeaderShowScrollThreshold: Dp = 16.dp
        val defaultHeaderHideScrollThreshold: Dp = 64.dp
    }
}
