/*
 * Renders a boolean form slot as a checkbox with a label, driven entirely by a config object, and
 * provides an interactive preview for it. The slot reads only label, value and onUpdate from its
 * config. It keeps no state of its own, so the caller owns the checked value. The preview holds
 * that state in remembered variables and wires the slot's callback back into them.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.speechui.views.LabeledCheckBox
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
fun GenericFormCardBooleanSlot(config: GenericFormCardBooleanSlotConfig, modifier: Modifier = Modifier) {
    // No minimum touch target size, so the checkbox stays compact inside the form card
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // The checked state is hoisted. The box only shows a new state once the caller handles
        // onCheckedChange and recomposes with an updated config.value. The test tag embeds the
        // label, so two slots with the same label get the same tag.
        LabeledCheckBox(
            checked = config.value,
            onCheckedChange = config.onUpdate,
            label = config.label,
            modifier = modifier.daldaroTestTag("slot-value-checkbox-${config.label}"),
        )
    }
}

@Preview
@Composable
private fun GenericFormCardBooleanSlotPreview() {
    // These values are remembered so they survive preview recomposition. filling and erroneous are
    // toggled by the control rows below, and third holds the slot's own checked value.
    var filling by remember { mutableStateOf(false) }
    var erroneous by remember { mutableStateOf(false) }
    var third by remember { mutableStateOf(false) }

    AppTheme {
        @Composable
        fun previewSurfaceContent() {
            DaldaroSurface(
                color = MaterialTheme.daldaroColors.surfaceContainer,
            ) {
                @Composable
                fun slotPreviewContent() {
                    // onUpdate writes into third, and third is passed back as value. Tapping the
                    // box therefore flips third from false to true and recomposes the slot as
                    // checked.
                    GenericFormCardBooleanSlot(
                        GenericFormCardBooleanSlotConfig(
                            label = "Label",
                            isFilling = filling,
                            value = third,
                            isErroneous = erroneous,
                            onUpdate = { third = it },
                        ),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                Column {
                    @Composable
                    fun previewControlRows() {
                        PreviewControlRow("Filling") {
                            Checkbox(filling, onCheckedChange = { filling = it })
                        }
                        PreviewControlRow("Erroneous") {
                            Checkbox(erroneous, onCheckedChange = { erroneous = it })
                        }
                    }
                    // The control checkboxes change filling and erroneous, which feed isFilling
                    // and isErroneous in the slot's config.
                    PreviewControls {
                        previewControlRows()
                    }
                    DaldaroSurface(
                        modifier = Modifier.padding(Space.s20),
                    ) {
                        slotPreviewContent()
                    }
                }
            }
        }
        // The nested composable functions above are only declared. This call is what actually
        // places the surface, its controls and the slot into the theme.
        previewSurfaceContent()
    }
}
