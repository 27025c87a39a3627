package de.daldaro.core.shared.forms.seniorcare;

import de.daldaro.core.shared.forms.FormAI;
import de.daldaro.core.shared.forms.FormId;
import de.daldaro.core.shared.forms.IndustryFormAI;
import de.daldaro.core.shared.forms.LogicFormFilter;
import de.daldaro.core.shared.forms.UserFormFilter;
import de.daldaro.core.shared.forms.UserStateManagement;
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration;
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue;
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier;
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.CareReportLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.FocusedChartingLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeechResult;
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.PainLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult;
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.WoundDevelopmentLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.adl.AdlFormsLogic;
import de.daldaro.core.shared.tracing.Span;
import de.daldaro.textprocessing.Language;
import kotlin.time.Clock;
import kotlin.time.Instant;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.datetime.LocalDateTime;
import kotlinx.serialization.Serializable;

class SeniorCareFormAI(
    private val rerunFormAITrigger: MutableStateFlow<Instant>,
    private val userFormFilters: MutableStateFlow<Map<FormIdentifier, UserFormFilter>>,
) : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {
    /**
     * Kotlin runs property initializers in declaration order, so formGroupLogic must stay above
     * every logic that reads its formCapabilities or formGroups. Moving it below them would hand
     * those constructors fields that are not yet initialized.
     */
    private val formGroupLogic = FormGroupLogic()
    private val focusedChartingLogic = FocusedChartingLogic()
    private val primitiveFormLogic =
        PrimitiveFormLogic(
            otherFormCapabilities = formGroupLogic.formCapabilities,
            otherGroups = formGroupLogic.formGroups,
        )
    /**
     * This must be declared before fixationLogic and measurePlanningLogic, which both take
     * measureLogic.forms at construction.
     */
    private val measureLogic = MeasureLogic()
    /**
     * This must be declared before woundCreationLogic, which receives woundDevelopmentLogic.forms.
     */
    private val woundDevelopmentLogic = WoundDevelopmentLogic()
    private val woundCreationLogic =
        WoundCreationLogic(woundDevelopmentForms = woundDevelopmentLogic.forms)
    private val fixationLogic =
        FixationLogic(
            otherFormCapabilities = formGroupLogic.formCapabilities,
            otherGroups = formGroupLogic.formGroups,
            measureForms = measureLogic.forms,
        )
    private val measurePlanningLogic =
        MeasurePlanningLogic(
            otherFormCapabilities = formGroupLogic.formCapabilities,
            otherGroups = formGroupLogic.formGroups,
            measureForms = measureLogic.forms,
        )
    private val assessmentFormLogic = AssessmentFormLogic()
    private val painLogic = PainLogic()
    private val actionLogic = ActionLogic()
    private val noteFormLogic = NoteFormLogic()
    private val adlFormsLogic = AdlFormsLogic()
    private val careReportLogic = CareReportLogic()

    private val capabilities = formGroupLogic.capabilities
    private val formCapabilities = formGroupLogic.formCapabilities

    /**
     * This binds the generic updateState to ConsistentState's serializer. Either state may be
     * null, and the result is null when the call produces no update.
     */
    private suspend fun updateState(
        oldState: ConsistentState?,
        newState: ConsistentState?,
    ): Update<ConsistentState>? = super.updateState(oldState, newState, ConsistentState.serializer())

    /**
     * The order matters: the dirty-state update is applied first, then the trigger is bumped, then
     * the latest state is read. With a null updateUserState the update is skipped, but a rerun is
     * still triggered.
     */
    override fun rerunAndGetLatestState(updateUserState: UpdateUserState?): ConsistentState? {
        updateUserState?.updateDirtyState(dirtyStates.value)
        // A StateFlow emits only when its value changes, so a fresh Instant is needed to signal
        // the rerun. An identical Instant would not emit.
        rerunFormAITrigger.value = Clock.System.now()
        return getLatestState()
    }

    /**
     * This is null until an external state has been stored.
     */
    override fun getLatestState(): ConsistentState? = globalExternalFormAIState.value?.latestState

    override suspend fun output(
        state: ConsistentState,
        tracing: OnlySpanProvider?,
        networkCache: MutableMap<String, NetworkCache>?,
    ): OutputState {
        // Forms whose output() is null are dropped before the group-level handling runs.
        val concreteFormOutputEvents =
            state.formStates
                .mapNotNull {
                    it.formState.output()
                }.handleFormGroupOutputEvents()
        val outputEvents =
            concreteFormOutputEvents
        // This may be null. It is passed into DebugInfo as is.
        val loadedMeasureSuggestions = measureSuggestionLogic.measureResponseByGroupId
        return OutputState(
            outputEvents = outputEvents,
            debugInfo =
                DebugInfo(
                    measureGroups = measureLogic.measureGroups,
                    woundDevelopmentGroups = woundDevelopmentLogic.woundGroups,
                    measureSuggestions = loadedMeasureSuggestions,
                    adl = adlFormsLogic.adlInstructionsDto,
                    fachfragen = primitiveFormLogic.fachFragen,
                ),
            userFormFilters = userFormFilters,
        )
    }

    /**
     * This is diagnostic data copied from the logic instances at output time. It is not part of
     * the serialized state.
     */
    data class DebugInfo(
        val measureGroups: MeasureTemplates,
        val woundDevelopmentGroups: WoundTemplates,
        val measureSuggestions: MeasureResponseByGroupId?,
        val adl: AdlInstructionsDto?,
        val fachfragen: FachfragenDto?,
    )

    /**
     * ConsistentCopyVisibility gives copy() the same internal visibility as the constructor. Code
     * outside the module therefore cannot build or derive instances. The fields above "Internal
     * states" are inputs. The internal ones are nullable because they hold no value until the
     * logic fills them in.
     */
    @Serializable
    @ConsistentCopyVisibility
    data class ConsistentState internal constructor(
        // Input states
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
        // Internal states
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
}
