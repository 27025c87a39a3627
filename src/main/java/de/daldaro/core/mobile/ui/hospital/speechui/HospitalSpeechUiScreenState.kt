/*
 * Holds the immutable view state for a hospital speech input screen: scrim and button flags,
 * recording status, the final and partial recognized text, a submit error, and a sealed
 * ContentState that picks what the content area shows. Being a data class, it starts from initial
 * and can be varied with copy. Only the SpeechResults case carries the form AI output, callbacks,
 * validation outcome and an optional required patient choice.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.viewmodel.ViewState

data class HospitalSpeechUiScreenState(
    val showScrim: Boolean,
    val showResultOptionButtons: Boolean,
    val isRecording: Boolean,
    val finalSpeechResult: String,
    val partialSpeechResult: String,
    val contentState: ContentState,
    val submitErrorMessage: UiText?
) : ViewState {
    companion object {
        /**
         * Starting point: every flag false, both speech texts empty, no submit error, and Blank
         * content.
         */
        val initial = HospitalSpeechUiScreenState(
            showScrim = false,
            showResultOptionButtons = false,
            isRecording = false,
            finalSpeechResult = "",
            partialSpeechResult = "",
            contentState = ContentState.Blank,
            submitErrorMessage = null
        )
    }

    /**
     * There are six variants, so an exhaustive when over ContentState must handle all six.
     */
    sealed interface ContentState {
        data object Blank : ContentState
        data object ModelDownloading : ContentState
        data object Loading : ContentState
        data class Error(val error: Throwable) : ContentState
        data class AutoSubmitting(val intentName: String) : ContentState
        /**
         * Since this is a data class holding speechUiCallbacks, its equality also compares the
         * callbacks object through that object's equals.
         */
        data class SpeechResults(
            val formAiOutputState: HospitalFormAI.OutputState,
            val speechUiCallbacks: HospitalSpeechUiCallbacks,
            val showPatientSelectionModal: Boolean,
            val uiContext: SeniorCareSpeechUiContext,
            val validationResult: ValidationResult,
            val didReportError: Boolean,
            val requiredPatientSelection: RequiredPatientSelection?
        ) : ContentState {
            data class RequiredPatientSelection(
                val patients: List<Patient>,
                val reasonHint: UiText,
                val selectedPatientId: String?
            )

            sealed interface ValidationResult {
                data object Valid : ValidationResult
                /**
                 * externalMessage may be null while formErrors still lists errors for the form.
                 */
                data class Invalid(
                    val externalMessage: UiText?,
                    val formErrors: List<HospitalFormErrorMessage>
                ) : ValidationResult
            }
        }
    }
}
