/*
 * Shows the form area of a speech session. When the output state holds no form states, it shows a
 * dimmed, rounded panel with a notice and a button that asks the caller to link a form. Otherwise
 * it renders each form state through GenericHospitalFormUI. Answer edits from a form are wrapped
 * as UpdateUserState events and pushed into the shared event source, which is also handed down to
 * the form UI for its own events. Recording status is passed through to the form UI, and enabled
 * decides whether the form shows its rerun button.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.UserState
import de.daldaro.sdk.hospital.formai.HospitalFormAI
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUI

@Composable
fun HospitalSpeechUI(
    enabled: Boolean,
    state: HospitalFormAI.OutputState,
    onFormSelected: (HospitalFormAI.HospitalFormIdentifier?) -> Unit,
    eventSource: HospitalSpeechButtonEventSource,
    compact: Boolean,
    isRecording: Boolean,
    modifier: Modifier = Modifier,
) {
    // The outer column stacks either the empty-state panel or the rendered forms, spaced by
    // Space.s20 and centred horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.s20),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val formStates = state.formStates
        // An empty list means no form is linked to the session yet, so the user gets a prompt
        // instead of an empty area.
        if (formStates.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(BorderRadius.l))
                    .background(MaterialTheme.daldaroMeaninglessColors.black.copy(alpha = 0.5f))
                    .padding(Space.s40),
                verticalArrangement = Arrangement.spacedBy(Space.s20),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    "Es ist kein Formular verknüpft.",
                    color = MaterialTheme.daldaroMeaninglessColors.white,
                    fontSize = 20.sp
                )
                // The callback is called with null, so no particular form identifier is chosen
                // here and the caller decides how a form gets linked.
                Button(
                    onClick = {
                        onFormSelected(null)
                    },
                    text = "Formular verknüpfen"
                )
            }
        } else {
            // Each form state becomes its own form UI in the outer column, in list order.
            formStates.forEach { formState ->
                when (val form = formState.value) {
                    is HospitalForm.GenericHospitalForm -> {
                        // The form reports only the group id, field id and answer, and
                        // form.config.id is added here so the event names the form that the field
                        // belongs to.
                        GenericHospitalFormUI(
                            form = form,
                            onAnswerUpdated = { groupId, fieldId, answer ->
                                eventSource.tryEmit(
                                    HospitalSpeechButtonEvent.UpdateUserState(
                                        UserState.GenericForm(
                                            form.config.id,
                                            groupId,
                                            fieldId,
                                            answer
                                        )
                                    )
                                )
                            },
                            hospitalSpeechButtonEventSource = eventSource,
                            isRecording = isRecording,
                            showRerunButton = enabled,
                        )
                    }
                }
            }
        }
    }
}
