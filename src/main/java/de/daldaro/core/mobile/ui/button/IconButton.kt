package de.daldaro.core.mobile.ui.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * Large icon button using [IconButtonColors] for [content] colors depending on enabled state.
 *
 * @param onClick Called when this icon button is clicked.
 * @param colors [IconButtonColors] that will be used to resolve the container and content color
 *   for this icon button in different states. Use [getDaldaroColors] to access theme-specific colors.
 * @param enabled Controls the enabled state of the icon button. When `false`, this button will
 *   not be clickable.
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing and
 *   emitting [Interaction]s for this icon button. You can use this to change the icon button's
 *   appearance or preview the icon button in different states.
 * @param content the content of the icon button.
 */
@Composable
fun LargeIconButton(
    onClick: () -> Unit,
    colors: IconButtonColors,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit = {},
) {
    // Large: 40dp circle, 24dp icon and 40dp touch target, so the touch slot adds no extra margin.
    IconButtonLayout(
        onClick,
        colors,
        IconButtonVisualSize,
        IconButtonIconSize,
        IconButtonTouchTargetSize,
        enabled,
        interactionSource,
        modifier,
        content,
    )
}

/**
 * Large icon button.
 *
 * @param onClick Called when this icon button is clicked.
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing and
 *   emitting [Interaction]s for this icon button. You can use this to change the icon button's
 *   appearance or preview the icon button in different states.
 * @param containerColor Container color of this button.
 * @param contentColor The color to apply to the content when this icon button is enabled.
 * @param content the content of the icon button.
 */
@Composable
fun LargeIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    containerColor: Color = Color.Transparent,
    contentColor: Color =
        if (containerColor == Color.Transparent) LocalContentColor.current
        else MaterialTheme.daldaroColors.contentColorFor(containerColor),
    content: @Composable () -> Unit = {},
) {
    // `contentColor` is resolved from `containerColor` in the parameter defaults. A transparent
    // container inherits the surrounding `LocalContentColor`. Any other container gets its
    // matching content color from `getDaldaroColors`.
    IconButtonLayout(
        onClick,
        containerColor,
        contentColor,
        IconButtonVisualSize,
        IconButtonIconSize,
        IconButtonTouchTargetSize,
        interactionSource,
        modifier,
        content,
    )
}

/**
 * Medium icon button using [IconButtonColors] for [content] colors depending on enabled state.
 *
 * @param onClick Called when this icon button is clicked.
 * @param colors [IconButtonColors] that will be used to resolve the container and content color
 *   for this icon button in different states. Use [getDaldaroColors] to access theme-specific colors.
 * @param enabled Controls the enabled state of the icon button. When `false`, this button will
 *   not be clickable.
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing and
 *   emitting [Interaction]s for this icon button. You can use this to change the icon button's
 *   appearance or preview the icon button in different states.
 * @param content the content of the icon button.
 */
@Composable
fun MediumIconButton(
    onClick: () -> Unit,
    colors: IconButtonColors,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    // Medium: 32dp circle and 20dp icon, but the same 40dp touch target as large, so the slot adds
    // 4dp around the circle on each side.
    IconButtonLayout(
        onClick,
        colors,
        MediumIconButtonVisualSize,
        MediumIconButtonIconSize,
        IconButtonTouchTargetSize,
        enabled,
        interactionSource,
        modifier,
        content,
    )
}

/**
 * Medium icon button.
 *
 * @param onClick Called when this icon button is clicked.
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing and
 *   emitting [Interaction]s for this icon button. You can use this to change the icon button's
 *   appearance or preview the icon button in different states.
 * @param containerColor Container color of this button.
 * @param contentColor The color to apply to the content when this icon button is enabled.
 * @param content the content of the icon button.
 */
@Composable
fun MediumIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    containerColor: Color = Color.Transparent,
    contentColor: Color =
        if (containerColor == Color.Transparent) LocalContentColor.current
        else MaterialTheme.daldaroColors.contentColorFor(containerColor),
    content: @Composable () -> Unit = {},
) {
    IconButtonLayout(
        onClick,
        containerColor,
        contentColor,
        MediumIconButtonVisualSize,
        MediumIconButtonIconSize,
        IconButtonTouchTargetSize,
        interactionSource,
        modifier,
        content,
    )
}

