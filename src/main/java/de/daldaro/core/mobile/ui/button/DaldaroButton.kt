/*
 * Draws the app's button as a clickable DaldaroSurface. Its shape, colors, border, sizes and text
 * style come from DaldaroButtonsDefaults, chosen by size, shape and style. The style-based
 * overload turns a DaldaroButtonStyle into colors and a border, then hands everything to the
 * colors-based overload, which takes those values directly. Inside the surface, a centered Row
 * places an animated leading slot (spinner, icon or nothing) before the caller's content. Private
 * previews show every shape and size for one style, with checkboxes that switch the loading and
 * icon states.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.voizeicons.Bandage

/**
 * Passed down as LocalMinimumInteractiveComponentSize around the button surface, so any component
 * inside that reads this local uses 40 dp as its minimum touch size.
 */
private val MinTouchTargetSize = 40.dp

/**
 * Shared preview body for one style and enabled flag. It builds a grid with one column per
 * DaldaroButtonShape entry and one button per DaldaroButtonSize entry in each column, so adding an
 * enum entry adds a column or a row.
 */
@Composable
private fun ButtonsPreview(
    style: DaldaroButtonStyle,
    enabled: Boolean = true,
) = AppTheme {
    DaldaroSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Preview-local state that all buttons in the grid share, so one checkbox changes
            // every button at once.
            var hasLoadingIndicator by remember { mutableStateOf(false) }
            var hasIcon by remember { mutableStateOf(false) }
            PreviewControls {
                PreviewControlRow("Is Loading") {
                    Checkbox(
                        checked = hasLoadingIndicator,
                        onCheckedChange = { hasLoadingIndicator = it },
                    )
                }
                PreviewControlRow("Has Icon") {
                    Checkbox(
                        checked = hasIcon,
                        onCheckedChange = { hasIcon = it },
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Shapes form the columns. The inner loop over sizes stacks one button per size, 8
                // dp apart.
                DaldaroButtonShape.entries.forEach { shape ->
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DaldaroButtonSize.entries.forEach { size ->
                            DaldaroButton(
                                onClick = {},
                                size = size,
                                shape = shape,
                                style = style,
                                enabled = enabled,
                                icon = when (hasIcon) {
                                    // This only picks between the Bandage icon and no icon. When
                                    // the loading box is also checked, LeadingContent shows the
                                    // spinner instead of the icon.
                                    true -> DaldaroIcons.Bandage
                                    false -> null
                                },
                                isLoading = hasLoadingIndicator,
                            ) {
                                Text("Click me")
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each preview below fixes one style. Only Alert and Outline also get a disabled variant.
 */
@Preview
@Composable
private fun PrimaryButtonsPreview() {
    ButtonsPreview(style = DaldaroButtonStyle.Primary)
}

@Preview
@Composable
private fun DisabledButtonsPreview() {
    ButtonsPreview(style = DaldaroButtonStyle.Alert, enabled = false)
}

@Preview
@Composable
private fun SurfaceButtonsPreview() {
    ButtonsPreview(style = DaldaroButtonStyle.Surface)
}

@Preview
@Composable
private fun SuccessButtonsPreview() {
    ButtonsPreview(style = DaldaroButtonStyle.Success)
}

@Preview
@Composable
private fun DisabledOutlinedButtonsPreview() {
    ButtonsPreview(style = DaldaroButtonStyle.Outline, enabled = false)
}

@Preview
@Composable
private fun OutlineButtonsPreview() {
    ButtonsPreview(style = DaldaroButtonStyle.Outline)
}

@Preview
@Composable
private fun AlertButtonsPreview() {
    ButtonsPreview(style = DaldaroButtonStyle.Alert)
}

@Preview
@Composable
private fun TextButtonsPreview() {
    ButtonsPreview(style = DaldaroButtonStyle.Text)
}

/**
 * Style-based entry point. Because it passes colors and border, the call below resolves to the
 * colors-based overload. Text style, content padding and elevation are not passed, so they fall
 * back to that overload's defaults: textStyle(size), contentPadding(size) and 0 dp.
 */
@Composable
fun DaldaroButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: DaldaroButtonSize = DaldaroButtonSize.Large,
    shape: DaldaroButtonShape = DaldaroButtonShape.Rect,
    style: DaldaroButtonStyle = DaldaroButtonStyle.Primary,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    icon: ImageVector? = null,
    isLoading: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // Maps a DaldaroButtonStyle to its colors and border; the border also gets `enabled`, so a
    // disabled button can show a different outline.
    DaldaroButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        size = size,
        shape = shape,
        colors = DaldaroButtonsDefaults.colors(style),
        border = DaldaroButtonsDefaults.borderStroke(style, enabled),
        interactionSource = interactionSource,
        icon = icon,
        isLoading = isLoading,
        content = content,
    )
}

/**
 * Chooses what goes before the button content. Loading takes priority over an icon: icon = Bandage
 * with isLoading = true gives the spinner, and icon = null with isLoading = false gives nothing.
 * endPadding is applied only to the spinner or icon, so no gap is left when the slot is empty.
 */
@Composable
private fun LeadingContent(
    icon: ImageVector?,
    isLoading: Boolean,
    endPadding: Dp,
    size: Dp,
) {
    val type =
        if (isLoading) {
            LeadingContentType.LoadingIndicator
        } else {
            // A null icon maps to None, so the slot takes no space when there is neither an icon
            // nor a spinner.
            icon?.let { LeadingContentType.Icon(it) } ?: LeadingContentType.None
        }
    // Cross-fades the old and new slot content with default tweens. SizeTransform animates the
    // slot's size between states, and clip = false keeps the fading content from being cut off
    // while the size changes.
    val transitionSpec: AnimatedContentTransitionScope<LeadingContentType>.() -> ContentTransform = {
        (fadeIn(tween()) togetherWith fadeOut(tween()))
            .using(SizeTransform(clip = false))
    }
    // AnimatedContent animates only when targetState changes. Centering keeps the spinner and the
    // icon aligned while they overlap during the fade.
    AnimatedContent(
        targetState = type,
        contentAlignment = Alignment.Center,
        transitionSpec = transitionSpec,
    ) { type ->
        when (type) {
            // The lambda's own type is matched here, not the outer val, so outgoing content keeps
            // drawing its old state until its fade-out ends.
            LeadingContentType.None -> {}
            // Takes the surface's content color, so the spinner matches the text color for both
            // enabled and disabled buttons.
            LeadingContentType.LoadingIndicator ->
                CircularProgressIndicator(
                    modifier =
                    Modifier
                        .padding(end = endPadding)
                        .size(size),
                    color = LocalContentColor.current,
                    strokeWidth = 3.dp,
                )

            is LeadingContentType.Icon ->
                Icon(
                    imageVector = type.imageVector,
                    contentDescription = null,
                    modifier =
                    Modifier
                        .padding(end = endPadding)
                        .size(size),
                )
        }
    }
}

/**
 * Colors-based overload that does the drawing. The default border reads the enabled parameter
 * declared above it, so a caller who relies on the defaults still gets the border for the right
 * state.
 */
@Composable
fun DaldaroButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: DaldaroButtonSize = DaldaroButtonSize.Large,
    shape: DaldaroButtonShape = DaldaroButtonShape.Rect,
    style: TextStyle = DaldaroButtonsDefaults.textStyle(size),
    colors: DaldaroButtonColors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Primary),
    border: BorderStroke? = DaldaroButtonsDefaults.borderStroke(DaldaroButtonStyle.Primary, enabled),
    contentPadding: PaddingValues = DaldaroButtonsDefaults.contentPadding(size),
    elevation: Dp = 0.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    icon: ImageVector? = null,
    isLoading: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // Every layout value below comes from size; the corner shape also depends on the shape choice.
    val buttonShape = DaldaroButtonsDefaults.shape(shape, size)
    val minHeight = DaldaroButtonsDefaults.minHeight(size)
    val minWidth = DaldaroButtonsDefaults.minWidth(size)
    val itemSpacing = DaldaroButtonsDefaults.itemSpacing(size)
    val iconSize = DaldaroButtonsDefaults.iconSize(size)

    // Sets the minimum interactive size for the whole button subtree before the surface is
    // composed.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides MinTouchTargetSize) {
        // Container and content colors follow enabled. Elevation is forced to 0 dp when disabled,
        // while the border is passed through unchanged.
        DaldaroSurface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = buttonShape,
            color = colors.containerColor(enabled),
            contentColor = colors.contentColor(enabled),
            shadowElevation = if (enabled) elevation else 0.dp,
            border = border,
            interactionSource = interactionSource,
        ) {
            // Text in the caller's content picks up this style as its default, without passing a
            // style itself.
            CompositionLocalProvider(LocalTextStyle provides style) {
                // The minimum size is applied before the padding, so the minimums cover the whole
                // button including contentPadding. The padding then sits inside that box, not
                // added on top of it.
                Row(
                    modifier =
                    Modifier
                        .defaultMinSize(
                            minWidth = minWidth,
                            minHeight = minHeight,
                        ).padding(contentPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Keeping the leading slot in the same Row as the content means the icon and
                    // the content are centered together as one group.
                    LeadingContent(
                        icon = icon,
                        isLoading = isLoading,
                        endPadding = itemSpacing,
                        size = iconSize,
                    )
                    content()
                }
            }
        }
    }
}
