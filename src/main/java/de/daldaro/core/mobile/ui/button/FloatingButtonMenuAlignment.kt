/*
 * Lists the two bottom corners where a floating button menu can be anchored.
 */
package de.daldaro.core.mobile.ui.button

enum class FloatingButtonMenuAlignment {
	BottomStart,
	BottomEnd
}
