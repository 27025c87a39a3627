/*
 * Renders a consent step inside a Gate: a checkbox next to the consent text, then a full-width
 * Weiter button that calls onConfirm. The tick lives in local remembered state, separate from the
 * checked parameter, which is only forwarded to Gate. The button's disabled flag comes from that
 * local tick, so onConfirm can fire only after the box is ticked. A preview feeds checked from a
 * state that turns true on confirm.
 */
package de.daldaro.sdk.hospital.ui.components.gate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.ButtonType
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.sdk.components.gate.Gate
import de.daldaro.sdk.components.gate.GateDescription

/**
 * Consent gate: the confirm button stays disabled until the consent checkbox is ticked.
 */
@Composable
fun ConsentGate(
    checked: Boolean,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    headerContent: @Composable () -> Unit
) {
    // Starts unticked on each fresh composition and survives recomposition only; it is not seeded
    // from checked, so a gate composed with checked = true still shows an empty box.
    var consentChecked by remember { mutableStateOf(false) }
    Gate("Einwilligung", checked, headerContent, modifier) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Space.S12)
        ) {
            // Dp.Unspecified lifts Material3's minimum touch-target size for this checkbox, so it
            // takes only its drawn size and lines up with the top of the description text instead
            // of being padded out.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides Dp.Unspecified
            ) {
                Checkbox(
                    checked = consentChecked,
                    onCheckedChange = { consentChecked = it },
                    modifier = Modifier.daldaroTestTag("hospital-consent-gate-checkbox")
                )
            }
            GateDescription(
                "Ich bestätige, dass der Patient/Dritte der Aufnahme und der Verarbeitung " +
                    "seiner Daten (inkl. Gesundheitsdaten) in MediSpeak zugestimmt hat. Der " +
                    "Patient wurde informiert, dass diese Einwilligung jederzeit für die Zukunft " +
                    "widerrufen werden kann. Weitere Informationen zum Datenschutz werden dem " +
                    "Patienten ggf. bereitgestellt."
            )
        }
        // disabled is the negation of the local tick: unticked → disabled, ticked → enabled; a
        // click goes straight to onConfirm with no further check.
        Button(
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .daldaroTestTag("hospital-consent-gate-confirm-button"),
            text = "Weiter",
            type = ButtonType.Action,
            disabled = !consentChecked
        )
    }
}

@Preview
@Composable
private fun ConsentGatePreview() {
    // Tapping Weiter after ticking the box sets this to true, and ConsentGate then receives it as
    // checked.
    var checked by remember { mutableStateOf(false) }
    AppTheme {
        DaldaroSurface {
            ConsentGate(
                checked = checked,
                onConfirm = { checked = true },
                modifier = Modifier.padding(20.dp),
                headerContent = {
                    Column(verticalArrangement = Arrangement.spacedBy(Space.S12)) {
                        Text("Voraussetzung für Fortfahren")
                        Text("Vereinbaren Sie, dass Sie die Datenschutzhinweise ...")
                        Text(
                            "… mit dem Patienten / Dritten besprochen haben."
                        )
                    }
                }
            )
        }
    }
}
