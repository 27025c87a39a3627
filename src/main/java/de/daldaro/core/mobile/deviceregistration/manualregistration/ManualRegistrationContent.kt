/*
 * Renders the manual device registration step: a description, two single-line inputs for device ID
 * and activation code, an error box picked by RegistrationState, and a separate submit button. The
 * typed text lives in local saveable state and reaches the caller only through the
 * onDeviceIdChange and onActivationCodeChange callbacks, fed by snapshotFlow collectors. The
 * caller sends back per-field error flags and the registration state, which drive the red labels
 * and borders and the error box. The submit button clears focus before calling onClick, and it is
 * disabled and shows a spinner while the state is Registering.
 */
package de.daldaro.core.mobile.deviceregistration.manualregistration

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.deviceregistration.RegistrationState
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.device_registration_manual_activation_code_label
import de.daldaro.core.mobile.generated.resources.device_registration_manual_activation_code_placeholder
import de.daldaro.core.mobile.generated.resources.device_registration_manual_description
import de.daldaro.core.mobile.generated.resources.device_registration_manual_device_id_label
import de.daldaro.core.mobile.generated.resources.device_registration_manual_device_id_placeholder
import de.daldaro.core.mobile.generated.resources.device_registration_manual_submit
import de.daldaro.core.mobile.generated.resources.error_details
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelLargeEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.daldaroTestTag
import kotlinx.coroutines.launch

/**
 * Manual registration step - device ID and activation code input
 */
@Composable
internal fun ManualRegistrationContent(
    deviceIdError: Boolean,
    activationCodeError: Boolean,
    state: RegistrationState,
    onDeviceIdChange: (String) -> Unit,
    onActivationCodeChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both fields start empty and are kept with rememberSaveable, so typed text survives
    // recreation with saved instance state. The caller never sets these values; it only observes
    // them.
    var deviceId by rememberSaveable { mutableStateOf("") }
    var activationCode by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, so the effect starts once when the content enters composition and is
    // cancelled when it leaves. It is not restarted when new callback instances are passed, so the
    // collectors keep the callbacks from the first composition. snapshotFlow emits the current
    // value at once (so each callback first gets "") and then only changed values. Fast edits may
    // be conflated, so typing "A" then "AB" could deliver only "AB".
    LaunchedEffect(Unit) {
        launch {
            // Each collect suspends for as long as the effect lives, so each flow needs its own
            // child coroutine. Two collects in one coroutine would never reach the second.
            snapshotFlow { deviceId }.collect(onDeviceIdChange)
        }
        launch {
            snapshotFlow { activationCode }.collect(onActivationCodeChange)
        }
    }

    // fillMaxSize comes before verticalScroll, so the scroll viewport takes the available space.
    // The padding sits inside the scrolled content, so the fields can scroll into view on short
    // screens or when the keyboard is open.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Space.S16),
        verticalArrangement = Arrangement.spacedBy(Space.S16),
        horizontalAlignment = Alignment.Start,
    ) {
        // Description
        BodyMedium(
            text = Res.string.device_registration_manual_description.toUiText().resolve(),
            modifier = Modifier
                .daldaroTestTag("device-registration-manual-instruction")
                .fillMaxWidth(),
        )

        // Device ID input
        InputInfoField(
            value = deviceId,
            label = Res.string.device_registration_manual_device_id_label.toUiText().resolve(),
            placeholder = Res.string.device_registration_manual_device_id_placeholder.toUiText().resolve(),
            onValueChange = { deviceId = it },
            modifier = Modifier.daldaroTestTag("device-registration-manual-device-id"),
            isError = deviceIdError,
            imeAction = ImeAction.Next,
        )

        // Activation code input
        InputInfoField(
            value = activationCode,
            label = Res.string.device_registration_manual_activation_code_label.toUiText().resolve(),
            placeholder =
                Res.string.device_registration_manual_activation_code_placeholder.toUiText().resolve(),
            onValueChange = { activationCode = it },
            modifier = Modifier.daldaroTestTag("device-registration-manual-activation-code"),
            isError = activationCodeError,
        )

        // Error message display
        when (state) {
            is RegistrationState.Error -> {
                // Error and InvalidQRCode render the same box with the same test tag, so a test
                // cannot tell them apart by the tag. The trailing text is always the fixed
                // error_details string, not taken from the state. Any other state shows no box.
                ErrorBox(
                    text = state.message.resolve(),
                    modifier = Modifier
                        .daldaroTestTag("device-registration-manual-error-box")
                        .fillMaxWidth(),
                    trailingContent = Res.string.error_details.toUiText().resolve(),
                )
            }
            is RegistrationState.InvalidQRCode -> {
                // Same layout as the Error branch; it reads the message carried by InvalidQRCode.
                ErrorBox(
                    text = state.message.resolve(),
                    modifier = Modifier
                        .daldaroTestTag("device-registration-manual-error-box")
                        .fillMaxWidth(),
                    trailingContent = Res.string.error_details.toUiText().resolve(),
                )
            }
            else -> {
                // No error to display
            }
        }
    }
}

