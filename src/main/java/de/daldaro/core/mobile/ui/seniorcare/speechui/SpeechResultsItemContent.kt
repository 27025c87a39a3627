/*
 * Draws one lazy-list row of speech results as a FormCard for the form state at the given index.
 * Each card callback is turned into a SeniorCareSpeechUiViewAction and sent through dispatch, so
 * the card never changes screen state itself. Flags on the SpeechResults content state decide
 * which optional actions the card gets.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCard
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.toFormIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * formCount is passed in apart from items and is used only by the remove-button rule below.
 */
class SpeechResultsItemContent(
    private val items: List<SeniorCareFormAI.SeniorCareFormState>,
    private val contentState: SeniorCareSpeechUiScreenState.ContentState.SpeechResults,
    private val formCount: Int,
    private val dispatch: (SeniorCareSpeechUiViewAction) -> Unit,
    private val namingConfig: SeniorCareNamingConfig
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val state = items[index]
        // True only when the feature flag is on and this item's form is an AssessmentForm; every
        // other form type gets false.
        val showRevertToCareReport = contentState.isAssessmentRevertToCareReportEnabled &&
            state.value is SeniorCareForm.AssessmentForm
        val speechUiCallbacks = contentState.speechUiCallbacks
        // Makes LazyItemScope the receiver so that animateItem() in the modifier resolves.
        scope.run {
            // Remove-button rule: a preselected card never shows it. Otherwise, with formCount 1
            // it shows only when showRevertToCareReport is true, such as a lone AssessmentForm
            // with revert enabled; with formCount 2 any card that is not preselected shows it.
            // onExclude marks this form EXCLUDE by its identifier, and updateSubform always
            // throws.
            FormCard(
                speechUiCallbacks = speechUiCallbacks,
                now = contentState.formAiOutputState.now,
                selectedResidentId = contentState.formAiOutputState.selectedResidentId,
                residents = contentState.formAiOutputState.residents,
                formState = state,
                formConfig = contentState.formAiOutputState.formConfig,
                namingConfig = namingConfig,
                updateFormState = { dispatch(SeniorCareSpeechUiViewAction.UpdateState(it)) },
                onExclude = {
                    dispatch(
                        SeniorCareSpeechUiViewAction.SetUserFormFilter(
                            state.toFormIdentifier(),
                            UserFormFilter.EXCLUDE
                        )
                    )
                },
                updateSubform = {
                    error("Can not update nested form as this in not a nested form card")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .animateItem()
                    .daldaroTestTag("form-card-" + state.value.formTypeIdentifier),
                showRemoveButton = !state.isPreselected &&
                    (formCount > 1 || showRevertToCareReport),
                onAddAssessment = if (contentState.isAddAssessmentButtonEnabled && contentState.formAiOutputState.availableAssessments.isNotEmpty()) {
                    {
                        // Passed only when the add-assessment flag is on and at least one
                        // assessment is available.
                        dispatch(SeniorCareSpeechUiViewAction.ShowAddAssessmentModal)
                    }
                } else {
                    // Otherwise the card gets no add-assessment handler.
                    null
                },
                isRemovableCategoriesEnabled = contentState.isRemovableCategoriesEnabled,
                focusNotes = contentState.formAiOutputState.focusedChartingOpenFocusNotes
            )
        }
    }
}
