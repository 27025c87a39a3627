package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalSuggestion
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.NameSpeechResult
import de.daldaro.core.shared.forms.hospital.logic.RoomSpeechResult
import de.daldaro.modelinference.focuspoint.FocusPoint

import kotlin.Pair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

class HospitalFormAI : IndustryFormAI<
    HospitalFormAI.OutputState,
    UpdateUserState
> {

    // Data class equality compares every field, including now, so two states that differ only in
    // time are unequal.
    data class OutputState(
        val formConfig: HospitalFormConfig,
        val patients: List<Patient>,

        val selectedPatientId: String?,
        val isPatientSelectable: Boolean,
        val isPatientManuallySelected: Boolean,
        val nameSpeechResult: NameSpeechResult,
        val roomSpeechResult: RoomSpeechResult,
        val patientSuggestions: List<Patient>,
        val text: String,
        val canBeSimpleIntentSpeech: Boolean,
        val isMatchingRunning: Boolean,
        val isDirty: Boolean,
        val dirtyStates: Set<String>,
        val userFormFilters: List<Pair<FormIdentifier, UserFormFilter?>>,
        val formStates: List<HospitalFormState>,
        val suggestionStates: List<HospitalSuggestionState>,
        val now: LocalDateTime,
        val shouldCancelBecauseOfNoRemainingForms: Boolean,
        val externalValidation: String?,
        val isSubmittable: Boolean,
        val hasPredefinedForms: Boolean,
        val usedMeasures: List<MeasureConfig>,
        val matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>,
        val measureSpeechScores: Map<String,Float>?,
    )

    data class HospitalFormState(
        val value: HospitalForm,
        val formValidation: HospitalFormValidation,
        val isFilling: Boolean,
        val index: Int,
        val focusPoint: FocusPoint,
        val isPreselected: Boolean,
    )

    // Unlike HospitalFormState, this carries no validation or preselection flags, only the
    // suggestion with its index and focus point.
    data class HospitalSuggestionState(
        val value: HospitalSuggestion,
        val index: Int,
        val focusPoint: FocusPoint,
    )



    data class InternalOutputState(
        val consistentState: ConsistentState,
        val output: OutputState,
    )

    // Holds at most one filter per form identifier and starts empty. As a StateFlow it does not
    // emit a map equal to the current one, so collectors only see real changes.
    val userFormFilters: MutableStateFlow<Map<FormIdentifier, UserFormFilter>> = MutableStateFlow(mapOf())

}
