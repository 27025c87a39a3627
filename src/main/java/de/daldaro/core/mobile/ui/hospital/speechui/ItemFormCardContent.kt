/*
 * Renders one form card of a lazy list by index. It passes the card the current speech result's
 * output state, and it turns card edits and close requests into view actions sent through
 * dispatch. The items, results, form count and naming config are fixed at construction, so a new
 * instance is needed when any of them changes.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCard
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.toFormIdentifier

class ItemFormCardContent(
    private val items: List<HospitalFormAI.HospitalFormState>,
    private val results: HospitalSpeechUiScreenState.ContentState.SpeechResults,
    private val formCount: Int,
    private val namingConfig: HospitalNamingConfig,
    private val dispatch: (HospitalSpeechUiViewAction) -> Unit,
) {
    /**
     * Takes the LazyItemScope explicitly so that animateItem can be applied to the card's modifier
     * through with(scope).
     */
    @Suppress("Unused")
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws IndexOutOfBoundsException.
        val formState = items[index]
        // Closing excludes the form through a user form filter instead of removing it from items.
        // Subform content is rejected with an error because this card is top-level. The card is
        // enabled only when the form is not preselected and more than one form exists, so a
        // formCount of 1 leaves it disabled.
        FormCard(
            callbacks = results.speechUiCallbacks,
            time = results.formAiOutputState.now,
            speechText = results.formAiOutputState.selectedPatientId,
            patients = results.formAiOutputState.patients,
            formState = formState,
            config = results.formAiOutputState.formConfig,
            namingConfig = namingConfig,
            onUpdate = { dispatch(HospitalSpeechUiViewAction.UpdateState(it)) },
            onClose = {
                dispatch(
                    HospitalSpeechUiViewAction.SetUserFormFilter(
                        formState.toFormIdentifier(),
                        UserFormFilter.EXCLUDE,
                    ),
                )
            },
            onCreateStringFormContent = { _: UpdateUserState.UserMeasureGroupForm.Subform -> error("Can not update nested form as this in not a nested form card") },
            modifier = with(scope) { Modifier.fillMaxWidth().animateItem() },
            enabled = !formState.isPreselected && formCount > 1,
        )
    }
}
