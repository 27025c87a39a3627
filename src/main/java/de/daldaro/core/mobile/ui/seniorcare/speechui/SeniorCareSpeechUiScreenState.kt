/*
 * Holds the immutable view state for the senior-care speech screen: recording flags, final and
 * partial transcript text, naming configuration, the submit error, text-editor recording state and
 * a ContentState for what the main area shows. Because it is a data class, a changed state can be
 * made with copy, starting from initial. ContentState is sealed, so a `when` over it can be
 * exhaustive. Only SpeechResults carries form output, modal flags, validation and callbacks.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.viewmodel.ViewState

/**
 * numResults and currentResultIndex default to 1 and 0, so a state built without them points at a
 * single result at index 0. currentResultId stays null unless given.
 */
data class SeniorCareSpeechUiScreenState(
    val showScrim: Boolean,
    val isScrimClickable: Boolean,
    val isRecording: Boolean,
    val finalSpeechResult: String,
    val partialSpeechResult: String,
    val contentState: ContentState,
    val namingConfig: SeniorCareNamingConfig,
    val submitErrorMessage: UiText?,
    val isSpeechTextEditorRecording: Boolean,
    val speechTextEditorSpeechResult: ProcessedResult,
    val numResults: Int = 1,
    val currentResultIndex: Int = 0,
    val currentResultId: String? = null,
    val showTextBox: Boolean,
) : ViewState {
    companion object {
        /**
         * Idle start: no scrim, not recording, empty transcripts, Blank content, no submit error
         * and the text box hidden.
         */
        val initial =
            SeniorCareSpeechUiScreenState(
                showScrim = false,
                isScrimClickable = false,
                isRecording = false,
                finalSpeechResult = "",
                partialSpeechResult = "",
                contentState = ContentState.Blank,
                namingConfig = SeniorCareNamingConfig.default,
                submitErrorMessage = null,
                isSpeechTextEditorRecording = false,
                speechTextEditorSpeechResult = ProcessedResult.empty,
                showTextBox = false,
            )
    }

    sealed interface ContentState {
        data object Blank : ContentState

        data object Loading : ContentState

        /**
         * Keeps the Throwable itself rather than a message.
         */
        data class Error(val error: Throwable) : ContentState

        data class AutoSubmitting(val intentName: String) : ContentState

        data object ModelDownloading : ContentState

        /**
         * speechUiCallbacks is internal, so code outside this module can read the other fields but
         * not the callbacks. Since it is a constructor property, it also takes part in equals.
         */
        data class SpeechResults(
            val formAiOutputState: SeniorCareFormAI.OutputState,
            internal val speechUiCallbacks: SeniorCareSpeechUiCallbacks,
            val showResidentSelectionModal: Boolean,
            val showAddAssessmentModal: Boolean,
            val uiContext: SeniorCareSpeechUiContext,
            val validationResult: ValidationResult,
            val didReportError: Boolean,
            val requiredResidentSelection: RequiredResidentSelection?,
            val slotDisclosureConfig: SpeechUiSlotDisclosureConfig,
            val isAddAssessmentButtonEnabled: Boolean,
            val isRemovableCategoriesEnabled: Boolean,
            val isAssessmentRevertToCareReportEnabled: Boolean,
            val isShowUnmatchedMeasuresEnabled: Boolean,
            val unmatchedMeasureSelectionState: UnmatchedMeasureSelectionState? = null,
            val areaFilteredResidentIds: List<String>,
        ) : ContentState {
            /**
             * Nullable in SpeechResults. selectedResidentId may be null even when residents is not
             * empty.
             */
            data class RequiredResidentSelection(
                val residents: List<Resident>,
                val reasonHint: UiText,
                val areaFilteredResidentIds: List<String>,
                val selectedResidentId: String?,
            )

            sealed interface ValidationResult {
                data object Valid : ValidationResult

                /**
                 * externalMessage may be null while formErrors still lists errors.
                 */
                data class Invalid(
                    val externalMessage: UiText?,
                    val formErrors: List<FormErrorMessage>,
                ) : ValidationResult
            }
        }
    }
}
