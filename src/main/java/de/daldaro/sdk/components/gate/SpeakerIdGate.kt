/*
 * Wraps content in a Gate that blocks only once an observed speaker id is null.
 */
package de.daldaro.sdk.components.gate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shows [content] behind a gate until a speaker is set. */
@Composable
fun SpeakerIdGate(
    initial: SpeakerIdOrInitial,
    modifier: Modifier = Modifier,
    bar: GateButtonBar? = null,
    content: @Composable () -> Unit,
) {
    // Initial counts as allowed, so nothing blocks before the speaker id is first observed.
    val allowed: Boolean = when (initial) {
        is SpeakerIdOrInitial.Value -> initial.speakerId != null
        SpeakerIdOrInitial.Initial -> true
    }
    Gate(
        "Benutzer nicht gesetzt",
        allowed,
        { content() },
        modifier,
        bar,
    ) {
    }
}
