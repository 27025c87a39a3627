package de.daldaro.sdk.hospital.ui.components

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.icons.FeatherIcons
import compose.icons.feathericons.ArrowLeft
import compose.icons.feathericons.Check

/**
 * Icon for the "Gespräch fortsetzen" action, tinted with the given color.
 */
internal val resumeConversationIcon: @Composable (Color) -> Unit = { c ->
    Icon(
        imageVector = FeatherIcons.ArrowLeft,
        contentDescription = "Gespräch fortsetzen",
        tint = c,
        modifier = Modifier.requiredSize(30.dp),
    )
}

/**
 * Icon for the "Formular bestätigen" action, tinted with the given color.
 */
internal val confirmFormIcon: @Composable (Color) -> Unit = { c ->
    Icon(
        imageVector = FeatherIcons.Check,
        contentDescription = "Formular bestätigen",
        tint = c,
        modifier = Modifier.requiredSize(30.dp),
    )
}

/**
 * `loading` indicator slot: a fixed-size spinner drawn in the given color.
 */
internal val loadingIndicator: @Composable (Color) -> Unit = { borderColor ->
    CircularProgressIndicator(
        modifier = Modifier.requiredSize(30.dp),
        color = borderColor,
        strokeWidth = 3.dp,
    )
}
