package de.daldaro.core.mobile.ui.components.segmentedtabbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.util.daldaroTestTag

// Tab row styled as a segmented control: rounded container with a rounded
// indicator drawn behind the selected tab.
@Composable
fun SegmentedControl(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    colors: SegmentedControlColors = SegmentedControlDefaults.colors(),
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The container is transparent so the rounded background set on the modifier shows through.
    // The divider is emptied to keep the segmented look.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier
            .background(
                color = colors.containerColor(enabled),
                shape = RoundedCornerShape(Space.s12)
            )
            .daldaroTestTag("segmented-control-root"),
        containerColor = Color.Transparent,
        indicator = { tabPositions: List<TabPosition> ->
            Box(
                with(TabRowDefaults) {
                    // The index must lie within the tabs passed in content, or this lookup throws.
                    // The z-index of -1 draws the pill behind the tab labels, and the s4 padding
                    // insets it from the container's rounded edge.
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                }
                    .zIndex(-1f)
                    .fillMaxHeight()
                    .padding(Space.s4)
                    .background(
                        color = colors.selectedTabContainerColor(enabled),
                        shape = RoundedCornerShape(Space.s8),
                    )
            )
        },
        divider = {},
        tabs = content,
    )
}

@Composable
fun SegmentedControlTab(
    onClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SegmentedControlColors = SegmentedControlDefaults.colors(),
    content: @Composable () -> Unit
) {
    // With no indication there is no ripple, so the indicator behind the selected tab is the only
    // visual feedback on selection.
    Box(
        modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = Space.s16, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Content such as Text that sets no color or style of its own takes these values, so it
        // follows the selected and enabled state.
        CompositionLocalProvider(
            LocalContentColor provides colors.tabContentColor(enabled, selected),
            LocalTextStyle provides MaterialTheme.daldaroTypography.titleSmallEmphasized,
        ) {
            content()
        }
    }
}

@Composable
@TypePreview
private fun SegmentedControlPreview() {
    AppTheme {
        Box(Modifier.padding(Space.s24)) {
            // Each tab compares this shared state with its own index to decide whether it is
            // selected.
            var selectedTab by remember { mutableIntStateOf(0) }
            SegmentedControl(selectedTab, Modifier.width(200.dp).fillMaxHeight()) {
                SegmentedControlTab(selected = selectedTab == 0, onClick = { selectedTab = 0 }) {
                    Text("Today")
                }
                SegmentedControlTab(selected = selectedTab == 1, onClick = { selectedTab = 1 }) {
                    Text("Month")
                }
            }
        }
    }
}
