/*
 * Keeps composable slot lambdas as top-level values. Two icon slots take a Color, and two label
 * slots run inside a RowScope. Each one draws a single Icon or Text with a fixed German label.
 */
package de.daldaro.sdk.hospital.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FormatListBulleted
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import compose.icons.TablerIcons
import compose.icons.tablericons.Forms

/** Icons passed into `UIModeSwitcher`. */
internal val themesIcon: @Composable (Color) -> Unit = {
    Icon(Icons.Default.FormatListBulleted, contentDescription = "Themen")
}

/**
 * It has the same Color-taking shape as themesIcon, so either can fill the same icon slot.
 */
internal val formsIcon: @Composable (Color) -> Unit = {
    Icon(TablerIcons.Forms, contentDescription = "Formular")
}

/**
 * maxLines = 1 keeps the label on one line inside the row, and previewFormLabel follows the same
 * form.
 */
internal val previewOverviewLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Überblick",
        maxLines = 1,
    )
}

internal val previewFormLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Formular",
        maxLines = 1,
    )
}
