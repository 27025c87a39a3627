/*
 * Builds a design-time preview of HospitalSpeechUI that is fed a fully populated OutputState for
 * the GKV AHB generic form. The same form id builds the context's form identifier and keys the
 * generic form config map, so context and config point at one form. The patient uses blank ids and
 * no birth date.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.sdk.hospital.data.GKV_AHB_CONFIG
import de.daldaro.sdk.hospital.data.GKV_AHB_GENERIC_FORM_ID
import de.daldaro.sdk.hospital.data.dummyGkvAhbForm
import de.daldaro.sdk.hospital.datamodel.InternalPatient
import de.daldaro.sdk.hospital.formai.HospitalFormAI
import de.daldaro.sdk.hospital.formai.HospitalFormConfig
import de.daldaro.sdk.hospital.formai.toHospitalFormIdentifier
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun previewContent() {
    // A single state for the dummy form, marked as not visually selected.
    val previewFormStates =
        listOf(
            HospitalFormAI.HospitalFormState(
                form = dummyGkvAhbForm,
                visuallySelected = false,
            ),
        )
    // The patient decision state is set to the current system time in the default time zone, so it
    // differs on each render.
    val previewOutputState =
        HospitalFormAI.OutputState(
            transcription = "Text",
            hospitalContext =
                HospitalFormAI.HospitalContext(
                    formIdentifier = GKV_AHB_GENERIC_FORM_ID.toHospitalFormIdentifier(),
                    patient =
                        InternalPatient(
                            id = InternalPatient.Id(""),
                            practiceInternalId = "",
                            medicalRecordNumber = "",
                            dob = null,
                        ),
                ),
            hospitalFormConfig =
                HospitalFormConfig(
                    genericForms =
                        HospitalFormConfig.GenericForms(
                            formConfigs =
                                mapOf(
                                    GKV_AHB_GENERIC_FORM_ID to GKV_AHB_CONFIG,
                                ),
                        ),
                ),
            formStates = previewFormStates,
            patientDecisionState =
                Clock.System
                    .now()
                    .toLocalDateTime(TimeZone.currentSystemDefault()),
            hasError = false,
        )
    // This preview builds its event source inside the composable, in the same way as the form
    // preview.
    val reactEventSource = HospitalSpeechButtonEventSource()
    // Shows the idle, non-recording state, with form selection ignored.
    HospitalSpeechUI(
        isRecording = false,
        outputState = previewOutputState,
        onFormSelected = { _ -> },
        reactEventSource = reactEventSource,
        isPreview = true,
    )
}
