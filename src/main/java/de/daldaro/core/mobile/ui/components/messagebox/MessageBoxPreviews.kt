/*
 * Renders MessageBox in three setups: an ERROR box with title, message and expandable exception
 * text, an INFO box whose body is a custom content slot, and a NEUTRAL note with its own padding,
 * icon spacing and content color. Each function builds one box from literal strings and theme
 * tokens and shares no state with the others.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import compose.icons.FeatherIcons
import compose.icons.feathericons.Camera

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.BodySmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Exclamation
import de.daldaro.core.mobile.ui.voizeicons.NoteList

/**
 * Shows every optional slot together: a title, a message, expandable content and the indicator. The
 * long exception text with a URL checks how lines and long tokens wrap.
 */
@Composable
@Preview
fun errorPreview() {
    // Title and message are wrapped with toUiText, whereas the exception text goes in as a
    // composable lambda in the expandableContent slot and is drawn by BodySmall itself.
    MessageBox(
        type =
        MessageBoxType.ERROR,
        message =
        "I'm a test message.".toUiText(),
        expandableContent = {
            BodySmall(
                "IntegrationException: Integration 'integration-service' thrown exception in loadEmergencySheet\n\n" +
                    "Caused by: HttpRequestTimeoutException: Request timeout has expired [url=https://api.example/v1/data/emergency-sheets/6869, request_timeout=15000 ms]",
            )
        },
        modifier = Modifier,
        showIndicator = true,
        title = "I'm a test title.".toUiText(),
        customIcon = DaldaroIcons.Exclamation,
    )
}

@Composable
@Preview
fun infoPreview() {
    MessageBox(
        type = MessageBoxType.INFO,
        customIcon = FeatherIcons.Camera,
        content = {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BodySmallEmphasized("Title 1", Modifier)
                BodySmall("This is the first message.", Modifier)
                // Each 12 dp spacer separates one title and message pair from the next, so the
                // three pairs stack with equal gaps.
                Spacer(Modifier.size(Space.s12))
                BodySmallEmphasized("Title 2", Modifier)
                BodySmall("This is the second message and it is a bit longer to demonstrate how the text wraps.", Modifier)
                Spacer(Modifier.size(Space.s12))
                BodySmallEmphasized("Third Title", Modifier)
                BodySmall("This is the third message.", Modifier)
            }
        },
    )
}

@Composable
fun neutralPreview() {
    // wrapContentWidth with Alignment.Start measures the box to its content and places it at the
    // start edge rather than filling the width; padding, icon spacing and content color override
    // the defaults used by the other previews.
    MessageBox(
        type = MessageBoxType.NEUTRAL,
        message =
        "I’m a test note.",
        modifier = Modifier.wrapContentWidth(align = Alignment.Start),
        customIcon = DaldaroIcons.NoteList,
        showIndicator = true,
        contentPadding = PaddingValues(Space.s8),
        iconSpacing = Space.s6,
        contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    )
}