/**
 * Button for manual registration submission
 */
@Composable
internal fun ManualRegistrationButton(
    onClick: () -> Unit,
    enabled: Boolean,
    state: RegistrationState,
    modifier: Modifier = Modifier,
) {
    // Focus is cleared before onClick runs, so the keyboard closes and any text field stops
    // editing before the registration starts.
    val focusManager = LocalFocusManager.current
    // The caller's enabled flag is combined with the state. For example, enabled = true with state
    // Registering gives false, so taps during a running registration are ignored.
    DaldaroButton(
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
        modifier = modifier
            .daldaroTestTag("device-registration-manual-submit-button")
            .fillMaxWidth()
            .padding(horizontal = Space.S16, vertical = Space.S8),
        enabled = enabled && state !is RegistrationState.Registering,
    ) {
        // requiredSize forces the spinner to Size.S20 whatever constraints the button gives its
        // content.
        when (state) {
            is RegistrationState.Registering -> {
                CircularProgressIndicator(
                    modifier = Modifier.requiredSize(Size.S20),
                    color = MaterialTheme.daldaroColors.surface,
                    strokeWidth = 2.2.dp,
                )
            }
            else -> {
                // Every state other than Registering shows the submit label, including Error.
                // After a failure the button is labelled again and can be tapped whenever enabled
                // is true.
                TitleSmallEmphasized(
                    text = Res.string.device_registration_manual_submit.toUiText().resolve(),
                )
            }
        }
    }
}

/**
 * Draws a label above a single-line, rounded TextField. isError turns both the label and the
 * outline to the error color. Only onDone is handled, where it clears focus. When imeAction is
 * Next, no onNext handler is set, so Compose's default handling for Next applies.
 */
@Composable
private fun InputInfoField(
    value: String,
    label: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    imeAction: ImeAction = ImeAction.Done,
) {
    // Read during composition so the onDone lambda below can clear focus when the keyboard's Done
    // key is pressed.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.S6),
        horizontalAlignment = Alignment.Start,
    ) {
        LabelLargeEmphasized(
            text = label,
            color = if (isError) {
                MaterialTheme.daldaroColors.error
            } else {
                MaterialTheme.daldaroColors.onSurface
            },
        )

        // The border is always applied and only its color changes. With no error it is
        // transparent, so the modifier chain stays the same in both states.
        val borderColor =
            if (isError) MaterialTheme.daldaroColors.error else Color.Transparent

        // The indicator colors are set to transparent, so Material's underline is hidden and the
        // border above is the only outline. The container color is the same in every state.
        // singleLine makes the Enter key trigger the IME action instead of adding a newline.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().border(
                width = 1.5.dp,
                color = borderColor,
                shape = RoundedCornerShape(Space.S12),
            ),
            textStyle = MaterialTheme.daldaroTypography.titleSmall,
            placeholder = {
                TitleSmall(
                    text = placeholder,
                    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    maxLines = 1,
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
            ),
            singleLine = true,
            shape = RoundedCornerShape(Space.S12),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.daldaroColors.surfaceContainer,
                unfocusedContainerColor = MaterialTheme.daldaroColors.surfaceContainer,
                disabledContainerColor = MaterialTheme.daldaroColors.surfaceContainer,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )
    }
}

/**
 * Idle preview with no-op callbacks. The snapshotFlow collectors still run but discard every
 * value. No error box is drawn.
 */
@Preview(showSystemUi = true)
@Composable
private fun ManualRegistrationContentIdlePreview() {
    AppTheme {
        ManualRegistrationContent(
            deviceIdError = false,
            activationCodeError = false,
            state = RegistrationState.Idle,
            onDeviceIdChange = {},
            onActivationCodeChange = {},
        )
    }
}

/**
 * The button is not part of this preview, so no spinner appears. Registering shows the fields with
 * no error box.
 */
@Preview(showSystemUi = true)
@Composable
private fun ManualRegistrationContentRegisteringPreview() {
    AppTheme {
        ManualRegistrationContent(
            deviceIdError = false,
            activationCodeError = false,
            state = RegistrationState.Registering,
            onDeviceIdChange = {},
            onActivationCodeChange = {},
        )
    }
}

/**
 * Both error flags are set, so both labels and borders turn red. The error box message reuses the
 * error_details string, so the message and its trailing text read the same.
 */
@Preview(showSystemUi = true)
@Composable
private fun ManualRegistrationContentErrorPreview() {
    AppTheme {
        ManualRegistrationContent(
            deviceIdError = true,
            activationCodeError = true,
            state = RegistrationState.Error(Res.string.error_details.toUiText()),
            onDeviceIdChange = {},
            onActivationCodeChange = {},
        )
    }
}
