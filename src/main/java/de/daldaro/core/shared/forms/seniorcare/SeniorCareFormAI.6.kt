package de.daldaro.core.shared.forms.seniorcare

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
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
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
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.textprocessing.Language
import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * Form AI for senior care that maps UpdateUserState input to OutputState.
 * enableAllConsistencyOverrides has a default but sits before parameters without one, so callers
 * who omit it must pass the later arguments by name.
 */
internal class SeniorCareFormAI(
  scope: CoroutineScope,
  private val modelManager: ModelManager,
  private val devicePropertiesManager: DevicePropertiesManager,
  private val config: PersistentConfig,
  private val seniorCareAnalytics: SeniorCareFormAIAnalytics,
  userProvider: UserProvider,
  analytics: Analytics,
  tracer: Tracer,
  context: FormSessionContext,
  responseFormatFactory: FormEntryFactory,
  input: Flow<UpdateUserState>,
  initialData: Data,
  secondInput: Flow<*>,
  private val inputCallbacks: SeniorCareFormAICallbacks,
  private val clock: Clock,
  private val enableAllConsistencyOverrides: Boolean = false,
  private val timeZone: TimeZone,
  private val modelPersonDetectionProvider: ModelPersonDetectionProvider,
  private val nameSpeechPersonDetectionProvider: NameSpeechPersonDetectionProvider,
  private val promptConfigurationProvider: PromptConfigurationProvider,
  ) : IndustryFormAI<OutputState, UpdateUserState> {

  /**
   * Holds the instant of the last rerun request. Its only job is to emit a fresh value, so it
   * starts at the construction time rather than null.
   */
  private val rerunFormAITrigger = MutableStateFlow(clock.now())
  /**
   * Asks for the form AI to run again on the same inputs. ConsistentState carries the trigger
   * value, so a rerun yields a state that is never equal to the previous one.
   */
  fun rerunFormAI() {
    logger.v { "Rerunning" }
    // A StateFlow emits only when the new value differs from the current one. A clock that returns
    // the same instant twice, such as a fixed test clock, makes the second call do nothing.
    rerunFormAITrigger.value = clock.now()
  }

  /**
   * A map, so each FormIdentifier has at most one user filter; setting a filter for an identifier
   * replaces the earlier one.
   */
  internal val userFormFilters: MutableStateFlow<Map<FormIdentifier, UserFormFilter>>

  /**
   * Snapshot of one run. Non-null fields are its inputs, and nullable ones default to null.
   * Equality covers every field, including span and rerunFormAITrigger.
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
    val selectedResidentId: String? = null,
    /** True when the current resident was manually selected by the user. */
    val isResidentManuallySelected: Boolean? = null,
    val nameSpeechResult: NameSpeechResult? = null,
    val roomSpeechResult: RoomSpeechResult? = null,
    val text: String? = null,
    val textTokens: List<String>? = null,
    val formConfig: SeniorCareFormConfig? = null,
    val isFormConfigForResidentDirty: Boolean? = null,
    val userFormFilters: Map<FormIdentifier, UserFormFilter>? = null,
    val primitiveFormState: PrimitiveFormLogic.State? = null,
    val measureState: MeasureLogic.State? = null,
    val woundState: WoundDevelopmentLogic.State? = null,
    val woundCreationState: WoundCreationLogic.State? = null,
    val fixationState: FixationLogic.State? = null,
    val fixationStandaloneState: FixationLogic.StandaloneState? = null,
    val assessmentState: AssessmentFormLogic.State? = null,
    val actionState: ActionLogic.State? = null,
    val noteState: NoteFormLogic.State? = null,
    val careReportState: CareReportLogic.State? = null,
    val measurePlanningState: MeasurePlanningLogic.State? = null,
    val painState: PainLogic.State? = null,
    val internalFormConfig: Map<FormId, InternalFormConfig.Form>? = null,
    val logicFormFilters: Map<FormId, Map<Int, LogicFormFilter>>? = null,
    val formAIState: FormAI.ConsistentResult<ConsistentState>? = null,
    val extraState: Map<FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>? = null,
    val isDirty: Boolean? = null,
    val dirtyStates: Set<String>? = null,
    val formStates: List<SeniorCareFormState>? = null,
    val suggestionStates: List<SeniorCareSuggestionState>? = null,
    val unmatchedMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>? = null,
    val adlState: AdlFormsLogic.State? = null,
    val focusedChartingState: FocusedChartingLogic.State? = null,
  )
}
