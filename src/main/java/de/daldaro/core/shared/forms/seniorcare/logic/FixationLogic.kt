/*
 * Builds and reads back a standalone fixation form for senior care. A per-resident cached flow
 * loads the matchable fixation types. state() combines them with user form filters into a State
 * that holds the fixation form config, which getFormConfig builds only when standalone matching is
 * enabled. Matching results are narrowed by the user filters and wholly excluded when a fixation
 * is claimed elsewhere. Matched form states are turned back into typed, validated FixationForm
 * objects, while user edits flow the other way, written slot by slot into the fixation form.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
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
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationActionType
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.isGermanVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Apart from the cached fixation-type flow used by state(), the members here work only from their
 * arguments and hold no state of their own.
 */
class FixationLogic(
  getMatchableFixations: suspend (residentId: String) -> List<FixationTypeConfig>?,
  tracer: Tracer,
  coroutineScope: CoroutineScope,
) {
  /**
   * Snapshot built by state(): fixationFormConfig is empty unless standalone fixation matching is
   * enabled, while fixationTypes holds the loaded list used to resolve a matched type id.
   */
  data class State(
    val userFormFilters: Map<FormIdentifier, UserFormFilter>,
    val fixationTypes: List<FixationTypeConfig>,
    val fixationFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
  )

  /**
   * Loads the matchable fixation types for the resident in the cache parameters; with no resident
   * id, or a null result from the loader, it yields an empty list, which leaves the type slot
   * without options.
   */
  private val fixationTypes = FunctionCacheFlow(
    initialParameter = ResidentFunctionCacheParams.initial,
    initialValue = emptyList(),
    tracer = tracer,
    coroutineScope = coroutineScope,
    name = "fixationTypes",
    function = {
      val residentId = it.residentId ?: return@FunctionCacheFlow emptyList()
      getMatchableFixations(residentId) ?: emptyList()
    },
  )

  /**
   * Option ids stored in the action type slot; toSlotOptionId and toActionType translate between
   * these and FixationActionType, so both must change together with these constants.
   */
  object ActionTypeSlotOptionId {
    const val START = "start"
    const val CHECK = "check"
    const val END = "end"
  }

  companion object {
    fun FixationActionType.toSlotOptionId() = when (this) {
      FixationActionType.START -> ActionTypeSlotOptionId.START
      FixationActionType.CHECK -> ActionTypeSlotOptionId.CHECK
      FixationActionType.END -> ActionTypeSlotOptionId.END
    }

    /**
     * Builds the fixation form from a required type slot, whose options map each fixationId to its
     * measureName, a required action slot, and comment and documentedAt slots that the fixation
     * config switches on.
     */
    fun SeniorCareFormConfig.Fixation.getFixationFormConfig(
      now: LocalDateTime,
      fixationTypes: List<FixationTypeConfig>,
      promptConfiguration: PromptConfiguration,
      language: Language,
      defaultFixationTypeId: String? = null,
      overwriteDefaultActionType: FixationActionType? = null,
    ) = InternalFormConfig.Form(
      promptConfiguration.fixation.formPrompt,
      buildMap {
        put(
          key = SlotId.fixationType,
          value = Builder.singleDictionarySlot(
            prompt = promptConfiguration.fixation.typePrompt,
            config = DictionarySlotConfig.Single(
              options = fixationTypes.associate { it.fixationId to it.measureName },
              isRequired = true,
              defaultValue = defaultFixationTypeId,
            ),
            fillingStrategy = when {
              // German variants use similarity filling, French gets no automatic filling, and any
              // other language falls back to LLM filling for the fixation slot group; the same
              // choice is repeated for the action slot.
              language.isGermanVariant() -> SimilarityFillingStrategy
              language == Language.FR -> NoopFillingStrategy
              else -> LLMFormFillingStrategy(
                taskName = "llm-form-filling",
                slotGroup = slotGroup(FormId.Fixation),
                useCase = "senior-care/fixation",
              )
            },
          ),
        )

        // The option labels are fixed German words whatever the language, and "check" is offered
        // only when the config enables it; an explicit overwriteDefaultActionType wins over the
        // config's defaultActionType, so overwrite END with config START yields the default "end".
        put(
          key = SlotId.actionType,
          value = Builder.singleDictionarySlot(
            prompt = promptConfiguration.fixation.actionPrompt,
            config = DictionarySlotConfig.Single(
              options = mapOf(
                "start" to "starten",
                "end" to "beenden",
              ) + if (this@getFixationFormConfig.isActionTypeOptionCheckEnabled) {
                mapOf("check" to "kontrollieren")
              } else {
                emptyMap()
              },
              isRequired = true,
              defaultValue =
                overwriteDefaultActionType?.toSlotOptionId()
                  ?: this@getFixationFormConfig.defaultActionType?.toSlotOptionId(),
            ),
            fillingStrategy = when {
              language.isGermanVariant() -> SimilarityFillingStrategy
              language == Language.FR -> NoopFillingStrategy
              else ->
                LLMFormFillingStrategy(
                  taskName = "llm-form-filling",
                  slotGroup = slotGroup(FormId.Fixation),
                  useCase = "senior-care/fixation",
                )
            },
          ),
        )

        // Unlike the dictionary slots, the comment slot uses question-answer filling for German
        // variants.
        if (this@getFixationFormConfig.isCommentEnabled) {
          put(
            key = SlotId.comment,
            value = PrimitiveFormLogic.commentSlot(
              fillingStrategy = when {
                language.isGermanVariant() -> QAFillingStrategy
                language == Language.FR -> NoopFillingStrategy
                else -> LLMFormFillingStrategy(
                  taskName = "llm-form-filling",
                  slotGroup = slotGroup(FormId.Fixation),
                  useCase = "senior-care/fixation",
                )
              },
              prompt = promptConfiguration.fixation.commentPrompt,
            ),
          )
        }

        // The documentedAt slot exists only when the config carries a documentedAt setting, and
        // that setting builds the slot relative to now.
        this@getFixationFormConfig.documentedAt?.let { documentedAtConfig ->
          put(
            key = SlotId.documentedAt,
            value = with(PrimitiveFormLogic) {
              documentedAtConfig.toDocumentedAtSlot(
                now = now,
                language = language,
                slotGroup = slotGroup(FormId.Fixation),
                prompt = promptConfiguration.fixation.documentedAtPrompt,
              )
            },
          )
        }
      },
      true,
      false,
    )
  }

  object FormId {
    val Fixation = ("fixation").asFormId()
  }

  /**
   * Slot keys shared by the config builder, the form reader and the user-state writer, so a key
   * changed here changes all three together.
   */
  object SlotId {
    val fixationType = ("fixationType").asSlotId()
    val actionType = ("actionType").asSlotId()
    val comment = ("comment").asSlotId()
    val documentedAt = ("documentedAt").asSlotId()
  }

  /**
   * Returns an empty map when the fixation config is absent or standalone matching is off, so no
   * fixation form then takes part in matching; no default type or action override is passed here.
   */
  internal fun getFormConfig(
    formConfig: SeniorCareFormConfig,
    matchableFixations: List<FixationTypeConfig>,
    now: LocalDateTime,
    promptConfiguration: PromptConfiguration,
    language: Language,
  ) = buildMap {
    formConfig.fixation?.let { fixationConfig ->
      if (fixationConfig.isStandaloneMatchingEnabled) {
        put(
          key = FormId.Fixation,
          value = fixationConfig.getFixationFormConfig(
            now = now,
            fixationTypes = matchableFixations,
            promptConfiguration = promptConfiguration,
            language = language,
          ),
        )
      }
    }
  }

  /**
   * Inverse of toSlotOptionId; an id outside the three known options throws an
   * IllegalStateException instead of returning null.
   */
  private fun String.toActionType(): FixationActionType = when (this) {
    ActionTypeSlotOptionId.START -> FixationActionType.START
    ActionTypeSlotOptionId.CHECK -> FixationActionType.CHECK
    ActionTypeSlotOptionId.END -> FixationActionType.END
    else -> error("Unknown action type: $this")
  }

  /**
   * Reads the matched slots back into a FixationForm: an unset or unknown type id gives a null
   * fixation, and comment and documentedAt are read only when the config enables them, staying
   * null otherwise even if the slots hold values.
   */
  fun getFixationFormFromFormInstance(
    fixations: List<FixationTypeConfig>,
    formInstance: FormState.Match,
    formConfig: SeniorCareFormConfig.Fixation,
  ): SeniorCareForm.FixationForm = SeniorCareForm.FixationForm(
    fixation = formInstance.slots
      .getSingleDictionaryOrNull(SlotId.fixationType)
      .let { typeId -> fixations.find { it.fixationId == typeId } },
    actionType = formInstance.slots.getSingleDictionaryOrNull(SlotId.actionType)?.toActionType(),
    comment = if (formConfig.isCommentEnabled) {
      formInstance.slots.getText(SlotId.comment)
    } else {
      null
    },
    documentedAt =
      if (formConfig.documentedAt != null) {
        formInstance.slots.getLocalDateTime(SlotId.documentedAt)
      } else {
        null
      },
  )

  fun getFixationFormStates(
    formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
    formConfig: SeniorCareFormConfig,
    fixationState: FixationLogic.State,
    selectedResidentId: String?,
    now: LocalDateTime,
  ): List<SeniorCareFormAI.SeniorCareFormState> {
    // Without a fixation config no form states are produced at all.
    val fixationConfig =
      formConfig.fixation
        ?: return emptyList<SeniorCareFormAI.SeniorCareFormState>()
    // Only Match states of the fixation form yield results, but the index counts every instance,
    // excluded ones and suggestions included, so it remains the instance's position in the form's
    // list.
    return formAIState.forms.flatMap { (formId, form) ->
      form.map { it.state }.mapIndexedNotNull<FormState, SeniorCareFormAI.SeniorCareFormState> { index, formState ->
        when (formState) {
          is FormState.Match -> {
            when (formId) {
              FormId.Fixation -> {
                val fixationForm = getFixationFormFromFormInstance(
                  fixations = fixationState.fixationTypes,
                  formInstance = formState,
                  formConfig = fixationConfig,
                )
                // Each state carries the validation result against the full config and selected
                // resident, the filling flag, the instance index and the focus point.
                SeniorCareFormAI.SeniorCareFormState(
                  fixationForm,
                  fixationForm.validate(
                    config = formConfig,
                    selectedResidentId = selectedResidentId,
                    now = now,
                  ),
                  formState.isFilling,
                  index,
                  formState.focusPoint,
                  false,
                )
              }

              else -> null
            }
          }

          FormState.Exclude,
          is FormState.Suggestion,
          -> null
        }
      }
    }
  }

  /**
   * Applies each fixation user filter in turn to the fixation results at that filter's instance
   * index; filters for other form identifiers leave the accumulated results unchanged.
   */
  fun getLogicFormFilter(
    standaloneState: StandaloneState,
    state: State,
    results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
    defaultFocusPoint: FocusPoint,
  ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> =
    state.userFormFilters
      .toList()
      .fold(results) { acc, (formIdentifier, filter) ->
        if (formIdentifier is FormIdentifier.Fixation) {
          acc.filterForm(FormId.Fixation) {
            it.applyUserFormFilter(
              userFormFilter = filter,
              index = formIdentifier.index,
              defaultFocusPoint = defaultFocusPoint,
            )
          }
        } else {
          acc
        }
      }.mapValues { (formId, formMatchingResults) ->
        // A fixation claimed elsewhere is excluded from standalone matching
        when {
          // The claim check runs after the user filters, so a claim excludes the fixation results
          // even when a user filter selected them.
          formId == FormId.Fixation && standaloneState.isFixationClaimed -> {
            formMatchingResults.excludeAll()
          }

          else -> formMatchingResults
        }
      }

  /**
   * True only if at least one fixation result is a Match; a missing fixation entry counts as no
   * match.
   */
  fun hasMatched(formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>) =
    formMatchingResults[FormId.Fixation]?.any { it.result is FormMatchingResult.Result.Match }
      ?: false

  suspend fun setFixationFormUserState(
    fixationForm: UpdateUserState.UserFixationForm,
    setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
  ) {
    // All four slots are written, so a null field is passed on as a null value rather than
    // skipped.
    mapOf(
      SlotId.fixationType to fixationForm.fixationId.toDictionaryValueOrNull(),
      SlotId.actionType to fixationForm.actionType?.toSlotOptionId().toDictionaryValueOrNull(),
      SlotId.comment to fixationForm.comment.toTextValueOrNull(),
      SlotId.documentedAt to fixationForm.documentedAt.toDateTimeValueOrNull(),
    ).forEach { (key, value) ->
      setUserValue(key, value)
    }
  }

  suspend fun setUserState(
    userState: UpdateUserState,
    setFormUserValue: suspend (
      formId: de.daldaro.core.shared.forms.FormId,
      slotId: de.daldaro.core.shared.forms.SlotId,
      value: Value?,
    ) -> Unit,
    @Suppress("UNUSED_PARAMETER")
    setExtraValue: suspend (
      formId: de.daldaro.core.shared.forms.FormId,
      slotId: de.daldaro.core.shared.forms.SlotId,
      value: ExtraValue?,
    ) -> Unit,
  ) {
    // Only the fixation part of the update is applied; withForm binds the form-level setter to the
    // fixation form id so it fits the two-argument setter expected below.
    userState.fixationForm?.let {
      setFixationFormUserState(
        it,
        setFormUserValue.withForm(FormId.Fixation),
      )
    }
  }

  /**
   * A fixation counts as claimed when at least one Fixation claim is present, no matter how many.
   */
  fun standaloneState(claimedForms: List<MeasureLogic.Communication.Claim>) =
    claimedForms.filterIsInstance<MeasureLogic.Communication.Claim.Fixation>().run {
      StandaloneState(isFixationClaimed = isNotEmpty())
    }

  data class StandaloneState(
    val isFixationClaimed: Boolean,
  )

  /**
   * Emits a new State for each value of the cached flow; the cache key turns now into an instant
   * using the system default time zone, so the same local time can give a different key on hosts
   * in other zones.
   */
  fun state(
    formConfig: SeniorCareFormConfig,
    userFormFilter: Map<FormIdentifier, UserFormFilter>,
    selectedResidentId: String?,
    now: LocalDateTime,
    promptConfiguration: PromptConfiguration,
    language: Language,
  ) = fixationTypes
    .get(
      ResidentFunctionCacheParams(
        now = now.toInstant(TimeZone.currentSystemDefault()),
        residentId = selectedResidentId,
      ),
    ).map { fixationTypes ->
      State(
        userFormFilters = userFormFilter,
        fixationTypes = fixationTypes.value,
        fixationFormConfig = getFormConfig(
          formConfig = formConfig,
          matchableFixations = fixationTypes.value,
          now = now,
          promptConfiguration = promptConfiguration,
          language = language,
        ),
      )
    }
}
