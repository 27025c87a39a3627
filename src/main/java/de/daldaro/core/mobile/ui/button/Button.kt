/*
 * Renders a themed Material 3 button whose colours and border come from a `ButtonType`. Any
 * colour, stroke, shape or padding the caller passes replaces the type's default. The chosen
 * colours animate between their enabled and disabled values, and the button can show either a
 * ripple or a shrink-on-press effect. A loading state shows a progress indicator or a caller-given
 * secondary icon. That indicator either swaps with the main icon or fades in beside the text,
 * depending on the two icon positions. One remembered interaction source feeds both the Material
 * button and the press-scale animation.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.typography.daldaroTypography

/**
 * Every nullable parameter falls back to a themed default inside the body, so callers override
 * only what they need. `text` and `content` fill the same middle slot, and `text` wins when both
 * are given. `loading` only changes which icon slot is shown; it does not disable clicks.
 */
@Deprecated("Use DaldaroButton instead")
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    text: String? = null,
    icon: @Composable ((color: Color) -> Unit)? = null,
    secondaryIcon: @Composable ((color: Color) -> Unit)? = null,
    type: ButtonType = ButtonType.Default,
    iconPosition: IconPosition? = null,
    secondaryIconPosition: IconPosition? = null,
    disabled: Boolean = false,
    loading: Boolean = false,
    shape: Shape? = null,
    stroke: BorderStroke? = null,
    color: Color? = null,
    contentColor: Color? = null,
    disabledContainerColor: Color? = null,
    disabledContentColor: Color? = null,
    contentPadding: PaddingValues? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    iconSpacing: Dp? = null,
    pressBehaviour: PressBehaviour? = null,
    content: @Composable (RowScope.() -> Unit)? = null,
) {
    // Picks container colour, content colour and border from the type, and a caller value always
    // replaces the type default. For example, `type = Save` with `color = null` and `contentColor
    // = Color.Black` gives lightGreen, black and a zero-width transparent border. Only `Default`
    // draws a visible outline, through `buttonDefaultBorderStroke`.
    val (ctrColor, cColor, bStroke) = when (type) {
        ButtonType.Default -> Triple(
            color ?: MaterialTheme.daldaroMeaninglessColors.white,
            contentColor ?: MaterialTheme.daldaroMeaninglessColors.black,
            stroke ?: buttonDefaultBorderStroke(),
        )

        ButtonType.Save -> Triple(
            color ?: MaterialTheme.daldaroMeaninglessColors.lightGreen,
            contentColor ?: MaterialTheme.daldaroMeaninglessColors.white,
            stroke ?: BorderStroke(0.dp, Color.Transparent),
        )

        ButtonType.Action -> Triple(
            color ?: MaterialTheme.daldaroMeaninglessColors.brandColor,
            contentColor ?: MaterialTheme.daldaroMeaninglessColors.white,
            stroke ?: BorderStroke(0.dp, Color.Transparent),
        )

        ButtonType.Danger -> Triple(
            color ?: MaterialTheme.daldaroMeaninglessColors.alertRed,
            contentColor ?: MaterialTheme.daldaroMeaninglessColors.white,
            stroke ?: BorderStroke(0.dp, Color.Transparent),
        )

        ButtonType.LowEmphasis -> Triple(
            color ?: Color.Transparent,
            contentColor ?: MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            stroke ?: BorderStroke(0.dp, Color.Transparent),
        )
    }

    // These disabled fallbacks are used for every type, whatever the enabled colours are.
    val disabledContainerC = disabledContainerColor ?: MaterialTheme.daldaroMeaninglessColors.grey85
    val disabledContentC = disabledContentColor ?: MaterialTheme.daldaroMeaninglessColors.grey60

    // Flipping `disabled` fades the colours linearly over 200 ms. The same animated values are
    // later passed to both the enabled and disabled colour slots, so the Material button's own
    // disabled colours never take effect.
    val contentColor by animateColorAsState(
        targetValue = if (disabled) disabledContentC else cColor,
        animationSpec = tween(200, 0, LinearEasing),
    )
    val containerColor by animateColorAsState(
        targetValue = if (disabled) disabledContainerC else ctrColor,
        animationSpec = tween(200, 0, LinearEasing),
    )

    // Remembered so that the same source survives recomposition. The Material button reports
    // presses into it, and `pressed` reads them back.
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()

    // Shrinks to 95% within 60 ms while pressed and returns to full size on release. This only has
    // a visible effect when `PressBehaviour.Scale` is chosen.
    val scale by animateFloatAsState(if (pressed) 0.95f else 1f, tween(60, 0, LinearEasing))

    val actualIconPosition = iconPosition ?: IconPosition.Left
    // When no secondary position is given, the loading slot follows the main icon. If
    // `iconPosition` is Right and `secondaryIconPosition` is null, both resolve to Right, and the
    // indicator replaces the icon on the right instead of appearing beside it.
    val actualSecondaryIconPosition = secondaryIconPosition ?: actualIconPosition
    val actualPressBehaviour = pressBehaviour ?: PressBehaviour.Ripple
    val actualIconSpacing = iconSpacing ?: Space.s16
    // Providing a null ripple configuration turns the ripple off, so `Scale` and any other
    // non-ripple behaviour get no ripple.
    val rippleConfig = if (actualPressBehaviour == PressBehaviour.Ripple) RippleConfiguration() else null

    // Shows the secondary icon while loading, or a small progress indicator if there is none.
    @Composable
    fun LoadingIndicator() {
        // The indicator is fixed at 16 dp and tinted with the animated content colour, so it fades
        // along with the text when the button is disabled.
        if (secondaryIcon == null) {
            CircularProgressIndicator(
                modifier = Modifier
                    .requiredSize(16.dp),
                color = contentColor,
                strokeWidth = 1.75.dp,
            )
        } else {
            secondaryIcon(contentColor)
        }
    }

    // A zero minimum interactive size stops Material from padding small buttons up to the
    // touch-target size, so the visible size follows the content padding.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides 0.dp,
    ) {
        CompositionLocalProvider(
            LocalRippleConfiguration provides rippleConfig,
        ) {
            val actualShape = shape ?: buttonDefaultShape()
            val actualContentPadding = contentPadding ?: PaddingValues(Space.s24, Space.s16)

            // The fully qualified name is needed because this function shadows the Material
            // `Button`. The caller's modifier comes after the scale modifier, so caller modifiers
            // are included in the press shrink.
            androidx.compose.material3.Button(
                onClick = onClick,
                modifier = Modifier
                    .defaultMinSize(1.dp, 1.dp)
                    .then(if (actualPressBehaviour == PressBehaviour.Scale) Modifier.scale(scale) else Modifier)
                    .then(modifier),
                enabled = !disabled,
                shape = actualShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor,
                    contentColor,
                    containerColor,
                    contentColor,
                ),
                elevation = null,
                border = bStroke,
                contentPadding = actualContentPadding,
                interactionSource = source,
            ) {
                // When the main icon and the loading slot are both on the left, `AnimatedContent`
                // cross-fades the icon into the indicator while `loading` is true. The end padding
                // is added only if text or content follows, so an icon-only button stays centred.
                if (icon != null && actualSecondaryIconPosition == IconPosition.Left && actualIconPosition == IconPosition.Left) {
                    AnimatedContent(
                        loading,
                        modifier = Modifier
                            .then(if (content == null && text == null) Modifier else Modifier.padding(end = actualIconSpacing)),
                    ) {
                        if (it) {
                            LoadingIndicator()
                        } else {
                            icon(contentColor)
                        }
                    }
                } else {
                    // Runs when the slots are split or there is no icon. With `icon = null` and no
                    // positions set, both positions resolve to Left, so the indicator fades in on
                    // the left while `loading` is true.
                    if (actualSecondaryIconPosition == IconPosition.Left) {
                        AnimatedVisibility(
                            loading,
                            modifier = Modifier
                                .then(if (content == null && text == null) Modifier else Modifier.padding(end = actualIconSpacing)),
                        ) {
                            LoadingIndicator()
                        }
                    }
                    // The main icon stays visible here even during loading, because the indicator
                    // has its own slot on the other side or before it.
                    if (icon != null && actualIconPosition == IconPosition.Left) {
                        Box(
                            modifier = Modifier
                                .then(if (content == null && text == null) Modifier else Modifier.padding(end = actualIconSpacing)),
                        ) {
                            icon(contentColor)
                        }
                    }
                }

                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.daldaroTypography.bodyMedium,
                ) {
                    // `weight(1f, false)` lets long text shrink and wrap inside the row instead of
                    // pushing the icons out, without stretching short text. The long-text preview
                    // below exercises this.
                    if (text != null) {
                        Text(
                            text = text,
                            modifier = contentModifier.weight(1f, false),
                            fontSize = fontSize,
                        )
                    } else if (content != null) {
                        content()
                    }
                }

                // Mirrors the left-side logic for the right side, using start padding to separate
                // the icon from the text.
                if (icon != null && actualSecondaryIconPosition == IconPosition.Right && actualIconPosition == IconPosition.Right) {
                    AnimatedContent(
                        loading,
                        modifier = Modifier
                            .then(if (content == null && text == null) Modifier else Modifier.padding(start = actualIconSpacing)),
                    ) {
                        if (it) {
                            LoadingIndicator()
                        } else {
                            icon(contentColor)
                        }
                    }
                } else {
                    // Both this check and the one at 183 can be true for different slots. For
                    // example, a Left main icon with a Right secondary position shows the icon
                    // before the text and the indicator after it.
                    if (actualSecondaryIconPosition == IconPosition.Right) {
                        AnimatedVisibility(
                            loading,
                            modifier = Modifier
                                .then(if (content == null && text == null) Modifier else Modifier.padding(start = actualIconSpacing)),
                        ) {
                            LoadingIndicator()
                        }
                    }
                    if (icon != null && actualIconPosition == IconPosition.Right) {
                        Box(
                            modifier = Modifier
                                .then(if (content == null && text == null) Modifier else Modifier.padding(start = actualIconSpacing)),
                        ) {
                            icon(contentColor)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview showing the plain `Default` type with short text.
 */
@Preview
@Composable
private fun ButtonPreview() {
    AppTheme {
        Button(onClick = {}, text = "Button")
    }
}

@Preview
@Composable
private fun ButtonLongTextPreview() {
    AppTheme {
        Button(
            onClick = {},
            text = "Button with a very long text that does not fit into a single line",
        )
    }
}

/**
 * Shared default outline, used for `ButtonType.Default` when the caller gives no stroke.
 */
@Composable
fun buttonDefaultBorderStroke() = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline)

/**
 * Default shape for callers that pass no `shape`; it takes the theme's small shape.
 */
@Composable
fun buttonDefaultShape() = MaterialTheme.shapes.small
