/*
 * Draws one row of a grouped list as a rounded surface whose corner radii depend on whether the
 * row starts or ends its group. The label is always shown, while the leading icon, subtitle and
 * trailing slots are composed only when non-null. Each slot gets its color from
 * DaldaroListItemColors, and the text slots get a typography style, through composition locals, so
 * a plain Text inside a slot picks both up without its own styling.
 */
package de.daldaro.core.mobile.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.daldaroTypography

@Composable
fun DaldaroListItem(
    label: @Composable () -> Unit,
    isTop: Boolean,
    isBottom: Boolean,
    modifier: Modifier = Modifier,
    colors: DaldaroListItemColors = DaldaroListItemDefaults.colors(),
    largeRadius: Dp = BorderRadius.m,
    smallRadius: Dp = BorderRadius.xs,
    onClick: (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    subtitle: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    // A row with a subtitle has two text lines, so it uses the smaller Space.s12 vertical padding
    // instead of Space.s16.
    val verticalPadding = if (subtitle != null) Space.s12 else Space.s16
    // The top/bottom item of a group gets the large radius on its outer corners.
    val topCorner = if (isTop) largeRadius else smallRadius
    // A middle row (isTop and isBottom both false) gets smallRadius on all four corners. A lone
    // row (both true) gets largeRadius on all four corners.
    val bottomCorner = if (isBottom) largeRadius else smallRadius
    // The row reacts to clicks only when onClick is given. The click modifier goes on the Row
    // before the padding, so the padded area is part of the click target.
    val clickModifier = onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier
    DaldaroSurface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = topCorner,
            topEnd = topCorner,
            bottomStart = bottomCorner,
            bottomEnd = bottomCorner,
        ),
    ) {
        Row(
            modifier = clickModifier
                .padding(horizontal = Space.s16, vertical = verticalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 14.dp gap is added only together with an icon, so a row without an icon starts
            // its label right at the horizontal padding.
            leadingIcon?.let {
                CompositionLocalProvider(LocalContentColor provides colors.leadingIcon) {
                    it()
                }
                Spacer(modifier = Modifier.width(14.dp))
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A Text passed as label inherits this color and the bodyMedium style unless it
                // sets its own.
                CompositionLocalProvider(
                    LocalContentColor provides colors.label,
                    LocalTextStyle provides MaterialTheme.daldaroTypography.bodyMedium
                ) {
                    label()
                }
                subtitle?.let {
                    CompositionLocalProvider(
                        LocalContentColor provides colors.subtitle,
                        LocalTextStyle provides MaterialTheme.daldaroTypography.labelSmall,
                    ) {
                        it()
                    }
                }
            }
            trailing?.let {
                CompositionLocalProvider(
                    LocalContentColor provides colors.trailingContent,
                    LocalTextStyle provides MaterialTheme.daldaroTypography.bodyMedium
                ) {
                    // The weighted Box takes all the width left after the icon and the text
                    // column, and aligns its content to the end. This pushes trailing content to
                    // the row's right edge.
                    Spacer(modifier = Modifier.width(Space.s16))
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                        it()
                    }
                }
            }
        }
    }
}

/**
 * Preview of a top row with subtitle and trailing text, which shows the large top corners and the
 * reduced vertical padding.
 */
@Preview
@Composable
private fun DaldaroListItemPreview() {
    AppTheme {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Space.s16),
        ) {
            DaldaroListItem(
                isTop = true,
                isBottom = false,
                label = { Text(text = "Hallo Mama") },
                subtitle = { Text(text = "Ich habe sie schon angerufen") },
                trailing = {
                    Text(text = "00:23", fontSize = 14.sp)
                }
            )

        }
    }
}
