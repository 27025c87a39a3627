package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.FocusedCharting.ExistingFocusNote
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeechResult
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

class SeniorCareFormAI : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {

    /**
     * Holds at most one filter per form identifier, so setting a filter for an identifier replaces
     * the previous one. Starts empty, meaning no form is filtered until a value is published.
     */
    val userFormFilters = MutableStateFlow<Map<FormIdentifier, UserFormFilter>>(emptyMap())

    @Serializable
    data class OutputState(
        val formConfig: SeniorCareFormConfig,
        val residents: List<Resident>,
        val selectedResidentId: String?,
        val isResidentSelectable: Boolean,
        val isResidentManuallySelected: Boolean,
        val nameSpeechResult: NameSpeechResult,
        val roomSpeechResult: RoomSpeechResult,
        val residentSuggestions: List<Resident>,
        /* Transcription of the user input*/
        val text: String,
        /* If the current text can be interpreted as something that looks like a simple intent (For example "next person")
        */
        val canBeSimpleIntentSpeech: Boolean,
        val isMatchingRunning: Boolean,
        val isDirty: Boolean,
        val dirtyStates: Set<String>,
        /**
         * The filters of the user form.
         */
        val userFormFilters: List<Pair<FormIdentifier, UserFormFilter>>,
        /**
         * The states of the forms.
         */
        val formStates: List<SeniorCareFormState>,
        /**
         * The suggested states for the forms.
         */
        val suggestionStates: List<SeniorCareSuggestionState>,
        /**
         * The speech results of measures that could not be matched to a measure form yet.
         */
        val unmatchedMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>?,
        val now: LocalDateTime,
        val shouldCancelBecauseOfNoRemainingForms: Boolean,
        val externalValidation: String?,
        val isSubmittable: Boolean,
        val hasPredefinedForms: Boolean,
        val usedMeasures: List<MeasureConfig>,
        val matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>,
        val measureSpeechScores: Map<String, Float>?,
        val availableAssessments: List<AssessmentConfig>,
        val focusedChartingOpenFocusNotes: Map<String, List<ExistingFocusNote>>,
    )

}
