package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.data.form.FormEntryFactory
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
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
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

/**
 * kotlin.time.Clock and Instant need this opt-in, as does the ConsistentState constructor that
 * takes an Instant.
 */
@OptIn(ExperimentalTime::class)
class HospitalFormAI(
    scope: CoroutineScope,
    modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    persistentConfig: PersistentConfig,
    analytics: HospitalFormAIAnalytics,
    userProvider: UserProvider,
    userTransactionAnalytics: Analytics,
    tracer: Tracer,
    formSessionContext: FormSessionContext,
    formEntryFactory: FormEntryFactory,
    authStateFlow: Flow<*>,
    data: Data,
    inputFlow: Flow<*>,
    callbacks: HospitalFormAICallbacks,
    clock: Clock,
    debug: Boolean = false,
    personDetectionProvider: ModelPersonDetectionProvider,
    nameSpeechPersonDetectionProvider: NameSpeechPersonDetectionProvider
) :
    IndustryFormAI<HospitalFormAI.OutputState, UpdateUserState> {
    /**
     * StateFlow drops a value equal to its current one, so each new value here must be an Instant
     * different from the last for collectors to see it. It starts at clock.now() so the flow holds
     * a value before any update.
     */
    private val rerunFormAITrigger = MutableStateFlow<Instant>(clock.now())
    /**
     * Starts empty, so no form has a user filter until one is set for its FormIdentifier.
     */
    private val userFormFilters = MutableStateFlow<Map<FormIdentifier, UserFormFilter>>(mapOf())

    /**
     * The private properties still take part in the generated equals, hashCode and copy, so two
     * states that differ only in patients, topSpeechMatchedPatients or rerunFormAITrigger are not
     * equal, though outside code cannot read those fields. Every field after
     * topSpeechMatchedPatients defaults to null or false, so a state built from the required
     * fields alone has no patient selected and no form, logic or suggestion state.
     */
    data class ConsistentState @OptIn(ExperimentalTime::class) constructor(
        val inputFormConfig: HospitalFormConfig,
        val inputText: List<String>,
        val context: HospitalContext,
        val now: LocalDateTime,
        val span: Span?,
        private val patients: List<Patient>,
        private val rerunFormAITrigger: Instant,
        private val topSpeechMatchedPatients: List<Patient>,
        val selectedPatientId: String? = null,
        val isPatientManuallySelected: Boolean = false,
        val nameSpeechResult: NameSpeechResult? = null,
        val roomSpeechResult: RoomSpeechResult? = null,
        val text: String? = null,
        val textTokens: List<String>? = null,
        val formConfig: HospitalFormConfig? = null,
        val isFormConfigForPatientDirty: Boolean? = null,
        val userFormFilters: Map<FormIdentifier, UserFormFilter>? = null,
        val primitiveFormState: PrimitiveFormLogic.State? = null,
        val measureState: MeasureLogic.State? = null,
        val woundState: WoundLogic.State? = null,
        val fixationState: FixationLogic.State? = null,
        val fixationStandaloneState: FixationLogic.StandaloneState? = null,
        val assessmentState: AssessmentFormLogic.State? = null,
        val actionState: ActionLogic.State? = null,
        val noteState: NoteFormLogic.State? = null,
        val careReportState: CareReportLogic.State? = null,
        val internalFormConfig: Map<FormId, InternalFormConfig.Form>? = null,
        val logicFormFilters: Map<FormId, Map<Int, LogicFormFilter>>? = null,
        val formAIState: FormAI.ConsistentResult<HospitalFormAI.ConsistentState>? = null,
        val extraState: Map<FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>? = null,
        val isDirty: Boolean? = null,
        val dirtyStates: Set<String>? = null,
        val formStates: List<HospitalFormState>? = null,
        val suggestionStates: List<HospitalSuggestionState>? = null
    )
}
