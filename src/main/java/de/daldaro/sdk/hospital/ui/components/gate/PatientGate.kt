package de.daldaro.sdk.hospital.ui.components.gate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.sdk.components.gate.Gate

/**
 * Gate for the patient selection; [content] is handed to the gate as its slot content.
 */
@Composable
fun PatientGate(
    checked: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // [content] takes the argument position ConsentGate gives its header; the trailing block stays
    // empty.
    Gate("Patienten auswählen", checked, content, modifier) {}
}
