/*
 * Chooses which side of a button's label its icon is drawn on.
 */
package de.daldaro.core.mobile.ui.button

enum class IconPosition {
	Left,
	Right
}
