/*
 * Renders a themed message box: a surface holding a type icon at the start and text or custom
 * content beside it. The UiText overload with optional expandable content and the String overload
 * both delegate to the overload that takes a content lambda, which builds the shape, surface,
 * clickable row and icon. The expandable variant keeps its own expanded flag and flips it on each
 * click of the box. A chevron then reflects the state, and a bordered panel with the extra content
 * animates in and out. The previews render expanded, plain and indicator variants.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.BodySmallEmphasized
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown
import de.daldaro.core.mobile.ui.voizeicons.ChevronUp

// Message box whose optional expandable content is toggled by clicking the box.
@Composable
public fun MessageBox(
    type: MessageBoxType,
    message: UiText,
    expandableContent: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    customIcon: ImageVector? = null,
    title: UiText? = null,
    showIndicator: Boolean = false,
    indicatorSize: Dp = MessageBoxDefaults.indicatorSize,
    indicatorRadius: Dp = MessageBoxDefaults.indicatorRadius,
    cornerRadius: Dp = MessageBoxDefaults.cornerRadius,
    contentPadding: PaddingValues = PaddingValues(Space.s12),
    iconSpacing: Dp = Space.s8,
    containerColor: Color = type.containerColor(),
    contentColor: Color = type.contentColor(),
    initialExpanded: Boolean = false,
) {
    // The state is keyed on initialExpanded, so passing a different initialExpanded resets it to
    // that value. Otherwise the user's toggles persist across recompositions for as long as this
    // call stays in composition.
    var expanded by remember(initialExpanded) { mutableStateOf(initialExpanded) }
    // fillMaxWidth comes before the caller's modifier in the chain. The content-lambda overload
    // adds no width modifier of its own, so the full-width default comes only from the two
    // convenience overloads.
    MessageBox(
        type = type,
        modifier = Modifier.fillMaxWidth().then(modifier),
        customIcon = customIcon,
        showIndicator = showIndicator,
        indicatorSize = indicatorSize,
        indicatorRadius = indicatorRadius,
        cornerRadius = cornerRadius,
        contentPadding = contentPadding,
        iconSpacing = iconSpacing,
        containerColor = containerColor,
        contentColor = contentColor,
        // Only an expandable box reacts to clicks
        onClick = if (expandableContent != null) ({ expanded = !expanded }) else null,
    ) {
        // With no expandable content, onClick is null above, so the box shows only title and
        // message and is not clickable.
        if (expandableContent == null) {
            MessageBoxTitleMessageColumn(title, message)
        } else {
            Column {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.s8),
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) lets the text take all width left after the 20-size chevron and
                    // the s8 gap, which keeps the chevron at the end edge even for long messages.
                    MessageBoxTitleMessageColumn(title, message, modifier = Modifier.weight(1f))
                    // The chevron is decorative (null description) and points up while expanded,
                    // down while collapsed.
                    Icon(
                        imageVector = if (expanded) DaldaroIcons.ChevronUp else DaldaroIcons.ChevronDown,
                        contentDescription = null,
                        modifier = Modifier.size(Space.s20),
                    )
                }
                // AnimatedVisibility with its default transitions animates the panel in and out.
                // Once the exit animation finishes, the panel leaves composition, so
                // expandableContent is composed only while shown or animating.
                AnimatedVisibility(expanded) {
                    // The top padding of s8 separates the panel from the title row. The 1.dp
                    // border in alphaContainer1 sets it apart from the surrounding container
                    // color.
                    DaldaroSurface(
                        modifier = Modifier.fillMaxWidth().padding(top = Space.s8),
                        shape = MaterialTheme.shapes.small,
                        color = MaterialTheme.daldaroColors.surface,
                        border = BorderStroke(1.dp, MaterialTheme.daldaroColors.alphaContainer1),
                    ) {
                        // The Column stacks multiple children of expandableContent vertically
                        // inside the panel's inner padding.
                        Column(modifier = Modifier.padding(horizontal = Space.s12, vertical = Space.s8)) {
                            expandableContent()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Plain-string variant: it has no expandable content and passes onClick straight through, so
 * clickability is entirely up to the caller.
 */
