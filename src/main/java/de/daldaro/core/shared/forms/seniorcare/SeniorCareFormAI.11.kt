package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeechResult
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Form AI for senior care, typed by its OutputState and by UpdateUserState as the update input.
 */
class SeniorCareFormAI : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {

    /**
     * Starts empty, so reads before any filter is set see none. Keyed by FormIdentifier, so each
     * form holds at most one filter and setting another replaces it.
     */
    internal val userFormFilters = MutableStateFlow<Map<FormIdentifier, UserFormFilter>>(emptyMap())

    /**
     * Every property type must itself be serializable. As a data class, equality compares all
     * fields, so a different now makes two states unequal.
     */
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

        val text: String,
        val canBeSimpleIntentSpeech: Boolean,
        val isMatchingRunning: Boolean,
        val isDirty: Boolean,

        val dirtyStates: Set<String>,
        val userFormFilters: List<Pair<FormIdentifier, UserFormFilter>>,
        val formStates: List<SeniorCareFormState>,
        val suggestionStates: List<SeniorCareSuggestionState>,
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
        val focusedChartingOpenFocusNotes: Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>>
    )
}
