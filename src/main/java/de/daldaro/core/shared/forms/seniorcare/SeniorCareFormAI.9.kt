package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.CoreMeasureCatalog
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeechResult
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The constructor takes no arguments. The resident data and lookups are described by Data, whose
 * callbacks are suspend functions, so they must be called from a coroutine.
 */
class SeniorCareFormAI() :
  IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {
  /**
   * Holds at most one filter per FormIdentifier and starts empty. OutputState carries the same
   * pairs as a list rather than as this map.
   */
  private val userFormFilters = MutableStateFlow<Map<FormIdentifier, UserFormFilter>>(emptyMap())

  /** Arguments for the senior care form AI.
   * [residents] list of residents.
   * [getBodyHeightForResident] callback should return the body height of the given resident (or null)
   * [getAssessmentsCallback] callback should return the available assessments for the respective resident.
   */
  data class Data(
    val seniorCareFormConfig: Flow<SeniorCareFormConfig>,
    val residents: Flow<List<Resident?>>,
    val getFormConfigForResident: suspend (resident: String, useSwitch: List<SeniorCareFormTypeIdentifier>) -> SeniorCareFormConfig?,
    val getMatchableMeasuresForResident: suspend (resident: String) -> List<MeasureConfig>?,
    val getCareGiversForResident: suspend (resident: String) -> List<CareGiver>?,
    val getMatchableWoundsForResident: suspend (resident: String) -> List<WoundConfig>?,
    val getMatchableFixationsForResident: suspend (resident: String) -> List<FixationTypeConfig>?,
    val getBodyHeightForResident: suspend (resident: String) -> Double?,
    val getAssessmentsCallback: suspend (resident: String, usedAssessments: List<AssessmentConfig.Id>) -> Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand>,
    val getMeasureCatalogForResident: suspend (resident: String) -> CoreMeasureCatalog?,
    val getExistingFocusNotesForResident: suspend (resident: String) -> Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>>?,
  )

  /**
   * Every property is private, so code outside this class reads it only through its serialized
   * form. Any new property must have a serializable type, as Pair and kotlinx.datetime
   * LocalDateTime already do.
   */
  @Serializable
  class OutputState(
    private val formConfig: SeniorCareFormConfig,
    private val residents: List<Resident>,
    private val selectedResidentId: String?,
    private val isResidentSelectable: Boolean,
    private val isResidentManuallySelected: Boolean,
    private val nameSpeechResult: NameSpeechResult,
    private val roomSpeechResult: RoomSpeechResult,
    private val residentSuggestions: List<Resident>,
    private val text: String,
    private val canBeSimpleIntentSpeech: Boolean,
    private val isMatchingRunning: Boolean,
    private val isDirty: Boolean,
    private val dirtyStates: Set<String>,
    private val userFormFilters: List<Pair<FormIdentifier, UserFormFilter>>,
    private val formStates: List<SeniorCareFormState>,
    private val suggestionStates: List<SeniorCareSuggestionState>,
    private val unmatchedMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>?,
    private val now: LocalDateTime,
    private val shouldCancelBecauseOfNoRemainingForms: Boolean,
    private val externalValidation: String?,
    private val isSubmittable: Boolean,
    private val hasPredefinedForms: Boolean,
    private val usedMeasures: List<MeasureConfig>,
    private val matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>,
    private val measureSpeechScores: Map<String, Float?>?,
    private val availableAssessments: List<AssessmentConfig>,
    private val focusedChartingOpenFocusNotes: Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>>,
  )

  data class InternalOutputState(
    val consistentState: ConsistentState,
    val output: OutputState,
  )
}
