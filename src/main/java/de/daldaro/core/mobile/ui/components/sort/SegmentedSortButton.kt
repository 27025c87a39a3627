/*
 * Renders a two-part sort control. The left segment shows the current option's label and opens a
 * dropdown of options. The right segment shows an arrow that flips the sort direction. The sort
 * state is hoisted: SegmentedSortButton never changes it itself, but builds a copy of the passed
 * state on each interaction and hands it to onStateChange. Only the menu's open flag is kept
 * locally. SortMenu reports the picked key and then calls onDismiss, which clears that flag. Both
 * segments share the outline stroke and the small-size padding, minimum height and text style.
 */
package de.daldaro.core.mobile.ui.components.sort

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.button.DaldaroButtonsDefaults
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.dropdownmenu.DaldaroDropdownMenu
import de.daldaro.core.mobile.ui.dropdownmenu.DaldaroDropdownMenuItem
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.arrowDownward
import de.daldaro.core.mobile.ui.voizeicons.arrowUpward

/**
 * Callers must supply a list containing an option whose key equals state.sortBy. Otherwise
 * composing the label segment throws IllegalArgumentException.
 */
@Composable
fun <T> SegmentedSortButton(
    onStateChange: (SegmentedSortButtonState<T>) -> Unit,
    state: SegmentedSortButtonState<T>,
    list: List<SortOption<T>>,
    modifier: Modifier = Modifier,
) {
    // The menu's visibility is local UI state, outside the hoisted sort state. It is held with
    // remember, not rememberSaveable, so it survives recomposition but resets when the composable
    // leaves composition.
    var showSortButtonMenu by remember { mutableStateOf(false) }

    val buttonStyle = DaldaroButtonStyle.Outline
    val stroke = DaldaroButtonsDefaults.borderStroke(buttonStyle, true)
    val dimensions = DaldaroButtonSize.Small
    val buttonHorizontalContentPadding = DaldaroButtonsDefaults.contentPadding(dimensions)
    val buttonMinHeight = DaldaroButtonsDefaults.minHeight(dimensions)
    val textStyle = DaldaroButtonsDefaults.textStyle(dimensions)

    // Lowers the Material minimum interactive size to the small button height, so the segments'
    // touch targets match the button height. All text below inherits the small button text style.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides buttonMinHeight,
        LocalTextStyle provides textStyle,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The menu sits in the same Box as the row, so its placement follows this Box and not
            // either segment alone.
            SortMenu(
                expanded = showSortButtonMenu,
                selected = state.sortBy,
                options = list,
                onOptionSelected = remember(
                    onStateChange,
                    state,
                ) {
                    {
                        // The remember is keyed on state so this lambda always copies the latest
                        // state. Without the key, a stale state would be copied. For example,
                        // after toggling to DESCENDING, picking a new option would silently
                        // restore ASCENDING.
                        onStateChange(
                            state.copy(
                                sortBy = it,
                            ),
                        )
                    }
                },
                onDismiss = remember {
                    {
                        // Needs no remember keys because it only writes the local menu flag, which
                        // stays the same delegate across recompositions.
                        showSortButtonMenu = false
                    }
                },
            )
            // IntrinsicSize.Max makes the row as tall as its tallest child. The direction
            // segment's fillMaxHeight then stretches it to the label segment's height.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Space.S2),
            ) {
                // Looks up the option for the current key to show its label. requireNotNull turns
                // a missing key into an exception with the key in the message.
                DimensionButtonPart(
                    onClick = remember {
                        {
                            // Only opens the menu; SortMenu closes it through onDismiss after a
                            // pick or a dismiss request.
                            showSortButtonMenu = true
                        }
                    },
                    option = requireNotNull(list.find { it.key == state.sortBy }) {
                        "No option found for key ${state.sortBy}"
                    },
                    stroke = stroke,
                    values = buttonHorizontalContentPadding,
                    modifier = Modifier
                        .heightIn(min = buttonMinHeight)
                        .padding(vertical = 2.dp),
                )
                DirectionButtonPart(
                    onClick = remember(
                        onStateChange,
                        state,
                    ) {
                        {
                            // The when covers both enum values, so each click yields the opposite
                            // order: ASCENDING becomes DESCENDING and vice versa. The remember is
                            // keyed on state for the same stale-copy reason as the option
                            // callback.
                            val newSortOrder = when (state.sortOrder) {
                                SegmentedSortButtonState.SortOrder.ASCENDING -> SegmentedSortButtonState.SortOrder.DESCENDING
                                SegmentedSortButtonState.SortOrder.DESCENDING -> SegmentedSortButtonState.SortOrder.ASCENDING
                            }
                            onStateChange(
                                state.copy(
                                    sortOrder = newSortOrder,
                                ),
                            )
                        }
                    },
                    order = state.sortOrder,
                    stroke = stroke,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = 2.dp),
                )
            }
        }
    }
}

