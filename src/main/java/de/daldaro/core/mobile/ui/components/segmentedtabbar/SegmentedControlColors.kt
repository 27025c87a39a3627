/*
 * Holds the eight colors of a segmented control, an enabled and a disabled variant for each of
 * four roles, and resolves which one applies. Each accessor picks a field by the enabled flag.
 * tabContentColor also uses the selected flag, so the four combinations map onto the four content
 * fields.
 */
package de.daldaro.core.mobile.ui.components.segmentedtabbar

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

data class SegmentedControlColors(
	val containerColor: Color,
	val selectedTabContainerColor: Color,
	val selectedTabContentColor: Color,
	val unselectedTabContentColor: Color,
	val disabledContainerColor: Color,
	val disabledSelectedTabContainerColor: Color,
	val disabledSelectedTabContentColor: Color,
	val disabledUnselectedTabContentColor: Color,
) {

	@Stable
	fun containerColor(enabled: Boolean): Color {
		return if (enabled) containerColor else disabledContainerColor
	}

	@Stable
	fun selectedTabContainerColor(enabled: Boolean): Color {
		return if (enabled) selectedTabContainerColor else disabledSelectedTabContainerColor
	}

	@Stable
	fun selectedTabContentColor(enabled: Boolean): Color {
		return if (enabled) selectedTabContentColor else disabledSelectedTabContentColor
	}

	@Stable
	fun unselectedTabContentColor(enabled: Boolean): Color {
		return if (enabled) unselectedTabContentColor else disabledUnselectedTabContentColor
	}

	@Stable
	fun tabContentColor(
		enabled: Boolean,
		selected: Boolean,
	): Color {
		// For example, selected=false with enabled=false resolves to
		// disabledUnselectedTabContentColor.
		return if (selected) selectedTabContentColor(enabled) else unselectedTabContentColor(enabled)
	}
}