/**
 * Extra large icon button using [IconButtonColors] for [content] colors depending on enabled
 * state.
 *
 * @param onClick Called when this icon button is clicked.
 * @param colors [IconButtonColors] that will be used to resolve the container and content color
 *   for this icon button in different states. Use [getDaldaroColors] to access theme-specific colors.
 * @param enabled Controls the enabled state of the icon button. When `false`, this button will
 *   not be clickable.
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing and
 *   emitting [Interaction]s for this icon button. You can use this to change the icon button's
 *   appearance or preview the icon button in different states.
 * @param content the content of the icon button.
 */
@Composable
fun ExtraLargeIconButton(
    onClick: () -> Unit,
    colors: IconButtonColors,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    iconSize: Dp = IconButtonIconSize,
    content: @Composable () -> Unit = {},
) {
    // Only this overload lets callers change the icon size. The padding step still requires it to
    // be no larger than the 36dp circle.
    IconButtonLayout(
        onClick,
        colors,
        ExtraLargeIconButtonVisualSize,
        iconSize,
        ExtraLargeIconButtonTouchTargetSize,
        enabled,
        interactionSource,
        modifier,
        content,
    )
}

/**
 * Extra large icon button.
 *
 * @param onClick Called when this icon button is clicked.
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing and
 *   emitting [Interaction]s for this icon button. You can use this to change the icon button's
 *   appearance or preview the icon button in different states.
 * @param containerColor Container color of this button.
 * @param contentColor The color to apply to the content when this icon button is enabled.
 * @param content the content of the icon button.
 */
@Composable
fun ExtraLargeIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    containerColor: Color = Color.Transparent,
    contentColor: Color =
        if (containerColor == Color.Transparent) LocalContentColor.current
        else MaterialTheme.daldaroColors.contentColorFor(containerColor),
    content: @Composable () -> Unit = {},
) {
    // The color-only extra large variant always uses the default 24dp icon.
    IconButtonLayout(
        onClick,
        containerColor,
        contentColor,
        ExtraLargeIconButtonVisualSize,
        IconButtonIconSize,
        ExtraLargeIconButtonTouchTargetSize,
        interactionSource,
        modifier,
        content,
    )
}

@Composable
private fun IconButtonLayout(
    onClick: () -> Unit,
    colors: IconButtonColors,
    size: Dp,
    iconSize: Dp,
    touchTargetSize: Dp,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Both colors animate, so toggling `enabled` fades between the normal and disabled colors
    // instead of switching at once.
    val contentColor by animateColorAsState(if (enabled) colors.contentColor else colors.disabledContentColor)
    val containerColor by animateColorAsState(if (enabled) colors.containerColor else colors.disabledContainerColor)

    // `Icon` and similar content read `LocalContentColor`, so providing the animated color here
    // tints the content without callers passing a tint. Overriding
    // `LocalMinimumInteractiveComponentSize` makes `minimumInteractiveComponentSize()` below use
    // the touch target for this size rather than the theme-wide default.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalMinimumInteractiveComponentSize provides touchTargetSize
    ) {
        // Modifier order matters. `minimumInteractiveComponentSize()` comes before `size`, so the
        // layout takes at least `touchTargetSize` and the `size` circle is centered inside it.
        // Clip, background and click handling come after `size`, so they apply to the visible
        // circle only. For example, the extra large button draws a 36dp circle inside a 48dp slot,
        // leaving 6dp on each side.
        Box(
            modifier
                .minimumInteractiveComponentSize()
                .size(size)
                .clip(CircleShape)
                .background(containerColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = size / 2),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                )
                // Centers the icon inside the visual size
                .padding((size - iconSize) / 2)
            ,
            contentAlignment = Alignment.Center,
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}

@Composable
private fun IconButtonLayout(
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    size: Dp,
    iconSize: Dp,
    touchTargetSize: Dp,
    interactionSource: MutableInteractionSource?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // This overload copies the normal colors into the disabled slots and always passes `enabled =
    // true`. Buttons built from plain colors are therefore always clickable and never change
    // color.
    IconButtonLayout(
        onClick,
        IconButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor,
            disabledContentColor = contentColor,
        ),
        size,
        iconSize,
        touchTargetSize,
        enabled = true,
        interactionSource,
        modifier,
        content,
    )
}

/** Default size of an icon button. */
private val IconButtonVisualSize: Dp = 40.dp
private val IconButtonIconSize: Dp = 24.dp
/**
 * This touch target is shared by the large and medium sizes.
 */
private val IconButtonTouchTargetSize: Dp = 40.dp

/** Default size for a medium icon button. */
private val MediumIconButtonVisualSize: Dp = 32.dp
private val MediumIconButtonIconSize: Dp = 20.dp

