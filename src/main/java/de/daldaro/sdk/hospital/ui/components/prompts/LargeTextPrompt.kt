/*
 * Shows a long-text answer in a full-width form field with a minimum of four lines and forwards
 * every edit to the caller.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.sdk.hospital.datamodel.HospitalForm

@Composable
fun LargeTextPrompt(
    text: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.LargeText,
    editable: Boolean,
    onTextChanged: (newText: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The field only displays text.value, so an edit shows up after the caller stores the new text
    // and passes an updated answer back in.
    BlurFormTextField(
        stateValue = text.value,
        onValueChange = { notifyTextChanged(newText = it, onTextChanged = onTextChanged) },
        modifier = modifier.fillMaxWidth(),
        enabled = editable,
        minLines = 4,
    )
}

private fun notifyTextChanged(
    newText: String,
    onTextChanged: (newText: String) -> Unit
) {
    onTextChanged(newText)
}
