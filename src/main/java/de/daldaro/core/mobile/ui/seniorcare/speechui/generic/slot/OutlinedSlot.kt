/*
 * Draws a clickable, read-only value box that looks like a Material 3 outlined text field, for
 * showing a value with an optional measurement unit, subtitle and trailing icon. The String
 * overload wraps its text and forwards to the AnnotatedString overload, which remembers an
 * interaction source and hands everything to the private layout. The layout picks and animates
 * colors from the enabled, error and text state, then fills
 * OutlinedTextFieldDefaults.DecorationBox with custom Compose content instead of an editable
 * field. One interaction source is shared by the decoration box, its container and the container's
 * clickable modifier, and the container is where onClick is attached.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.shimmer.shimmer
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown
import de.daldaro.textprocessing.MeasurementUnit

/**
 * Takes onClick as its third parameter, before isError and isLoading, while the String overload
 * puts it fifth, so callers passing arguments by position must check which overload they hit.
 */
@Composable
fun OutlinedSlot(
    text: AnnotatedString,
    label: String?,
    onClick: () -> Unit,
    isError: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    icon: ImageVector? = DaldaroIcons.ChevronDown,
    shape: Shape = RoundedCornerShape(Space.S12),
    floatingLabel: Boolean = true,
    animateSize: Boolean = false,
    unit: MeasurementUnit? = null,
    supportingText: String? = null,
    enabled: Boolean = true,
    subtitle: String? = null,
) {
    // Remembered so the same source survives recomposition; the layout hands it to the decoration
    // box, the container and the clickable, so all three observe the same press interactions.
    val interactionSource = remember { MutableInteractionSource() }

    OutlinedSlotLayout(text, label, unit, supportingText,
        icon = icon,
        enabled = enabled,
        floatingLabel = floatingLabel,
        animateSize = animateSize,
        isError = isError,
        isLoading = isLoading,
        source = interactionSource,
        shape = shape,
        onClick = onClick,
        modifier = modifier,
        subtitle = subtitle,
    )
}

/**
 * Convenience overload for plain text: the value gets no spans of its own, though a unit is still
 * styled by the layout.
 */
@Composable
fun OutlinedSlot(
    text: String,
    label: String?,
    isError: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = DaldaroIcons.ChevronDown,
    shape: Shape = RoundedCornerShape(Space.S12),
    floatingLabel: Boolean = true,
    animateSize: Boolean = false,
    unit: MeasurementUnit? = null,
    supportingText: String? = null,
    enabled: Boolean = true,
    subtitle: String? = null,
) {
    // Arguments go by position, so this list must follow the AnnotatedString overload's order,
    // where onClick comes third.
    OutlinedSlot(
        AnnotatedString(text),
        label,
        onClick,
        isError,
        isLoading,
        modifier,
        icon,
        shape,
        floatingLabel,
        animateSize,
        unit,
        supportingText,
        enabled,
        subtitle,
    )
}

/**
 * Maps the slot's state onto DecorationBox slots: the label floats or acts as a placeholder, and
 * the value, unit, subtitle and icon are drawn in innerTextField.
 */
