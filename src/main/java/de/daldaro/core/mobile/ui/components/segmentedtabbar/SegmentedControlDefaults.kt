/*
 * Builds SegmentedControlColors from the app theme's colors. colors() takes each role as an
 * optional override. Each disabled variant defaults to the matching enabled color with its alpha
 * replaced, so overriding an enabled color also changes its disabled default unless that is
 * overridden too. accentedSelectionColors starts from those defaults and swaps only the selected
 * tab's content color.
 */
package de.daldaro.core.mobile.ui.components.segmentedtabbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

object SegmentedControlDefaults {
	const val DISABLED_CONTAINER_ALPHA = 0.08f
	const val DISABLED_CONTENT_ALPHA = 0.38f

	@Composable
	fun colors(
		containerColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
		selectedTabContainerColor: Color = MaterialTheme.daldaroColors.surface,
		selectedTabContentColor: Color = MaterialTheme.daldaroColors.onSurface,
		unselectedTabContentColor: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
		disabledContainerColor: Color = containerColor.copy(alpha = DISABLED_CONTAINER_ALPHA),
		disabledSelectedTabContainerColor: Color =
			selectedTabContainerColor.copy(alpha = DISABLED_CONTAINER_ALPHA),
		disabledSelectedTabContentColor: Color =
			selectedTabContentColor.copy(alpha = DISABLED_CONTENT_ALPHA),
		disabledUnselectedTabContentColor: Color =
			unselectedTabContentColor.copy(alpha = DISABLED_CONTENT_ALPHA),
	): SegmentedControlColors {
		return SegmentedControlColors(
			containerColor = containerColor,
			selectedTabContainerColor = selectedTabContainerColor,
			selectedTabContentColor = selectedTabContentColor,
			unselectedTabContentColor = unselectedTabContentColor,
			disabledContainerColor = disabledContainerColor,
			disabledSelectedTabContainerColor = disabledSelectedTabContainerColor,
			disabledSelectedTabContentColor = disabledSelectedTabContentColor,
			disabledUnselectedTabContentColor = disabledUnselectedTabContentColor,
		)
	}

	@Composable
	fun accentedSelectionColors(): SegmentedControlColors {
		// Only the enabled selected-content color changes. disabledSelectedTabContentColor was
		// already derived inside colors() from the onSurface default, so a disabled selected tab
		// does not show the accent.
		return colors().copy(
			selectedTabContentColor = MaterialTheme.daldaroColors.primaryAccent,
		)
	}
}
