/*
 * Interactive preview of the microphone gate. A row of buttons, one for each OSPermissionStatus
 * entry, writes into a local state, and the gate below recomposes with that status. The preview
 * starts at UNDETERMINED and passes empty onClick and placeholder lambdas, so the denied-state
 * button does nothing here and the granted state is given an empty placeholder.
 */
package de.daldaro.sdk.components.gate

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.util.OSPermissionStatus

@Composable
private fun MicrophonePermissionGatePreview() {
    // Held with remember so a tapped status survives recomposition; without it every redraw would
    // reset to UNDETERMINED.
    var status by remember { mutableStateOf(OSPermissionStatus.UNDETERMINED) }
    AppTheme {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Iterating entries gives one button per enum constant, so a new status shows up
                // here without editing the preview.
                for (s in OSPermissionStatus.entries) {
                    Button(
                        onClick = { status = s },
                        colors = if (status == s) {
                            ButtonDefaults.buttonColors()
                        } else {
                            ButtonDefaults.buttonColors(
                                containerColor = Color.LightGray,
                                contentColor = Color.Black,
                            )
                        },
                    ) {
                        Text(s.name)
                    }
                }
            }

            // The border frames the gate so its bounds are visible in the preview.
            Box(
                modifier = Modifier
                    .border(1.dp, MaterialTheme.daldaroMeaninglessColors.grey90)
                    .padding(20.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                MicrophonePermissionGate(
                    status = status,
                    onClick = {},
                    placeholder = {},
                )
            }
        }
    }
}
