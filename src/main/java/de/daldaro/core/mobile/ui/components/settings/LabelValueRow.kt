/*
 * Renders a full-width tappable row with a label on the left and a single-line value on the right,
 * and lets the user copy the value to the system clipboard. The composable takes a coroutine scope
 * and the clipboard from composition and passes them to a private helper. The helper launches the
 * clipboard write in the background and ignores any exception it throws. A preview shows one row
 * inside AppTheme.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.util.createClipEntry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LabelValueRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // This scope belongs to the composition, so a copy that is still running is cancelled if the
    // row leaves the composition.
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboard.current
    // without a click callback, a click copies the value; a long click always copies it
    val copy = { copyValueToClipboard(scope, clipboard, value) }
    // When onClick is non-null, the safe call returns Unit and the elvis branch never runs, so the
    // copy is skipped. When onClick is null, the safe call yields null and the click falls back to
    // the copy.
    DaldaroSurface(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = copy,
                onClick = { onClick?.invoke() ?: copy.invoke() },
            ),
    ) {
        Row(
            modifier = Modifier.padding(Space.S16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // IntrinsicSize.Max keeps the label at its full natural width, so the label is never
            // shortened.
            BodyMedium(
                label,
                modifier = Modifier
                    .padding(end = Space.S8)
                    .width(IntrinsicSize.Max),
            )
            // weight(1f) gives the value only the width the label leaves over. A long value is cut
            // in the middle to one line, so both its start and its end stay visible.
            BodyMedium(
                value,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                textAlign = TextAlign.End,
                overflow = TextOverflow.MiddleEllipsis,
                maxLines = 1,
            )
        }
    }
}

private fun copyValueToClipboard(
    scope: CoroutineScope,
    clipboard: Clipboard,
    value: String,
) {
    // setClipEntry is a suspend function, so it must run inside a launched coroutine and cannot be
    // called directly from the click lambda.
    scope.launch {
        // The suppression allows the broad catch, which covers whatever exception the platform
        // clipboard throws.
        @Suppress("TooGenericExceptionCaught")
        try {
            clipboard.setClipEntry(createClipEntry(value))
        } catch (_: Exception) {
            // copying is best effort; failures are ignored
        }
    }
}

@Preview
@Composable
fun LabeledStringValueRowPreview() {
    AppTheme {
        LabelValueRow(label = "Label", value = "Value")
    }
}
