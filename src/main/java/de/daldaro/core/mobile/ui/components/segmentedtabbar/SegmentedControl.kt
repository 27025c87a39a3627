/*
 * Draws a row of tabs on a small-shaped surface and passes the control's colors to its tabs
 * through a composition local, so each tab picks up the palette without it being passed in.
 * SegmentedControl provides the colors and lays out whatever content it is given.
 * SegmentedControlTab reads those colors, falling back to the defaults when it is used outside a
 * control, and paints its own background and content color from its selected and enabled flags.
 * Selection state lives with the caller: each tab's onClick must update the state that decides
 * which tab is selected.
 */
package de.daldaro.core.mobile.ui.components.segmentedtabbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.components.DaldaroSurface

// Colors of the enclosing SegmentedControl, read by its tabs.
private val LocalSegmentedControlColors = compositionLocalOf<SegmentedControlColors?> { null }

/**
 * Segmented control that lays out its tabs in a row on a shared container.
 *
 * @param content Tab entries; put each selectable control in its own [SegmentedControlTab].
 */
@Composable
fun SegmentedControl(
	selectedIndex: Int,
	modifier: Modifier = Modifier,
	colors: SegmentedControlColors = SegmentedControlDefaults.colors(),
	enabled: Boolean = true,
	content: @Composable () -> Unit,
) {
	Surface(
		modifier = modifier,
		shape = MaterialTheme.shapes.small,
		color = colors.containerColor(enabled),
		contentColor = Color.Unspecified,
	) {
		// Every SegmentedControlTab composed inside this block reads these colors, including tabs
		// nested in the caller's own layouts.
		CompositionLocalProvider(LocalSegmentedControlColors provides colors) {
			Row(verticalAlignment = Alignment.CenterVertically) {
				content()
			}
		}
	}
}

@Composable
fun SegmentedControlTab(
	onClick: () -> Unit,
	selected: Boolean,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	badge: @Composable () -> Unit = {},
	content: @Composable () -> Unit,
) {
	// Null here means there is no enclosing SegmentedControl, so the tab still draws, using the
	// theme defaults.
	val colors = LocalSegmentedControlColors.current ?: SegmentedControlDefaults.colors()
	// Clipping comes before background and clickable, so both the selected highlight and the click
	// indication stay inside the rounded shape.
	Row(
		modifier = modifier
			.clip(MaterialTheme.shapes.small)
			.background(if (selected) colors.selectedTabContainerColor(enabled) else Color.Transparent)
			.clickable(enabled = enabled, onClick = onClick),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// The badge shares the tab's content color, so a badge's text dims along with the label.
		// For example, with enabled=false and selected=true, both get
		// disabledSelectedTabContentColor.
		CompositionLocalProvider(LocalContentColor provides colors.tabContentColor(enabled, selected)) {
			content()
			badge()
		}
	}
}

@Preview
@Composable
private fun SegmentedControlPreview() {
	MaterialTheme {
		DaldaroSurface {
			// The index is kept in remembered state so that each tab's onClick can write to it,
			// which recomposes the tabs with new selected flags.
			var selectedOptionIndex by remember { mutableIntStateOf(0) }
			SegmentedControl(
				selectedIndex = selectedOptionIndex,
				modifier = Modifier,
				colors = SegmentedControlDefaults.colors(),
				enabled = true,
			) {
				SegmentedControlTab(
					onClick = { selectedOptionIndex = 0 },
					selected = selectedOptionIndex == 0,
				) {
					// The tabs get no weight, so each takes its content width and this label makes
					// its tab far wider than the other.
					Text("Tab with absurdly long text absurdly long text")
				}
				SegmentedControlTab(
					onClick = { selectedOptionIndex = 1 },
					selected = selectedOptionIndex == 1,
				) {
					Text("Tab")
				}
			}
		}
	}
}
