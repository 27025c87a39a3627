package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import de.daldaro.core.mobile.util.LaunchedEffectOnChange
import de.daldaro.core.mobile.util.debouncedValue
import de.daldaro.core.mobile.util.isKeyboardOpen
import kotlin.time.Duration.Companion.seconds

/**
 * Text field that keeps a local copy of its text and passes it to [onValueChange]
 * on blur, on keyboard close and after a debounce.
 */
@Composable
fun BlurFormTextField(
    stateValue: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Integer.MAX_VALUE,
    minLines: Int = 1,
) {
    // We keep the value we present here, including manual updates from the user
    val textFieldValue = remember {
        // Remembered without a key, so later stateValue changes reach it only through the effect
        // below.
        mutableStateOf(
            stateValue
        )
    }
    val formFocused = remember { mutableStateOf(false) }
    val keyboardOpen = isKeyboardOpen()

    // On value change pass
    LaunchedEffect(stateValue) {
        // An outside change of stateValue replaces the local text, dropping any edit not yet
        // passed on.
        if (stateValue != textFieldValue.value) {
            textFieldValue.value = stateValue
        }
    }
    // On blur of field pass
    LaunchedEffectOnChange(formFocused.value) { previous, current ->
        if (previous && !current) {
            // Only the focused-to-unfocused transition passes the text, and only when it differs
            // from stateValue.
            if (textFieldValue.value != stateValue) {
                onValueChange(textFieldValue.value)
            }
        }
    }
    // On keyboard close pass
    LaunchedEffectOnChange(keyboardOpen) { previous, current ->
        if (previous && !current) {
            if (textFieldValue.value != stateValue) {
                onValueChange(textFieldValue.value)
            }
        }
    }

    // On value change pass with debounce
    val debouncedValue = debouncedValue(textFieldValue.value, 1.seconds)
    LaunchedEffect(debouncedValue) {
        // Runs once the text has stayed unchanged for one second, and also on first composition.
        // The comparison with stateValue stops the first run, and any run after the parent already
        // holds this text, from calling onValueChange.
        if (textFieldValue.value != stateValue) {
            onValueChange(textFieldValue.value)
        }
    }

    return OutlinedTextField(
        modifier = modifier
            .onFocusChanged { formFocused.value = it.isFocused },
        value = textFieldValue.value,
        onValueChange = {
            textFieldValue.value = it
        },
        enabled = enabled,
        readOnly = readOnly,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        shape = MaterialTheme.shapes.medium,
    )
}
