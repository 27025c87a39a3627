/*
 * Shows a text form answer in a BlurFormTextField, passing through its value, enabled flag and
 * modifier, and forwarding each edited string to onValueChange.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.sdk.hospital.datamodel.HospitalForm

@Composable
internal fun TextPrompt(
  text: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Text,
  enabled: Boolean,
  onValueChange: (String) -> Unit,
  modifier: Modifier = Modifier,
) {
  BlurFormTextField(
    text.value,
    { onValueChange(it) },
    modifier = modifier,
    enabled = enabled,
  )
}
