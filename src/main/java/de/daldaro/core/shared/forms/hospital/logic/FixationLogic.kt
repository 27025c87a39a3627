/*
 * Supplies the logic for one standalone fixation form, from building its slot configuration to
 * reading filled instances back as typed fixation forms and writing user edits into its slots. The
 * list of fixation types a patient can match is loaded through a FunctionCacheFlow keyed by
 * patient, and state() combines it with user filters and the form config into a State.
 * getFixationFormStates and getLogicFormFilter then consume that State alongside the form AI
 * results. A claim from elsewhere, reported through standaloneState, makes the filter exclude
 * every fixation result. Slot and option ids live in shared objects so that building, reading and
 * writing the form agree.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.applyUserFormFilter
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.excludeAll
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.Builder
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.withForm
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * The loader of matchable fixation types per patient, the tracer and the scope are used only by
 * the fixationTypes cache.
 */
class FixationLogic(
  getMatchableFixations: suspend (patientId: String) -> List<FixationTypeConfig>,
  tracer: Tracer,
  coroutineScope: CoroutineScope,
) {

  /**
   * These ids key the slots both in getFixationFormConfig and when reading or writing instance
   * slots, so changing one changes all of them together.
   */
  object SlotId {
    val fixationType = ("fixationType").asSlotId()
    val actionType = ("actionType").asSlotId()
    val comment = ("comment").asSlotId()
    val documentedAt = ("documentedAt").asSlotId()
  }

  /**
   * Action option ids are converted to the enum by toActionType and back by toSlotOptionId, so a
   * new option needs both conversions and an entry in the slot options.
   */
  object ActionTypeSlotOptionId {
    const val START = "start"
    const val END = "end"
    const val CHECK = "check"
  }

  /**
   * This is the only form id handled here; results under other form ids pass through the filter
   * unchanged and yield no form states.
   */
  object FormId {
    val fixation = ("fixation").asFormId()
  }

  /**
   * Snapshot emitted by state(); fixationFormConfig is empty when standalone matching is off.
   */
  data class State(
    val userFormFilters: Map<FormIdentifier, UserFormFilter>,
    val fixationTypes: List<FixationTypeConfig>,
    val fixationFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
  )

  data class StandaloneState(
    val isFixationClaimed: Boolean,
  )

  /**
   * Starts as an empty list with the initial params, and each new params value reloads the types
   * for that patient.
   */
  private val fixationTypes =
      FunctionCacheFlow(
          initialParameter =
              PatientFunctionCacheParams.initial,
          initialValue = emptyList<FixationTypeConfig>(),
          tracer = tracer,
          coroutineScope = coroutineScope,
          name = "fixationTypes",
      ) { params ->
        val patientId =
            params.patientId
                ?: return@FunctionCacheFlow emptyList()
        /**
         * Reached only when a patient is selected; without one the type slot gets no options
         * because the list stays empty.
         */
        getMatchableFixations(patientId)
      }

  /**
   * The result has at most one entry, and it is empty when the fixation config is absent or
   * standalone matching is disabled, so then no fixation form is configured.
   */
  fun getFormConfig(
    formConfig: HospitalFormConfig,
    matchableFixations: List<FixationTypeConfig>,
    now: LocalDateTime,
  ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
    val fixation = formConfig.fixation
    return if (fixation != null && fixation.isStandaloneMatchingEnabled) {
      mapOf(FormId.fixation to fixation.getFixationFormConfig(now, matchableFixations))
    } else {
      emptyMap()
    }
  }

  /**
   * Throws for any id other than the three constants; getFixationFormConfig offers START and END,
   * plus CHECK only when enabled.
   */
  private fun toActionType(actionType: String) =
      when (actionType) {
        ActionTypeSlotOptionId.START -> HospitalForm.FixationForm.ActionType.START
        ActionTypeSlotOptionId.END -> HospitalForm.FixationForm.ActionType.END
        ActionTypeSlotOptionId.CHECK -> HospitalForm.FixationForm.ActionType.CHECK
        else -> throw IllegalArgumentException("Unknown action type: $actionType")
      }

  fun getFixationFormFromFormInstance(
    fixations: List<FixationTypeConfig>,
    formInstance: FormState.Match,
    formConfig: HospitalFormConfig.Fixation,
  ): HospitalForm.FixationForm {
    val type = formInstance.slots.getSingleDictionaryOrNull(SlotId.fixationType)
    // A type id that is not in the given list gives a null fixation rather than an error.
    val fixationType = fixations.firstOrNull { it.fixationId == type }
    val actionTypeId = formInstance.slots.getSingleDictionaryOrNull(SlotId.actionType)
    val actionType = actionTypeId?.let(::toActionType)
    // The comment is read only when enabled, matching getFixationFormConfig, which adds the
    // comment slot only in that case.
    val comment =
        if (formConfig.isCommentEnabled) formInstance.slots.getText(SlotId.comment) else null
    // Likewise the documentedAt slot exists only when the config defines documentedAt.
    val documentedAt =
        if (formConfig.documentedAt != null) {
          formInstance.slots.getLocalDateTime(SlotId.documentedAt)
        } else {
          null
        }

    return HospitalForm.FixationForm(
        fixation = fixationType,
        comment = comment,
        actionType = actionType,
        documentedAt = documentedAt,
    )
  }

  /**
   * The index is taken before filterNotNull, so it is the position among all results of the form,
   * including excluded ones and suggestions, and stays aligned with the result list.
   */
  fun getFixationFormStates(
    formAIState:
        FormAI.ConsistentResult<HospitalFormAI.ConsistentState>,
    formConfig: HospitalFormConfig,
    fixationState: State,
    selectedResidentId: String?,
    now: LocalDateTime,
  ): List<HospitalFormAI.HospitalFormState> {
    // Without a fixation config no states are produced, even if results exist.
    val fixation = formConfig.fixation ?: return emptyList()
    return formAIState.forms
        .map { (formId, results) ->
          results
              .map { it.state }
              .mapIndexed { index, instance ->
                when (instance) {
                  is FormState.Match ->
                      when (formId) {
                        FormId.fixation -> {
                          val form =
                              getFixationFormFromFormInstance(
                                  fixationState.fixationTypes,
                                  instance,
                                  fixation,
                              )
                          val isFilling = instance.isFilling
                          val focusPoint = instance.focusPoint
                          // Validation gets the whole hospital config, the selected resident and
                          // the current time.
                          val validation = form.validate(formConfig, selectedResidentId, now)
                          HospitalFormAI.HospitalFormState(
                              form,
                              validation,
                              isFilling,
                              index,
                              focusPoint,
                              false,
                          )
                        }

                        else -> null
                      }

                  // Excluded results and suggestions produce no state and are dropped by
                  // filterNotNull.
                  FormState.Exclude,
                  is FormState.Suggestion -> null
                }
              }
              .filterNotNull()
        }
        .flatten()
  }

  /**
   * Every user filter keyed by a Fixation identifier is applied in turn to the fixation results
   * with that identifier's index. Only afterwards is a claimed fixation excluded wholesale, so the
   * claim overrides any user filter.
   */
  fun getLogicFormFilter(
    standaloneState: FixationLogic.StandaloneState,
    state: State,
    results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
    defaultFocusPoint: FocusPoint,
  ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> =
      results
          .let {
            state.userFormFilters.entries.fold(it) {
                results,
                (id, userFilter),
              ->
              if (id is FormIdentifier.Fixation) {
                // Other form ids keep their results, and filters keyed by other identifiers leave
                // the accumulator as it is.
                results.filterForm(FormId.fixation) { formResults ->
                  formResults.applyUserFormFilter(userFilter, id.index, defaultFocusPoint)
                }
              } else {
                results
              }
            }
          }
          .mapValues {
            when (it.key) {
              FormId.fixation ->
                  if (standaloneState.isFixationClaimed) {
                    // While the fixation is claimed, every fixation result is excluded.
                    it.value.excludeAll()
                  } else {
                    it.value
                  }

              else -> it.value
            }
          }

  /**
   * Each call writes all four slots, passing whatever the OrNull conversions yield for fields left
   * unset. mapOf keeps insertion order, so the slots are written as type, action, comment,
   * documentedAt.
   */
  suspend fun setFixationFormUserState(
    fixationForm: UpdateUserState.UserFixationForm,
    setUserValue: suspend (
      slotId: de.daldaro.core.shared.forms.SlotId,
      value: Value?,
    ) -> Unit,
  ) {
    mapOf(
            SlotId.fixationType to fixationForm.fixationId.toDictionaryValueOrNull(),
            SlotId.actionType to
                fixationForm.actionType
                    ?.toSlotOptionId()
                    .toDictionaryValueOrNull(),
            SlotId.comment to fixationForm.comment.toTextValueOrNull(),
            SlotId.documentedAt to fixationForm.documentedAt.toDateTimeValueOrNull(),
        )
        .forEach { (slotId, value) ->
          setUserValue(slotId, value)
        }
  }

  /**
   * Only the fixation part of the user state is handled here; withForm binds the form-level setter
   * to the fixation form id.
   */
  suspend fun setUserState(
    userState: UpdateUserState,
    setFormUserValue:
        suspend (
          formId: de.daldaro.core.shared.forms.FormId,
          slot: de.daldaro.core.shared.forms.SlotId,
          value: Value?,
        ) -> Unit,
    setExtraValue:
        suspend (
          formId: de.daldaro.core.shared.forms.FormId,
          type: de.daldaro.core.shared.forms.SlotId,
          extraValue: ExtraValue?,
        ) -> Unit,
  ) {
    userState.fixationForm?.let {
      setFixationFormUserState(it, setFormUserValue.withForm(FormId.fixation))
    }
  }

  /**
   * True as soon as at least one Fixation claim is in the list, however many there are.
   */
  fun standaloneState(claimedForms: List<MeasureLogic.Communication.Claim>): FixationLogic.StandaloneState =
      StandaloneState(claimedForms.filterIsInstance<MeasureLogic.Communication.Claim.Fixation>().isNotEmpty())

  companion object {
    // Both defaults are optional: the type slot falls back to no default, and the action slot to
    // the config's own defaultActionType. Type and action slots are always present and required,
    // while the comment and documentedAt slots depend on the config.
    fun HospitalFormConfig.Fixation.getFixationFormConfig(
      now: LocalDateTime,
      fixations: List<FixationTypeConfig>,
      defaultFixationTypeId: String? = null,
      overwriteDefaultActionType: HospitalForm.FixationForm.ActionType? = null,
    ) =
        InternalFormConfig.Form(
            prompt = "Freiheitsbeschränkung",
            slots =
                buildMap {
                  // Options map each fixationId to its measureName; if two types share an id,
                  // associate keeps the later one.
                  this[SlotId.fixationType] =
                      Builder.singleDictionarySlot(
                          name = "Typ",
                          config =
                              DictionarySlotConfig.Single(
                                  options = fixations.associate { it.fixationId to it.measureName },
                                  defaultValue = defaultFixationTypeId,
                                  isRequired = true,
                              ),
                          fillingStrategy = SimilarityFillingStrategy,
                      )
                  // For example, with overwriteDefaultActionType null and a config default of END
                  // the default option is "end"; an override of CHECK gives "check" even if CHECK
                  // is not offered as an option.
                  this[SlotId.actionType] =
                      Builder.singleDictionarySlot(
                          name = "Aktion",
                          config =
                              DictionarySlotConfig.Single(
                                  options =
                                      mapOf(
                                          ActionTypeSlotOptionId.START to "starten",
                                          ActionTypeSlotOptionId.END to "beenden",
                                      ) +
                                          if (isActionTypeOptionCheckEnabled) {
                                            mapOf(ActionTypeSlotOptionId.CHECK to "kontrollieren")
                                          } else {
                                            emptyMap()
                                          },
                                  defaultValue =
                                      overwriteDefaultActionType?.toSlotOptionId()
                                          ?: this@getFixationFormConfig.defaultActionType
                                              ?.toSlotOptionId(),
                                  isRequired = true,
                              ),
                          fillingStrategy = SimilarityFillingStrategy,
                      )
                  // The comment slot is added only when comments are enabled, which is the same
                  // condition getFixationFormFromFormInstance checks.
                  if (isCommentEnabled) {
                    this[SlotId.comment] =
                        PrimitiveFormLogic.commentSlot(
                            fillingStrategy = QAFillingStrategy,
                        )
                  }
                  // Building the documentedAt slot uses the current time passed in.
                  if (documentedAt != null) {
                    this[SlotId.documentedAt] =
                        with(PrimitiveFormLogic) { documentedAt.toDocumentedAtSlot(now) }
                  }
                },
            isModelMatchingEnabled = true,
            false,
        )

    // Inverse of toActionType; the when covers every enum value, so no else branch is needed.
    fun HospitalForm.FixationForm.ActionType.toSlotOptionId() =
        when (this) {
          HospitalForm.FixationForm.ActionType.START -> ActionTypeSlotOptionId.START
          HospitalForm.FixationForm.ActionType.CHECK -> ActionTypeSlotOptionId.CHECK
          HospitalForm.FixationForm.ActionType.END -> ActionTypeSlotOptionId.END
        }
  }

  /**
   * True when there are no fixation results or none is a Match; for example, a list holding only
   * excluded results returns true.
   */
  fun shouldShowFallbackCareReport(
    formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>
  ): Boolean =

      (formMatchingResults[FormId.fixation] ?: emptyList()).let { results ->
        results.isEmpty() || results.none { it.result is FormMatchingResult.Result.Match }
      }

  /**
   * now is converted with the system default time zone to build the cache key, and every emission
   * of cached types rebuilds the form config with the same now.
   */
  fun state(
    formConfig: HospitalFormConfig,
    userFormFilter: Map<FormIdentifier, UserFormFilter>,
    selectedResidentId: String?,
    now: LocalDateTime,
  ): Flow<FixationLogic.State> =
      fixationTypes
          .get(
              PatientFunctionCacheParams(
                  now.toInstant(TimeZone.currentSystemDefault()),
                  selectedResidentId,
              )
          )
          .map {
            // The user filters are passed through unchanged, while the types and the form config
            // follow each cache emission.
            State(
                userFormFilters = userFormFilter,
                fixationTypes = it.value,
                fixationFormConfig = getFormConfig(formConfig, it.value, now),
            )
          }
}
