/*
 * Wraps content in the shared Gate composable, driven by whether an inspection item is set. It
 * supplies a fixed title and a body message for the unset case, and a preview shows the unset gate
 * inside AppTheme.
 */
package de.daldaro.sdk.components.inspection.gate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.sdk.components.gate.Gate
import de.daldaro.sdk.components.gate.GateButtonBar

@Composable
fun InspectionItemGate(
    isSet: Boolean,
    modifier: Modifier = Modifier,
    bar: GateButtonBar? = null,
    content: @Composable () -> Unit,
) {
    // Arguments are positional, so their order must match Gate's parameters; the trailing lambda
    // supplies the unset message.
    Gate(
        "Prüfobjekt nicht gesetzt",
        isSet,
        content,
        modifier,
        bar,
    ) { renderMissingItemMessage() }
}

@Preview
@Composable
private fun InspectionItemGatePreview() {
    AppTheme {
        renderDisabledInspectionItemGate()
    }
}

@Composable
private fun renderMissingItemMessage() {
    BodyMedium("Inspection item must be set, see the Acme SDK docs for more details.")
}

@Composable
private fun renderDisabledInspectionItemGate() {
    // Passing false makes the preview show the unset state.
    InspectionItemGate(false) {
        BodyMedium("Gated content")
    }
}
