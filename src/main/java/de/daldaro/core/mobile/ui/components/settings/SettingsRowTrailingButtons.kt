/*
 * Builds settings rows that pair a description with a strip of trailing composables, plus icon
 * buttons meant to fill that strip. SettingsRowTrailingButtons lays out the text and then invokes
 * each lambda in trailingContent. SettingsRowTrailingButton wraps a tinted Icon in
 * LargeIconButton. The delete and upload variants fix the icon, and the delete variant also fixes
 * the color. No state is shared, and the two previews combine these inside AppTheme.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.LargeIconButton
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.voizeicons.trash
import de.daldaro.core.mobile.ui.voizeicons.upload

/**
 * A SettingsRow with a leading description and a set of trailing action buttons:
 *
 * ```
 * ┌---------------------------------------------------┐
 * | Another SettingsRow description           🗑️      |
 * └---------------------------------------------------┘
 * ```
 */
@Composable
public fun SettingsRowTrailingButtons(
    description: String,
    trailingContent: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained onto the caller's modifier, so the surface spans the full width
    // whatever modifier is passed in.
    DaldaroSurface(modifier = modifier.fillMaxWidth()) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // IntrinsicSize.Min makes this row as tall as its tallest child's minimum intrinsic
            // height. CenterVertically then centers the shorter child against it.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                    Modifier
                        .height(IntrinsicSize.Min)
                        .padding(start = Space.s16, end = Space.s8),
            ) {
                // weight(1f) gives the text all width the button strip does not take, so a long
                // description wraps rather than pushing buttons out. The vertical s16 padding sets
                // the row's height when the buttons are shorter than the padded text.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier =
                        Modifier
                            .padding(vertical = Space.s16)
                            .weight(1f),
                ) {
                    BodyMedium(text = description)
                }
                // The strip has no weight, so it is measured at its natural width before the
                // weighted description gets the remaining space.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Lambdas run in list order, so the first one appears leftmost. An empty list
                    // leaves only the description, and a lambda listed twice renders twice.
                    trailingContent.forEach { trailingButton ->
                        trailingButton()
                    }
                }
            }
        }
    }
}

/**
 * A trailing icon button for a SettingsRow. The icon's name is used as its content description.
 */
@Composable
public fun SettingsRowTrailingButton(
    imageVector: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
) {
    // Only contentColor is replaced in the default colors, so the other states keep their
    // defaults. The Icon picks up this color as its default tint.
    LargeIconButton(
        onClick = onClick,
        colors = IconButtonDefaults.iconButtonColors().copy(contentColor = color),
        modifier = modifier,
    ) {
        // The accessibility label is the vector's own name, so it reads however that ImageVector
        // was named. The glyph is fixed at s24 inside the larger button.
        Icon(imageVector = imageVector, contentDescription = imageVector.name, modifier = Modifier.size(Space.s24))
    }
}

/**
 * Shortcut version of SettingsRowTrailingButton that uses a predetermined icon and color.
 */
@Composable
public fun SettingsRowTrailingDeleteButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Passing the theme's error color overrides the default lower-emphasis tint.
    SettingsRowTrailingButton(
        imageVector = DaldaroIcons.trash,
        onClick = onClick,
        modifier = modifier,
        color = MaterialTheme.daldaroColors.error,
    )
}

/**
 * Shortcut version of SettingsRowTrailingButton that uses a predetermined icon and color.
 */
@Composable
public fun SettingsRowTrailingUploadButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // No color is passed, so the default onSurfaceLowerEmphasis tint applies.
    SettingsRowTrailingButton(
        imageVector = DaldaroIcons.upload,
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Shows a row with two buttons and one with three, including a repeated delete button, to show the
 * strip growing as the description narrows.
 */
@Composable
public fun SettingsRowTrailingButtonsPreview() {
    AppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(Space.s16)) {
            SettingsRowTrailingButtons(
                description = "Lorem Ipsum",
                trailingContent =
                    listOf(
                        { SettingsRowTrailingUploadButton(onClick = {}) },
                        { SettingsRowTrailingDeleteButton(onClick = {}) },
                    ),
            )
            SettingsRowTrailingButtons(
                description = "Lorem Ipsum",
                trailingContent =
                    listOf(
                        { SettingsRowTrailingUploadButton(onClick = {}) },
                        { SettingsRowTrailingDeleteButton(onClick = {}) },
                        { SettingsRowTrailingDeleteButton(onClick = {}) },
                    ),
            )
        }
    }
}

/**
 * Renders each icon as a standalone trailing button with the default color, outside any row.
 */
@Composable
public fun SettingsRowIconPreview() {
    AppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(Space.s16)) {
            val icons =
                listOf(
                    DaldaroIcons.trash,
                    DaldaroIcons.upload,
                )

            icons.forEach {
                SettingsRowTrailingButton(
                    imageVector = it,
                    onClick = { },
                    modifier = Modifier,
                )
            }
        }
    }
}