@Composable
public fun MessageBox(
    type: MessageBoxType,
    message: String,
    modifier: Modifier = Modifier,
    customIcon: ImageVector? = null,
    title: String? = null,
    showIndicator: Boolean = false,
    indicatorSize: Dp = MessageBoxDefaults.indicatorSize,
    indicatorRadius: Dp = MessageBoxDefaults.indicatorRadius,
    cornerRadius: Dp = MessageBoxDefaults.cornerRadius,
    contentPadding: PaddingValues = PaddingValues(Space.s12),
    iconSpacing: Dp = Space.s8,
    containerColor: Color = type.containerColor(),
    contentColor: Color = type.contentColor(),
    onClick: (() -> Unit)? = null,
) {
    MessageBox(
        type = type,
        modifier = Modifier.fillMaxWidth().then(modifier),
        customIcon = customIcon,
        showIndicator = showIndicator,
        indicatorSize = indicatorSize,
        indicatorRadius = indicatorRadius,
        cornerRadius = cornerRadius,
        contentPadding = contentPadding,
        iconSpacing = iconSpacing,
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = onClick,
    ) {
        // Both strings are wrapped with toUiText, and a null title stays null, so no title line is
        // drawn.
        MessageBoxTitleMessageColumn(title?.toUiText(), message.toUiText())
    }
}

/**
 * Base variant that every other overload ends in. It draws the container, the leading icon and an
 * arbitrary RowScope content placed after the icon.
 */
@Composable
public fun MessageBox(
    type: MessageBoxType,
    modifier: Modifier = Modifier,
    customIcon: ImageVector? = null,
    showIndicator: Boolean = false,
    indicatorSize: Dp = MessageBoxDefaults.indicatorSize,
    indicatorRadius: Dp = MessageBoxDefaults.indicatorRadius,
    cornerRadius: Dp = MessageBoxDefaults.cornerRadius,
    contentPadding: PaddingValues = PaddingValues(Space.s12),
    iconSpacing: Dp = Space.s8,
    containerColor: Color = type.containerColor(),
    contentColor: Color = type.contentColor(),
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // With showIndicator, the shape comes from MessageBoxShape built from the corner radius,
    // indicatorSize passed twice, indicatorRadius and a fixed 4.dp. Without it, a plain rounded
    // rectangle with the same corner radius is used.
    val shape: Shape = if (showIndicator) {
        MessageBoxShape(
            CornerSize(cornerRadius),
            indicatorSize,
            indicatorSize,
            indicatorRadius,
            4.dp,
        )
    } else {
        RoundedCornerShape(cornerRadius)
    }

    DaldaroSurface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        // clickable sits before both paddings, so the whole padded area inside the surface is the
        // click target. The extra start padding only applies with an indicator: the start inset is
        // contentPadding's start plus indicatorSize, so content clears the indicator.
        Row(
            modifier = Modifier
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(contentPadding)
                .padding(start = if (showIndicator) indicatorSize else 0.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(iconSpacing),
        ) {
            // customIcon replaces only the image. The content description still comes from
            // type.icon.name, and the tint always follows contentColor.
            Icon(
                imageVector = customIcon ?: type.icon,
                contentDescription = type.icon.name,
                modifier = Modifier
                    .size(Space.s20),
                tint = contentColor,
            )

            // Text inside content that sets no explicit style inherits bodySmall from this local.
            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.daldaroTypography.bodySmall) {
                content()
            }
        }
    }
}

/**
 * Shared text block: the optional title is drawn emphasized above the message, both aligned to the
 * start.
 */
@Composable
private fun MessageBoxTitleMessageColumn(
    title: UiText?,
    message: UiText,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    title?.let {
        BodySmallEmphasized(it)
    }
    BodySmall(message)
}

/**
 * initialExpanded = true makes the preview open with the panel already visible. The gray 100.dp
 * box stands in as sample expandable content.
 */
@Preview(showBackground = true)
@Composable
private fun ExpandedMessageBoxPreview() = AppTheme {
    MessageBox(
        type = MessageBoxType.INFO,
        title = "Expandable Info".toUiText(),
        message = "Tap chevron to expand.".toUiText(),
        initialExpanded = true,
        expandableContent = {
            Box(
                modifier = Modifier.size(100.dp).background(Color.Gray)
                    .clip(MaterialTheme.shapes.medium),
            ) {
                Text("Expanded content", modifier = Modifier.align(Alignment.Center))
            }
        },
    )
}

@Preview(showBackground = true)
@Composable
private fun MessageBoxPreview() = AppTheme {
    // Uses the String overload without onClick, so this box is not clickable.
    MessageBox(type = MessageBoxType.ERROR, title = "Title", message = "Message text")
}

/**
 * Shows the indicator shape together with the extra start inset that it adds to the content.
 */
@Preview(showBackground = true)
@Composable
private fun MessageBoxWithIndicatorPreview() = AppTheme {
    MessageBox(
        type = MessageBoxType.SUCCESS,
        title = "Title",
        message = "Message text",
        showIndicator = true,
    )
}
