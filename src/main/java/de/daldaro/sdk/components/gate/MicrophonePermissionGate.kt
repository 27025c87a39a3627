/*
 * Shows a microphone-permission gate whose body depends on the permission status. The gate gets a
 * fixed German title, a pass flag that is true only for GRANTED, the caller's placeholder,
 * modifier and optional button bar, and a body lambda. The body shows a description and one
 * full-width action button for each status that is not granted. For DENIED the button calls the
 * caller's onClick. For UNDETERMINED it asks the permission manager for the microphone permission
 * itself, so callers only handle what happens after a denial.
 */
package de.daldaro.sdk.components.gate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.ButtonType
import de.daldaro.core.mobile.util.OSPermission
import de.daldaro.core.mobile.util.OSPermissionStatus
import de.daldaro.core.mobile.util.rememberPermissionManager
import de.daldaro.core.mobile.util.daldaroTestTag

private val rejectedPermissionText =
    "Der Zugriff auf das Mikrofon wurde verweigert. Um daldaro nutzen zu können, muss der Zugriff auf das Mikrofon jedoch gewährt werden. Bitte erlaube den Zugriff in den App-Einstellungen."

private val undeterminedPermissionText =
    "Um daldaro nutzen zu können, muss der Zugriff auf das Mikrofon gewährt werden. Bitte erlaube den Zugriff durch drücken auf den Knopf oder in den App Einstellungen."

@Composable
public fun MicrophonePermissionGate(
    status: OSPermissionStatus,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    bar: GateButtonBar? = null,
    placeholder: @Composable () -> Unit,
) {
    // Obtained here at the top level because composable calls cannot be made inside the button's
    // onClick lambda, which only captures the manager.
    val permissionManager = rememberPermissionManager()
    // Only GRANTED passes, so both DENIED and UNDETERMINED reach the body below.
    Gate(
        "Mikrofonzugriff wurde noch nicht gewährt",
        status == OSPermissionStatus.GRANTED,
        placeholder,
        modifier,
        bar,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.s28),
            horizontalAlignment = Alignment.Start,
        ) {
            when (status) {
                OSPermissionStatus.DENIED -> {
                    GateDescription(rejectedPermissionText)
                    // This is the only branch that uses the caller's onClick; the button text
                    // reads "Einstellungen öffnen".
                    Button(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        text = "Einstellungen öffnen",
                        type = ButtonType.Action,
                    )
                }

                // The request is made in place rather than through onClick, so an undetermined
                // permission can be asked for without any caller wiring.
                OSPermissionStatus.UNDETERMINED -> {
                    GateDescription(undeterminedPermissionText)
                    Button(
                        onClick = { permissionManager.request(OSPermission.MICROPHONE) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .daldaroTestTag("allow-mic-access-button"),
                        text = "Mikrofonzugriff erlauben",
                        type = ButtonType.Action,
                    )
                }

                // The gate lets the user pass when granted, so this content is never shown then.
                OSPermissionStatus.GRANTED -> error("unreachable")
            }
        }
    }
}
