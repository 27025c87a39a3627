package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.LogicFormFilter
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.logic.ActionLogic
import de.daldaro.core.shared.forms.hospital.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.hospital.logic.CareReportLogic
import de.daldaro.core.shared.forms.hospital.logic.FixationLogic
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.NameSpeechResult
import de.daldaro.core.shared.forms.hospital.logic.NoteFormLogic
import de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.hospital.logic.RoomSpeechResult
import de.daldaro.core.shared.forms.hospital.logic.WoundLogic
import de.daldaro.core.shared.tracing.Span
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

/**
 * FormAI implementation for hospital forms.
 */
public class HospitalFormAI : IndustryFormAI<HospitalFormAI.OutputState, UpdateUserState>
{
    /**
     * Complete immutable snapshot of all data processed together in one run.
     */
    public data class ConsistentState(
        val inputFormConfig: HospitalFormConfig,

        val inputText: List<String>,

        val context: HospitalContext,
        val now: LocalDateTime,
        val span: Span?,

        // Patient data
        val patients: List<Patient>,

        val rerunFormAITrigger: Instant,
        val topSpeechMatchedPatients: List<Patient>,
        val selectedPatientId: String?,
        val isPatientManuallySelected: Boolean,
        val nameSpeechResult: NameSpeechResult?,
        val roomSpeechResult: RoomSpeechResult?,

        val text: String?,
        val textTokens: List<String>?,
        val formConfig: HospitalFormConfig?,
        val isFormConfigForPatientDirty: Boolean?,
        val userFormFilters: Map<FormIdentifier, UserFormFilter>?,
        // Sub-logic state fields
        val primitiveFormState: PrimitiveFormLogic.State?,
        val measureState: MeasureLogic.State?,
        val woundState: WoundLogic.State?,
        val fixationState: FixationLogic.State?,
        val fixationStandaloneState: FixationLogic.StandaloneState?,
        val assessmentState: AssessmentFormLogic.State?,
        val actionState: ActionLogic.State?,
        val noteState: NoteFormLogic.State?,
        val careReportState: CareReportLogic.State?,

        val internalFormConfig: Map<FormId, InternalFormConfig.Form>?,
        val logicFormFilters: Map<FormId, Map<Int, LogicFormFilter>>?,
        val formAIState: FormAI.ConsistentResult<ConsistentState>?,

        val extraState: Map<FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>?,

        val isDirty: Boolean?,
        val dirtyStates: Set<String>?,
        val formStates: List<HospitalFormState>?,
        val suggestionStates: List<HospitalSuggestionState>?,
    )

    /**
     * Trigger for re-running the FormAI.
     */
    private val rerunFormAITrigger: MutableStateFlow<Instant> = MutableStateFlow(Clock.System.now())

    /**
     * User form filters per form.
     */
    internal val userFormFilters: MutableStateFlow<Map<FormIdentifier, UserFormFilter>> =
        MutableStateFlow(emptyMap())
}