/**
 * Shows the hoisting pattern callers follow: two Int-keyed options, with state held here and
 * overwritten by every onStateChange.
 */
@Composable
private fun SegmentedSortingButtonPreview() {
    AppTheme {
        val values = remember {
            listOf(
                SortOption(
                    key = 1,
                    label = "Order No.".toUiText(),
                    icon = DaldaroIcons.arrowUpward,
                ),
                SortOption(
                    key = 2,
                    label = "Credit No.".toUiText(),
                    icon = DaldaroIcons.arrowUpward,
                ),
            )
        }

        var state by remember {
            mutableStateOf(
                SegmentedSortButtonState(
                    sortBy = values.first().key,
                    sortOrder = SegmentedSortButtonState.SortOrder.ASCENDING,
                ),
            )
        }
        SegmentedSortButton(
            onStateChange = { state = it },
            state = state,
            list = values,
        )
    }
}

/**
 * Draws the left half of the pill. The outer corners are 18dp and the inner corners 4dp, so it
 * reads as one rounded control split near the middle.
 */
@Composable
private fun <T> DimensionButtonPart(
    onClick: () -> Unit,
    stroke: BorderStroke?,
    option: SortOption<T>,
    values: PaddingValues,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        shape = RoundedCornerShape(
            topStart = 18.dp,
            topEnd = 4.dp,
            bottomEnd = 4.dp,
            bottomStart = 18.dp,
        ),
        modifier = modifier,
        onClick = onClick,
        border = stroke,
    ) {
        Box(
            contentAlignment = Alignment.CenterStart,
        ) {
            // Animates whenever the passed option differs from the previous one. The padding sits
            // inside the animated content, so the label and its spacing transition together.
            AnimatedContent(
                targetState = option,
            ) { option ->
                BodyMedium(
                    text = option.label,
                    modifier = Modifier.padding(values),
                )
            }
        }
    }
}

/**
 * Draws the mirror-image right half, with 4dp inner corners and 18dp outer corners, matching the
 * label segment.
 */
@Composable
private fun DirectionButtonPart(
    onClick: () -> Unit,
    order: SegmentedSortButtonState.SortOrder,
    stroke: BorderStroke?,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        shape = RoundedCornerShape(
            topStart = 4.dp,
            topEnd = 18.dp,
            bottomEnd = 18.dp,
            bottomStart = 4.dp,
        ),
        modifier = modifier,
        onClick = onClick,
        border = stroke,
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // Cross-fades between the up arrow for ASCENDING and the down arrow for DESCENDING
            // when the order changes.
            Crossfade(
                targetState = order,
            ) { order ->
                Icon(
                    imageVector = when (order) {
                        SegmentedSortButtonState.SortOrder.ASCENDING -> DaldaroIcons.arrowUpward
                        SegmentedSortButtonState.SortOrder.DESCENDING -> DaldaroIcons.arrowDownward
                    },
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Lists every option, highlighting the item whose key equals selected. If no key matches, the
 * items still show but none is highlighted.
 */
@Composable
fun <T> SortMenu(
    expanded: Boolean,
    selected: T,
    options: List<SortOption<T>>,
    onOptionSelected: (T) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DaldaroDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier,
    ) {
        options.forEach { option ->
            val isSelected = selected == option.key
            DaldaroDropdownMenuItem(
                text = option.label,
                leadingIcon = option.icon,
                isSelected = isSelected,
                onClick = remember(onOptionSelected, option, onDismiss) {
                    {
                        // The key is reported before the menu closes, so the parent receives the
                        // new sortBy on the same click that dismisses the menu.
                        onOptionSelected(option.key)
                        onDismiss()
                    }
                },
                modifier = Modifier.padding(horizontal = Space.S4),
            )
        }
    }
}
