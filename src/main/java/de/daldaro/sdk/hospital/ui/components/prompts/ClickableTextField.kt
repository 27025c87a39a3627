/*
 * Draws an outlined text field that shows a given text with a leading icon and turns each
 * completed tap on it into a call to onClick instead of editing. The gesture handling restarts
 * whenever key or enabled changes.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun ClickableTextField(
    text: String,
    onClick: () -> Unit,
    icon: ImageVector,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    key: Any? = null,
    readOnly: Boolean = false,
) {
    // onValueChange ignores input, so the shown value always comes from text.
    OutlinedTextField(
        value = text,
        onValueChange = {},
        modifier =
            modifier
                .pointerInput(key, enabled) {
                    // Intercept taps in the initial pass so the text field itself does not receive them
                    awaitEachGesture {
                        awaitFirstDown(pass = PointerEventPass.Initial)
                        // Up is null when the gesture is cancelled, for example when the pointer
                        // leaves the field, so dragging off the field does not count as a click.
                        val up = waitForUpOrCancellation(pass = PointerEventPass.Initial)
                        // The gesture block restarts only when key or enabled changes, so onClick
                        // is read as it was then.
                        if (up != null && enabled) {
                            // The modifier's handler runs even on a disabled field, so enabled
                            // must be checked here too.
                            onClick()
                        }
                    }
                },
        enabled = enabled,
        readOnly = readOnly,
        placeholder = placeholder,
        leadingIcon = {
            Icon(
                imageVector = icon,
                contentDescription = null,
            )
        },
        shape = MaterialTheme.shapes.medium,
    )
}
