/*
 * Renders a headset row for the user profile that shows one step at a time: grant permissions,
 * turn on Bluetooth, connect the headset, or a confirmation once connected. The step is chosen on
 * each recomposition from the three fields of the passed HeadsetConnection, in a fixed order. One
 * remembered flag drives the loading state of whichever action button is visible. A tap sets the
 * flag, and two effects clear it: a change in the connection data while the status is not
 * connecting, or the screen resuming. Four previews fix the inputs so that each branch renders on
 * its own.
 */
package de.daldaro.core.mobile.userprofile.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import compose.icons.FeatherIcons
import compose.icons.feathericons.Bluetooth
import compose.icons.feathericons.Headphones
import compose.icons.feathericons.Unlock
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.profile_headset_activate_bluetooth
import de.daldaro.core.mobile.generated.resources.profile_headset_bluetooth_activation_message
import de.daldaro.core.mobile.generated.resources.profile_headset_bluetooth_permission_message
import de.daldaro.core.mobile.generated.resources.profile_headset_connect_headset
import de.daldaro.core.mobile.generated.resources.profile_headset_connection_message
import de.daldaro.core.mobile.generated.resources.profile_headset_grant_permissions
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_CONNECTING
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_DISCONNECTED
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.ButtonType
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * [UserProfileHeadsetRow] Composable enables the process of connecting to the headset.
 *
 * To connect an headset when not connected via [UserProfileHeadsetRow] you should:
 * - check if this app has the correct permissions
 *   - if not ask for particular permissions
 *
 * - check if bluetooth is activated
 *   - if not ask to activate it
 *
 * - try to establish connection with device
 *
 * @param data - [UserProfileCustomRows.HeadsetConnection] holds data about current state of
 * the required headset
 *
 *
 * @param onGrantPermissions - callback function invoked user interacts with "grant permissions" button
 * @param onActivateBluetooth - callback function invoked user interacts with "activate bluetooth" button
 * @param onConnectHeadset - callback function invoked user interacts with "connect headset" button
 */
@Composable
public fun UserProfileHeadsetRow(
    data: UserProfileCustomRows.HeadsetConnection,
    onGrantPermissions: () -> Unit,
    onActivateBluetooth: () -> Unit,
    onConnectHeadset: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One flag is shared by all three action sections. A click sets it, and the effects below
    // clear it. If the visible section changes, the new section's button starts out showing the
    // indicator.
    var showActivityIndicator by remember { mutableStateOf(false) }

    // Hide the activity indicator once the headset is no longer connecting
    LaunchedEffect(data.headsetState, data.isBluetoothActive, data.hasRequiredPermissions) {
        // The effect runs on first composition and again whenever any of the three keys changes.
        // For example, after the connect button is tapped, a move from HEADSET_DISCONNECTED to
        // HEADSET_CONNECTING restarts the effect but keeps the flag true, and a later move to any
        // other status clears it.
        val connectionStatus = data.headsetState.headsetStatus
        if (connectionStatus != HEADSET_CONNECTING) {
            showActivityIndicator = false
        }
    }

    // A denied or dismissed system prompt changes none of the keys above; the screen resuming
    // after it clears the indicator.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // This clears the flag on every resume, whatever the connection status is at that moment.
        showActivityIndicator = false
    }

    // The padding is chained after the caller's modifier, so it applies inside whatever size or
    // padding the caller already set.
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(horizontal = Space.s20, vertical = Space.s8)
    ) {
        // The first matching branch wins, so missing permissions hide every later step. For
        // example, hasRequiredPermissions = false with isBluetoothActive = false shows only the
        // permission section.
        when {
            !data.hasRequiredPermissions -> {
                // The click lambda is remembered with the callback as its key. The same instance
                // is therefore passed down on each recomposition, and a new one is built only when
                // the caller supplies a different callback.
                UserProfileHeadsetActionSection(
                    title = Res.string.profile_headset_bluetooth_permission_message.toUiText(),
                    buttonText = Res.string.profile_headset_grant_permissions.toUiText(),
                    icon = FeatherIcons.Unlock,
                    onClick = remember(onGrantPermissions) {
                        {
                            // The flag is set before the callback runs, so the loading state is
                            // requested whatever the callback goes on to do.
                            showActivityIndicator = true
                            onGrantPermissions()
                        }
                    },
                    showActivityIndicator = showActivityIndicator
                )
            }

            // This is reached only once permissions are granted, so Bluetooth activation is never
            // offered before them.
            !data.isBluetoothActive -> {
                UserProfileHeadsetActionSection(
                    title = Res.string.profile_headset_bluetooth_activation_message.toUiText(),
                    buttonText = Res.string.profile_headset_activate_bluetooth.toUiText(),
                    icon = FeatherIcons.Bluetooth,
                    onClick = remember(onActivateBluetooth) {
                        {
                            // This is the same pattern as the permission step: mark loading first,
                            // then hand control to the caller.
                            showActivityIndicator = true
                            onActivateBluetooth()
                        }
                    },
                    showActivityIndicator = showActivityIndicator
                )
            }

            // This is reached only with permissions granted and Bluetooth on. Any status other
            // than HEADSET_DISCONNECTED falls through to the else branch.
            data.headsetState.headsetStatus == HEADSET_DISCONNECTED -> {
                UserProfileHeadsetActionSection(
                    title = Res.string.profile_headset_connection_message.toUiText(),
                    buttonText = Res.string.profile_headset_connect_headset.toUiText(),
                    icon = FeatherIcons.Headphones,
                    onClick = remember(onConnectHeadset) {
                        {
                            // The effect keyed on headsetState clears this flag once the status
                            // settles on anything but HEADSET_CONNECTING.
                            showActivityIndicator = true
                            onConnectHeadset()
                        }
                    },
                    showActivityIndicator = showActivityIndicator
                )
            }

            else -> {
                // This is the final state for every remaining combination, with permissions and
                // Bluetooth satisfied. It shows no button, so the shared flag has no visible
                // effect here.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(vertical = Space.s4)
                ) {
                    // The icon is decorative, with a null contentDescription, so the text beside
                    // it carries the whole message for accessibility.
                    Icon(
                        imageVector = FeatherIcons.Headphones,
                        contentDescription = null,
                        modifier = Modifier.padding(end = Space.s12),
                        tint = MaterialTheme.daldaroMeaninglessColors.darkGreen
                    )
                    // The device name is inserted directly into the text. For example, "Demo"
                    // gives "Headset Demo ist verbunden", and a null name is replaced by nothing,
                    // leaving two spaces between the surrounding words.
                    TitleSmall(
                        text = "Headset ${data.headsetState.deviceName.orEmpty()} ist verbunden",
                        color = MaterialTheme.daldaroMeaninglessColors.darkGreen
                    )
                }
            }
        }
    }
}

