/*
 * Previews LabeledCheckBox on a DaldaroSurface, with two remembered boolean flags set from
 * checkboxes inside PreviewControls. The Checked row writes state, which becomes the sample's
 * checked value. The Error row writes state2, which is passed to the sample as enabled. Taps on
 * these controls are the only way either value changes.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls

object ComposableSingletonsLabeledCheckBoxKt {

    @Composable
    fun previewContent() {
        // remember keeps the flag across recompositions. Without it, each recomposition after a
        // toggle would rebuild the flag as false, and the control would snap back.
        val state = remember { mutableStateOf(false) }

        // An independent second flag, also starting false, so the first render shows both controls
        // unchecked.
        val state2 = remember { mutableStateOf(false) }

        DaldaroSurface(
            content = {
                Column(
                    Modifier,
                    Arrangement.Top,
                    Alignment.Start
                ) {
                    // Controls that toggle the checked and error states of the sample below
                    PreviewControls {
                        PreviewControlRow("Checked") {
                            // Each change writes into state. Because state.value is read during
                            // composition, the write recomposes both this control and the sample
                            // with the new value.
                            Checkbox(
                                checked = state.value,
                                onCheckedChange = { state.value = it }
                            )
                        }
                        PreviewControlRow("Error") {
                            Checkbox(
                                checked = state2.value,
                                onCheckedChange = { state2.value = it }
                            )
                        }
                    }

                    // The sample ignores its own taps because onCheckedChange does nothing. Its
                    // checked and error looks change only through the controls above. This lets
                    // both states be shown in any combination.
                    LabeledCheckBox(
                        label = "Example Checkbox",
                        checked = state.value,
                        enabled = state2.value,
                        onCheckedChange = { },
                        modifier = Modifier.padding(vertical = 0.dp, horizontal = 0.dp)
                    )
                }
            })
    }
}
