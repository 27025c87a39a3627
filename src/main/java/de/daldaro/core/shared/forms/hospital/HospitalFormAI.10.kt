package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.NameSpeechResult
import de.daldaro.core.shared.forms.hospital.logic.RoomSpeechResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

class HospitalFormAI : IndustryFormAI<HospitalFormAI.OutputState, UpdateUserState> {
    /**
     * One filter per form identifier: the map key means a later filter for the same form replaces
     * the earlier one. Starts empty.
     */
    private val userFormFilters = MutableStateFlow<Map<FormIdentifier, UserFormFilter>>(emptyMap())

    /**
     * As a data class, equality covers every field, including now, so two states taken at
     * different times never compare equal. Filters are held here as a list of pairs rather than a
     * map.
     */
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
        val userFormFilters: List<Pair<FormIdentifier, UserFormFilter>>,
        val formStates: List<HospitalFormState>,
        val suggestionStates: List<HospitalSuggestionState>,
        val now: LocalDateTime,
        val shouldCancelBecauseOfNoRemainingForms: Boolean,
        val externalValidation: String?,
        val isSubmittable: Boolean,
        val hasPredefinedForms: Boolean,
        val usedMeasures: List<MeasureConfig>,
        val matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>,
        val measureSpeechScores: Map<String, Float>?,
    )

    data class SnapshotState(
        val hospitalFormConfig: HospitalFormConfig,
        val patients: List<Patient>
    )

    data class SpeechInput(val text: String, val topPatients: List<Patient>) {
        companion object {
            /**
             * Blank text and no top patients. Being a data class, any input with equal fields
             * compares equal to this.
             */
            val empty = SpeechInput("", emptyList())
        }
    }
}
