package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.LogicFormFilter
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.CoreMeasureCatalog
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.CareReportLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FocusedChartingLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeechResult
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PainLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundDevelopmentLogic
import de.daldaro.core.shared.forms.seniorcare.logic.adl.AdlFormsLogic
import de.daldaro.core.shared.tracing.Span
import de.daldaro.textprocessing.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime
import kotlin.time.Clock
import kotlin.time.Instant

class SeniorCareFormAI : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {
    /**
     * Starts at the current time. A StateFlow drops a value equal to the one it holds, so a new
     * trigger value only reaches collectors if it differs from the current Instant.
     */
    private val rerunFormAITrigger = MutableStateFlow(Clock.System.now())

    /**
     * Starts empty, so no user filter applies to any form until one is set. The map is read-only,
     * so changes must assign a new map, and assigning an equal map emits nothing.
     */
    internal val userFormFilters = MutableStateFlow(emptyMap<FormIdentifier, UserFormFilter>())

    /**
     * The fields before selectedResidentId are non-null. Every field from selectedResidentId on is
     * nullable, so each reader must handle null. As a data class, equality covers every field,
     * including span and rerunFormAITrigger. Two states that differ only in the trigger Instant
     * are therefore unequal. formAIState nests a ConsistentState of this same type.
     */
    data class ConsistentState(
        val inputFormConfig: SeniorCareFormConfig,
        val inputText: List<String>,
        val context: SeniorCareContext,
        val now: LocalDateTime,
        val span: Span?,
        val residents: List<Resident>,
        val rerunFormAITrigger: Instant,
        val topSpeechMatchedResidents: List<Resident>,
        val language: Language,
        val promptConfiguration: PromptConfiguration,
        val selectedResidentId: String?,
        val isResidentManuallySelected: Boolean?,
        val nameSpeechResult: NameSpeechResult?,
        val roomSpeechResult: RoomSpeechResult?,
        val text: String?,
        val textTokens: List<String>?,
        val formConfig: SeniorCareFormConfig?,
        val isFormConfigForResidentDirty: Boolean?,
        val userFormFilters: Map<FormIdentifier, UserFormFilter>?,
        val primitiveFormState: PrimitiveFormLogic.State?,
        val measureState: MeasureLogic.State?,
        val woundState: WoundDevelopmentLogic.State?,
        val woundCreationState: WoundCreationLogic.State?,
        val fixationState: FixationLogic.State?,
        val fixationStandaloneState: FixationLogic.StandaloneState?,
        val assessmentState: AssessmentFormLogic.State?,
        val actionState: ActionLogic.State?,
        val noteState: NoteFormLogic.State?,
        val careReportState: CareReportLogic.State?,
        val measurePlanningState: MeasurePlanningLogic.State?,
        val painState: PainLogic.State?,
        val internalFormConfig: Map<FormId, InternalFormConfig.Form>?,
        val logicFormFilters: Map<FormId, Map<Int, LogicFormFilter>>?,
        val formAIState: FormAI.ConsistentResult<ConsistentState>?,
        val extraState: Map<FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>?,
        val isDirty: Boolean?,
        val dirtyStates: Set<String>?,
        val formStates: List<SeniorCareFormState>?,
        val suggestionStates: List<SeniorCareSuggestionState>?,
        val unmatchedMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>?,
        val adlState: AdlFormsLogic.State?,
        val focusedChartingState: FocusedChartingLogic.State?,
    )

    /**
     * The flows supply values over time, while the suspend functions are looked up per residentId.
     * Most lookups may return null as well as an empty list, so callers handle both.
     * getAssessmentsCallback and getExistingFocusNotesForResident always return a non-null map,
     * which can still be empty.
     */
    data class Data(
        val seniorCareFormConfig: Flow<SeniorCareFormConfig?>,
        val residents: Flow<List<Resident>>,
        val getFormConfigForResident: suspend (
            residentId: String,
            ifHasAnyPendingFormTypes: List<SeniorCareFormTypeIdentifier>,
        ) -> SeniorCareFormConfig?,
        val getMatchableMeasuresForResident: suspend (residentId: String) -> List<MeasureConfig>?,
        val getCareGiversForResident: suspend (residentId: String) -> List<CareGiver>?,
        val getMatchableWoundsForResident: suspend (residentId: String) -> List<WoundConfig>?,
        val getMatchableFixationsForResident: suspend (residentId: String) -> List<FixationTypeConfig>?,
        val getBodyHeightForResident: suspend (residentId: String) -> Double?,
        val getAssessmentsCallback: suspend (
            residentId: String,
            openAssessmentIds: List<AssessmentConfig.Id>,
        ) -> Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand>,
        val getMeasureCatalogForResident: suspend (residentId: String) -> CoreMeasureCatalog?,
        val getExistingFocusNotesForResident: suspend (
            residentId: String,
        ) -> Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>>,
    )
}
