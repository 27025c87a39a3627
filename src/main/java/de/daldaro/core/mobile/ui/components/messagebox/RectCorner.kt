/*
 * Names the four rectangle corners, declared clockwise from top left.
 */
package de.daldaro.core.mobile.ui.components.messagebox

internal enum class RectCorner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