@Composable
private fun OutlinedSlotLayout(
    text: AnnotatedString,
    label: String?,
    unit: MeasurementUnit?,
    supportingText: String?,
    icon: ImageVector?,
    enabled: Boolean,
    floatingLabel: Boolean,
    animateSize: Boolean,
    isError: Boolean,
    isLoading: Boolean,
    source: MutableInteractionSource,
    shape: Shape,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    // Only unfocused and error colors are customised; the disabled colors read below are Material
    // defaults.
    val colors = slotColors()

    val density = LocalDensity.current
    // Disabled wins over error, so a slot that is both disabled and in error shows the disabled
    // text color.
    val textColor = when {
        !enabled -> {
            colors.disabledTextColor
        }
        isError -> {
            colors.errorTextColor
        }
        else -> {
            colors.unfocusedTextColor
        }
    }
    // Chooses the label's color: a non-blank value gets the stronger label color, while empty or
    // whitespace-only text such as " " gets the faint placeholder color, because the label then
    // stands in for the value.
    val placeholderColor = when {
        !enabled -> {
            colors.disabledLabelColor
        }
        isError -> {
            colors.errorLabelColor
        }
        text.text.isNotBlank() -> {
            colors.unfocusedLabelColor
        }
        else -> {
            colors.unfocusedPlaceholderColor
        }
    }
    // Outside disabled and error states the unit uses a theme color rather than a TextFieldColors
    // entry, so it stays a lower emphasis than the value.
    val unitColor = when {
        !enabled -> {
            colors.disabledTextColor
        }
        isError -> {
            colors.errorTextColor
        }
        else -> {
            MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
        }
    }
    // Follows the same disabled-then-error priority as the text color.
    val trailingIconColor = when {
        !enabled -> {
            colors.disabledTrailingIconColor
        }
        isError -> {
            colors.errorTrailingIconColor
        }
        else -> {
            colors.unfocusedTrailingIconColor
        }
    }

    // Each color crossfades over the shared 150 ms tween, so toggling isError or enabled fades
    // instead of snapping.
    val textColorAnimated by animateColorAsState(textColor, ColorAnimationSpec)
    val labelColorAnimated by animateColorAsState(placeholderColor, ColorAnimationSpec)
    val unitColorAnimated by animateColorAsState(unitColor, ColorAnimationSpec)
    val trailingIconColorAnimated by animateColorAsState(trailingIconColor, ColorAnimationSpec)

    // Uses the default spring to grow the outline from 1 dp to 1.5 dp on error; the same value is
    // used focused and unfocused.
    val borderThickness by animateDpAsState(
        if (isError) {
            ErrorBorderThickness
        } else {
            DefaultBorderThickness
        },
    )

    val contentTextStyle = ContentTextStyle
    val textMeasurer = rememberTextMeasurer()

    // The value column is at least as wide as the label, measured in the content style
    val labelWidth = remember(label, density) {
        // No label gives 0 dp, which makes the widthIn minimum below a no-op.
        if (label == null) {
            0.dp
        } else {
            with(density) {
                // The measurer returns pixels; with(density) turns them into dp for the widthIn
                // constraint.
                textMeasurer.measure(AnnotatedString(label), contentTextStyle).size.width.toDp()
            }
        }
    }
    // Converting sp honours the font scale: at scale 1.0, 19 sp is 19 dp, giving 9.5 dp top and
    // bottom; at 1.5 it is 28.5 dp, giving 14.25 dp.
    val verticalPadding = with(density) { CollapsedLabelSize.toDp() / 2f }

    // With an icon the end padding drops to 12 dp; the icon adds its own 4 dp start padding.
    val contentPadding = if (icon != null) {
        PaddingValues(
            start = Space.S16,
            top = verticalPadding,
            end = Space.S12,
            bottom = verticalPadding
        )
    } else {
        PaddingValues(
            horizontal = Space.S16,
            vertical = verticalPadding
        )
    }

    // Clipped to the slot shape so the shimmer does not spill past the rounded corners; it is
    // applied to both the outer box and the container.
    val shimmerModifier = if (isLoading) {
        Modifier.clip(shape).shimmer()
    } else {
        Modifier
    }

    // Only the value column gets this, so size changes of the value and subtitle animate on a
    // stiff spring that settles fast.
    val contentSizeModifier = if (animateSize) {
        Modifier.animateContentSize(
            spring(
                stiffness = 1500f,
                visibilityThreshold = IntSize.VisibilityThreshold,
            )
        )
    } else {
        Modifier
    }

    // Overrides bodyLarge and bodySmall only inside this scope, which Material 3's text field
    // decoration uses for its expanded and collapsed label text.
    MaterialTheme(
        typography = MaterialTheme.typography.copy(
            bodyLarge = contentTextStyle,
            bodySmall = CollapsedLabelTextStyle
        )
    ) {
        // propagateMinConstraints passes the 64 by 48 dp minimum on to the decoration box so it
        // fills at least that area.
        Box(
            modifier = modifier
                .defaultMinSize(
                    minWidth = DefaultSlotWidth,
                    minHeight = DefaultSlotHeight
                )
                .then(shimmerModifier),
            propagateMinConstraints = true,
        ) {
            // value is only read to decide whether the label floats and whether the placeholder
            // shows; the visible text is drawn by innerTextField.
            OutlinedTextFieldDefaults.DecorationBox(
                value = text.text,
                innerTextField = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // An empty value stays empty so the unit is never shown on its own;
                        // otherwise the value, one space and the unit in a normal-weight span with
                        // the unit color are joined.
                        val annotatedValueText =
                            if (text.isEmpty())
                                AnnotatedString("")
                            else
                                buildAnnotatedString {
                                    append(text)

                                    if (unit != null) {
                                        append(" ")

                                        withStyle(
                                            style = SpanStyle(
                                                color = unitColorAnimated,
                                                fontWeight = UnitFontWeight,
                                            )
                                        ) {
                                            append(unit.value)
                                        }
                                    }
                                }

                        // weight with fill = false lets the column shrink to leave room for the
                        // icon without stretching, and widthIn keeps it at least as wide as the
                        // measured label.
                        Column(modifier = Modifier
                            .then(contentSizeModifier)
                            .weight(1f, fill = false)
                            .widthIn(min = labelWidth)) {
                            Text(text = annotatedValueText, color = textColorAnimated)
                            if (subtitle != null) {
                                // The subtitle needs a value as well, so an empty slot shows only
                                // its label even when a subtitle is given.
                                if (!text.isEmpty()) {
                                    Text(
                                        text = subtitle,
                                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                                        style = SubtitleTextStyle,
                                    )
                                }
                            }
                        }
                        // Decorative only, so it has no content description; its tint follows the
                        // animated trailing icon color.
                        if (icon != null) {
                            Icon(
                                modifier = Modifier
                                    .padding(start = Space.S4)
                                    .size(EndIconSize),
                                imageVector = icon,
                                contentDescription = null,
                                tint = trailingIconColorAnimated,
                            )
                        }
                    }
                },
                enabled = enabled,
                singleLine = subtitle == null,
                visualTransformation = VisualTransformation.None,
                interactionSource = source,
                isError = isError,
                label = if (floatingLabel) {
                    {
                        // A null label still gives a lambda, so the decoration box reserves the
                        // label slot but draws nothing.
                        if (label != null) {
                            Text(text = label, color = labelColorAnimated)
                        }
                    }
                } else {
                    // When the label is not floating, it is shown through the placeholder slot
                    // below instead.
                    null
                },
                placeholder = if (!floatingLabel) {
                    {
                        if (label != null) {
                            // Drawn in the content style, the same style labelWidth was measured
                            // in.
                            Text(text = label, color = labelColorAnimated, style = contentTextStyle)
                        }
                    }
                } else {
                    null
                },
                supportingText = if (supportingText != null && !isLoading) {
                    { Text(text = supportingText) }
                } else {
                    // Supporting text is also dropped while loading, so the shimmer covers the
                    // whole slot.
                    null
                },
                colors = colors,
                contentPadding = contentPadding,
                container = {
                    OutlinedTextFieldDefaults.Container(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = source,
                        modifier = Modifier
                            .clip(shape)
                            .then(shimmerModifier)
                            .clickable(
                                interactionSource = source,
                                indication = LocalIndication.current,
                                enabled = enabled,
                                onClick = onClick,
                            ),
                        colors = colors,
                        shape = shape,
                        focusedBorderThickness = borderThickness,
                        unfocusedBorderThickness = borderThickness,
                    )
                },
            )
        }
    }
}

