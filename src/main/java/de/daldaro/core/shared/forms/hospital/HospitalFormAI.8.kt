package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.WoundConfig
import de.daldaro.core.shared.forms.hospital.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.hospital.logic.MeasureSelection
import kotlinx.coroutines.flow.Flow

class HospitalFormAI :
    IndustryFormAI<HospitalFormAI.OutputState, UpdateUserState> {

    /**
     * Each per-patient lookup takes a String key and suspends, so it must be called from a
     * coroutine. getAssessmentsCallback receives the requested assessment ids and returns a
     * creation command for each id.
     */
    data class Data(
        val hospitalFormConfig: Flow<HospitalFormConfig>,
        val patients: Flow<List<Patient>>,
        val getFormConfigForPatient: suspend (String) -> HospitalFormConfig,
        val getMatchableMeasuresForPatient: suspend (String) -> List<MeasureConfig>,
        val getMatchableWoundsForPatient: suspend (String) -> List<WoundConfig>,
        val getMatchableFixationsForPatient: suspend (String) -> List<FixationTypeConfig>,
        val getBodyHeightForPatient: suspend (String) -> VitalValue.BodyHeight,
        val getAssessmentsCallback: suspend (
            String,
            List<AssessmentConfig.Id>
        ) -> Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand>
    )

    /**
     * A null selectedPatientId means no patient is chosen yet.
     */
    data class HospitalContext(
        val selectedPatientId: String?,
        val initialWounds: List<WoundConfig>,
        val initialAssessments: List<AssessmentConfig>,
        val measureSelections: List<MeasureSelection>,
        val isNote: Boolean,
        val isPatientSelectable: Boolean
    ) {
        /**
         * Only the note flag and the three predefined lists count here; selectedPatientId and
         * isPatientSelectable do not. The initial context, with every list empty and isNote false,
         * therefore returns false.
         */
        fun hasPredefinedForms(): Boolean =
            isNote ||
                    measureSelections.isNotEmpty() ||
                    initialWounds.isNotEmpty() ||
                    initialAssessments.isNotEmpty()

        companion object {
            // A fresh context on every access: no patient chosen, nothing predefined.
            val initial: HospitalContext
                get() = HospitalContext(
                    selectedPatientId = null,
                    initialWounds = emptyList(),
                    initialAssessments = emptyList(),
                    measureSelections = emptyList(),
                    isNote = false,
                    isPatientSelectable = true
                )
        }
    }
}