/** Default size of an extra large icon button. */
private val ExtraLargeIconButtonVisualSize: Dp = 36.dp
/**
 * The extra large size is the only one with a 48dp touch target. It is larger than its 36dp
 * circle.
 */
private val ExtraLargeIconButtonTouchTargetSize: Dp = 48.dp

@Preview
@Composable
private fun AllbuttonsPreview() {
    AppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
            Text("Filled icon buttons")
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ExtraLargeIconButton(
                    onClick = {},
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ) {
                    Icon(Icons.Outlined.Face, null)
                }

                // The weighted spacer takes all free width in the row, pushing the buttons after
                // it to the end.
                Spacer(modifier = Modifier.weight(1f))

                LargeIconButton(
                    onClick = {},
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ) {
                    Icon(Icons.Outlined.Face, null)
                }

                MediumIconButton(
                    onClick = {},
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ) {
                    Icon(Icons.Outlined.Face, null)
                }
            }
        }
    }
}

@Preview
@Composable
private fun TransparentDefaultIconButtonPreview() {
    AppTheme {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ExtraLargeIconButton(
                onClick = {},
                colors = IconButtonDefaults.iconButtonColors(),
            ) {
                Icon(Icons.Outlined.Face, null)
            }

            Spacer(modifier = Modifier.weight(1f))

            LargeIconButton(
                onClick = {},
                colors = IconButtonDefaults.iconButtonColors(),
            ) {
                Icon(Icons.Outlined.Face, null)
            }

            MediumIconButton(
                onClick = {},
                colors = IconButtonDefaults.iconButtonColors(),
            ) {
                Icon(Icons.Outlined.Face, null)
            }

        }
    }
}

@Preview
@Composable
private fun TransparentMediumButtonPreview() {
    AppTheme {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MediumIconButton(
                onClick = {},
                colors = IconButtonDefaults.iconButtonColors(),
            ) {
                Icon(Icons.Outlined.Face, null)
            }

            Spacer(modifier = Modifier.weight(1f))

            // These previews pass `enabled = false` to show the disabled colors from
            // `IconButtonDefaults`. Only the overloads that take `IconButtonColors` accept
            // `enabled`.
            LargeIconButton(
                onClick = {},
                colors = IconButtonDefaults.iconButtonColors(),
                enabled = false,
            ) {
                Icon(Icons.Outlined.Face, null)
            }

            MediumIconButton(
                onClick = {},
                enabled = false,
                colors = IconButtonDefaults.iconButtonColors(),
            ) {
                Icon(Icons.Outlined.Face, null)
            }
        }
    }
}

@Preview
@Composable
private fun GreyDefaultButtonPreview() {
    AppTheme {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // These previews pair a tinted icon background with the primary color as content,
            // overriding the derived default.
            ExtraLargeIconButton(
                onClick = {},
                containerColor = MaterialTheme.daldaroColors.primaryAccentContainer,
                contentColor = MaterialTheme.colorScheme.primary,
            ) {
                Icon(Icons.Outlined.Face, null)
            }

            Spacer(modifier = Modifier.weight(1f))

            LargeIconButton(
                onClick = {},
                containerColor = MaterialTheme.daldaroColors.primaryAccentContainer,
                contentColor = MaterialTheme.colorScheme.primary,
            ) {
                Icon(Icons.Outlined.Face, null)
            }

            MediumIconButton(
                onClick = {},
                containerColor = MaterialTheme.daldaroColors.primaryAccentContainer,
                contentColor = MaterialTheme.colorScheme.primary,
            ) {
                Icon(Icons.Outlined.Face, null)
            }

        }
    }
}

@Preview
@Composable
private fun GreyMediumButtonPreview() {
    AppTheme {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MediumIconButton(
                onClick = {},
                containerColor = MaterialTheme.daldaroColors.primaryAccentContainer,
                contentColor = MaterialTheme.colorScheme.primary,
            ) {
                Icon(Icons.Outlined.Face, null)
            }

            Spacer(modifier = Modifier.weight(1f))

            LargeIconButton(
                onClick = {},
                containerColor = MaterialTheme.daldaroColors.primaryAccentContainer,
                contentColor = MaterialTheme.colorScheme.primary,
            ) {
                Icon(Icons.Outlined.Face, null)
            }

            MediumIconButton(
                onClick = {},
                containerColor = MaterialTheme.daldaroColors.primaryAccentContainer,
                contentColor = MaterialTheme.colorScheme.primary,
            ) {
                Icon(Icons.Outlined.Face, null)
            }

        }
    }
}