/**
 * Renders the String overload with only the required arguments, so every default is in effect.
 */
@Preview
@Composable
private fun OutlinedSlotPreview() {
    AppTheme {
        OutlinedSlot(
            text = "Value",
            label = "Label",
            onClick = {},
            isError = false,
            isLoading = false,
        )
    }
}

/**
 * Both container colors are transparent, so only the outline and the shimmer mark the slot's area.
 */
@Composable
private fun slotColors(): TextFieldColors {
    return OutlinedTextFieldDefaults.colors(
        unfocusedTextColor = MaterialTheme.daldaroColors.onSurface,
        unfocusedLeadingIconColor = MaterialTheme.daldaroColors.onSurface,
        unfocusedSupportingTextColor = MaterialTheme.daldaroColors.onSurface,
        unfocusedPrefixColor = MaterialTheme.daldaroColors.onSurface,
        unfocusedBorderColor = MaterialTheme.daldaroColors.outline,
        unfocusedLabelColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        unfocusedPlaceholderColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
        unfocusedSuffixColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
        unfocusedTrailingIconColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
        unfocusedContainerColor = Color.Transparent,
        errorLabelColor = MaterialTheme.daldaroColors.error,
        errorTextColor = MaterialTheme.daldaroColors.error,
        errorBorderColor = MaterialTheme.daldaroColors.error,
        errorCursorColor = MaterialTheme.daldaroColors.error,
        errorPrefixColor = MaterialTheme.daldaroColors.error,
        errorSuffixColor = MaterialTheme.daldaroColors.error,
        errorContainerColor = Color.Transparent,
        errorPlaceholderColor = MaterialTheme.daldaroColors.error,
        errorLeadingIconColor = MaterialTheme.daldaroColors.error,
        errorTrailingIconColor = MaterialTheme.daldaroColors.error,
        errorSupportingTextColor = MaterialTheme.daldaroColors.error,
    )
}

/**
 * Composable getters read the theme on each access, so they follow the active AppTheme.
 */
private val ContentTextStyle: TextStyle
    @Composable get() = MaterialTheme.daldaroTypography.titleSmallEmphasized

private val CollapsedLabelTextStyle: TextStyle
    @Composable get() = MaterialTheme.daldaroTypography.labelSmall

private val SubtitleTextStyle: TextStyle
    @Composable get() = MaterialTheme.daldaroTypography.bodySmall

private val DefaultSlotHeight = 48.dp
private val DefaultSlotWidth = 64.dp
/**
 * Used only to derive the vertical padding.
 */
private val CollapsedLabelSize = 19.sp

private val EndIconSize = 20.dp
/**
 * Shared by all four color animations in the layout.
 */
private val ColorAnimationSpec = tween<Color>(durationMillis = 150)

private val UnitFontWeight = FontWeight.Normal

private val DefaultBorderThickness = 1.dp
/**
 * Chosen by the layout whenever isError is true; the change is animated.
 */
private val ErrorBorderThickness = 1.5.dp