/**
 * The caller supplies the content of each step, and this function supplies the shared layout. The
 * title text sits above a full-width action button, and both UiText values are resolved during
 * composition.
 */
@Composable
private fun UserProfileHeadsetActionSection(
    title: UiText,
    buttonText: UiText,
    icon: ImageVector,
    onClick: () -> Unit,
    showActivityIndicator: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.s16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses the low-emphasis surface color, which keeps the explanatory text visually
        // below the button.
        TitleSmall(
            text = title.resolve(),
            color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis
        )
        // The loading state comes straight from the parent's shared flag. The icon slot receives
        // its tint from Button, so the icon follows the button's own coloring instead of a fixed
        // color.
        Button(
            text = buttonText.resolve(),
            onClick = onClick,
            type = ButtonType.Action,
            modifier = Modifier.fillMaxWidth(),
            loading = showActivityIndicator,
            icon = { tint ->
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = tint
                )
            }
        )
    }
}

/**
 * This preview has neither permissions nor Bluetooth and shows the grant-permissions step, because
 * the permission check comes first.
 */
@Preview
@Composable
private fun HeadsetRowNoPermissionsPreview() {
    AppTheme {
        UserProfileHeadsetRow(
            data = UserProfileCustomRows.HeadsetConnection(
                headsetState = HandsfreeManager.HandsfreeHeadsetState(
                    headsetStatus = HEADSET_DISCONNECTED,
                    deviceName = null
                ),
                isBluetoothActive = false,
                hasRequiredPermissions = false
            ),
            onGrantPermissions = {},
            onActivateBluetooth = {},
            onConnectHeadset = {}
        )
    }
}

/**
 * This preview has permissions but no Bluetooth, which selects the activation step.
 */
@Preview
@Composable
private fun HeadsetRowBluetoothInactivePreview() {
    AppTheme {
        UserProfileHeadsetRow(
            data = UserProfileCustomRows.HeadsetConnection(
                headsetState = HandsfreeManager.HandsfreeHeadsetState(
                    headsetStatus = HEADSET_DISCONNECTED,
                    deviceName = null
                ),
                isBluetoothActive = false,
                hasRequiredPermissions = true
            ),
            onGrantPermissions = {},
            onActivateBluetooth = {},
            onConnectHeadset = {}
        )
    }
}

/**
 * This preview has both prerequisites met and a disconnected status, which selects the connect
 * step.
 */
@Preview
@Composable
private fun HeadsetRowDisconnectedPreview() {
    AppTheme {
        UserProfileHeadsetRow(
            data = UserProfileCustomRows.HeadsetConnection(
                headsetState = HandsfreeManager.HandsfreeHeadsetState(
                    headsetStatus = HEADSET_DISCONNECTED,
                    deviceName = null
                ),
                isBluetoothActive = true,
                hasRequiredPermissions = true
            ),
            onGrantPermissions = {},
            onActivateBluetooth = {},
            onConnectHeadset = {}
        )
    }
}

/**
 * This preview has a connected status and a device name, which renders the confirmation row with
 * "Demo" in the text.
 */
@Preview
@Composable
private fun HeadsetRowConnectedPreview() {
    AppTheme {
        UserProfileHeadsetRow(
            data = UserProfileCustomRows.HeadsetConnection(
                headsetState = HandsfreeManager.HandsfreeHeadsetState(
                    headsetStatus = HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_CONNECTED,
                    deviceName = "Demo"
                ),
                isBluetoothActive = true,
                hasRequiredPermissions = true
            ),
            onGrantPermissions = {},
            onActivateBluetooth = {},
            onConnectHeadset = {}
        )
    }
}
