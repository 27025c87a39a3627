/*
 * Composable helpers that lay out labeled controls in UI previews and render content at a chosen
 * font scale. The layout helpers only position content supplied by the caller. The font-scale
 * helper works on its own and can wrap any of them.
 */
package de.daldaro.core.mobile.ui.previewutils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import de.daldaro.core.mobile.ui.Space

/**
 * The label sits above a FlowRow, so options wrap onto new lines when they run out of width, with
 * Space.s4 gaps in every direction.
 */
@Composable
internal fun PreviewControlRadioGroup(
    text: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(space = Space.s4),
        horizontalAlignment = Alignment.Start,
    ) {

        Text(text = text)

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(space = Space.s4),
            verticalArrangement = Arrangement.spacedBy(space = Space.s4),
        ) {
            content()
        }
    }
}

/**
 * SpaceBetween puts the label at the start and the content at the end of the full-width row.
 */
@Composable
internal fun PreviewControlRow(
    text: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text)
        content()
    }
}

/**
 * The caller's modifier comes before the padding, so its effects sit outside the Space.s20 inset.
 */
@Composable
internal fun PreviewControls(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.padding(all = Space.s20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

@Composable
internal fun PreviewFontScale(fontScale: Float, content: @Composable () -> Unit) {
    val localDensity = LocalDensity.current
    // Keeps the pixel density and replaces only fontScale, so fontScale 2f doubles 14.sp text
    // while dp sizes stay unchanged.
    val customDensity = remember(localDensity, fontScale) {
        Density(density = localDensity.density, fontScale = fontScale)
    }
    CompositionLocalProvider(LocalDensity provides customDensity, content = content)
}
