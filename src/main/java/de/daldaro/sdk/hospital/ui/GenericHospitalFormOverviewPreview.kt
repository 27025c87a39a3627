/*
 * Renders an interactive Compose preview of two hospital form overview items, driven by three
 * switches for the answered, loading and error states. Each switch writes a remembered boolean,
 * and the resulting recomposition rebuilds the field-state maps passed to
 * GenericHospitalFormOverviewItem. Error takes precedence over answered, because its branch
 * replaces the answer entirely. Loading is passed straight through as isFilling, independently of
 * the other two flags, and all three flags drive both items at once.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.FieldId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigField
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormOverviewItem

@Composable
private fun GenericHospitalFormOverviewPreview() {
    // The flags are wrapped in remember so they survive the recompositions the switches trigger;
    // without it each toggle would be reset to false on the next pass.
    var answered by remember { mutableStateOf(false) }
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf(false) }

    AppTheme {
        Column(
            modifier = Modifier.padding(Space.S20),
            verticalArrangement = Arrangement.spacedBy(Space.S20),
            horizontalAlignment = Alignment.Start,
        ) {
            // The control switches sit in their own block above the items, so toggling them never
            // changes the layout of the items being previewed.
            PreviewControls {
                PreviewControlRow(text = "Answered") {
                    DaldaroSwitch(
                        checked = answered,
                        onCheckedChange = { answered = it },
                    )
                }
                PreviewControlRow(text = "Loading") {
                    DaldaroSwitch(
                        checked = loading,
                        onCheckedChange = { loading = it },
                    )
                }
                PreviewControlRow(text = "Error") {
                    DaldaroSwitch(
                        checked = error,
                        onCheckedChange = { error = it },
                    )
                }
            }

            // The items are drawn on a white, padded surface inside the outer column, apart from
            // the controls.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(Space.S20),
                verticalArrangement = Arrangement.spacedBy(Space.S20),
                horizontalAlignment = Alignment.Start,
            ) {
                GenericHospitalFormOverviewItem(
                    label = "Antragsteller",
                    fieldStates = mapOf(
                        FieldId("Name") to if (error) {
                            // With error on, this branch wins regardless of answered; for example,
                            // answered=true and error=true still yields RetryableError.
                            FieldState.RetryableError
                        } else {
                            // With answered off, the answer is a Text holding an empty string, not
                            // a missing map entry, so the field stays present but blank.
                            FieldState.FieldAnswer.Text(
                                value = if (answered) "Max Mustermann" else "",
                            )
                        },
                    ),
                    fieldConfigs = mapOf(
                        FieldId("Name") to HospitalFormConfigField.Text(
                            "Name",
                            true,
                            default = "",
                        ),
                    ),
                    isFilling = loading,
                )
                // Repeats the first item's pattern with a different FieldId and answer text, so
                // both items react identically to the same three switches.
                GenericHospitalFormOverviewItem(
                    label = "Wer wird die Pflege durchführen?",
                    fieldStates = mapOf(
                        FieldId("Pflegedienst") to if (error) {
                            FieldState.RetryableError
                        } else {
                            FieldState.FieldAnswer.Text(
                                value = if (answered) "Pflegedienst Ahornblatt" else "",
                            )
                        },
                    ),
                    fieldConfigs = mapOf(
                        FieldId("Pflegedienst") to HospitalFormConfigField.Text(
                            "Pflegedienst",
                            true,
                            default = "",
                        ),
                    ),
                    isFilling = loading,
                )
            }
        }
    }
}
