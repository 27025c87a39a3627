/*
 * Builds and reads one dynamic form per configured care assessment, each under a form id prefixed
 * with "assessment". state() combines the sticky auto-started ids with creation commands fetched
 * through the callback, keeps only configs that have a command, and derives a form config in which
 * every group question becomes a typed slot, prefilled from a previous assessment or from
 * defaults. After matching, getLogicFormFilter forces each active assessment form to a single
 * match, and getAssessmentFormStates turns each matched instance back into typed answers. User
 * edits go the other way through setUserState under the same slot key scheme. The sticky id set is
 * the only mutable state, and onSessionEnd clears it.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.assertSlotStateResult
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getLocalDateTimeOrNull
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentAnswer
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm
import de.daldaro.core.shared.forms.slotgroup.SlotGroup
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.core.shared.util.filterValuesNotNull
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.textprocessing.UnitConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atDate
import kotlinx.datetime.atTime

/**
 * Slot keys join group and question ids with a hyphen, so group "g1" and question "q2" give
 * "g1-q2". Every key therefore contains a hyphen and cannot equal "isCompleted". Distinct pairs
 * can still collide: group "a-b" with question "c" and group "a" with question "b-c" both give
 * "a-b-c".
 */
private fun getAssessmentSlotKey(groupId: AssessmentConfig.GroupId, questionId: AssessmentConfig.QuestionId) =
    "${groupId.value}-${questionId.value}".asSlotId()

/**
 * The callback receives the selected resident id and the requested config ids and returns a
 * creation command per id. It is only invoked through assessmentCreationCommands.
 */
class AssessmentFormLogic(
    tracer: Tracer,
    coroutineScope: CoroutineScope,
    getAssessmentsCallback:
        suspend (String?, List<AssessmentConfig.Id>) -> Map<AssessmentConfig.Id, AssessmentFormCreationCommand>,
) {
  // A previously stored assessment, keyed by group. PrefillWithPreviousAssessment carries it so
  // that getPrefilledAnswer can look answers up by group id and question id.
  data class Assessment(
      val assessmentConfigId: AssessmentConfig.Id,
      val groups: Map<AssessmentConfig.GroupId, SeniorCareForm.AssessmentForm.Group>,
  )

  // Decides how an assessment form is created. Prefill seeds slots from an earlier answer set,
  // CreateEmptyAssessment uses only the question defaults, and BlockBecauseOfExistingOpen yields a
  // form without slots that is reported as blocked.
  sealed interface AssessmentFormCreationCommand {
    data class PrefillWithPreviousAssessment(val previousValue: Assessment) : AssessmentFormCreationCommand

    data object CreateEmptyAssessment : AssessmentFormCreationCommand

    data object BlockBecauseOfExistingOpen : AssessmentFormCreationCommand
  }

  object FormId {
    const val ASSESSMENT_PREFIX = "assessment"
  }

  object SlotId {
    /**
     * A boolean slot that exists only when isCompleteAssessmentEnabled is set. It is read back in
     * getAssessmentFormFromResult and written by setAssessmentFormUserState.
     */
    val isCompleted: de.daldaro.core.shared.forms.SlotId = "isCompleted".asSlotId()
  }

  // Snapshot produced by state(). activeStandaloneAssessmentConfigWithCommands holds only the
  // configs that received a creation command, so it can be shorter than
  // activeStandaloneAssessmentConfigs. assessmentFormConfig is keyed by the prefixed form id.
  data class State(
      val activeStandaloneAssessmentConfigs: List<AssessmentConfig>,
      val activeStandaloneAssessmentConfigWithCommands: List<AssessmentConfigWithCommand>,
      val activeStandaloneAssessmentSuggestions: List<AssessmentConfig>,
      val assessmentFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
      val exclusiveFormActive: Boolean,
      val isLoadingAssessments: Boolean,
  ) {
    data class AssessmentConfigWithCommand(
        val assessmentConfig: AssessmentConfig,
        val command: AssessmentFormCreationCommand,
    )
  }

  companion object {
    object AssessmentFillingConstants {
      /**
       * Caps how many consecutive LLM-filled slots share one SlotGroup. Indices 0–7 map to
       * "assessment0", 8–15 to "assessment1", and so on.
       */
      const val MAX_ASSESSMENT_SLOTS_TO_FILL_IN_ONE_INFERENCE = 8
    }

    private fun AssessmentConfig.formId(): de.daldaro.core.shared.forms.FormId = id.toAssessmentFormId()

    /**
     * The form id is the raw config id value with the assessment prefix applied. Both the config
     * path and setUserState use this helper, so reads and writes address the same form.
     */
    private fun AssessmentConfig.Id.toAssessmentFormId(): de.daldaro.core.shared.forms.FormId =
        value.asFormId().withPrefix(FormId.ASSESSMENT_PREFIX)

    private fun AssessmentConfig.semanticName() = name

    /**
     * Returns null unless the command is a prefill whose previous assessment has an answer for
     * this group and question with exactly type T. A stored answer of another type also yields
     * null, and the caller then falls back to question.default.
     */
    private inline fun <reified T : AssessmentAnswer> getPrefilledAnswer(
        creationCommand: AssessmentFormCreationCommand,
        groupId: AssessmentConfig.GroupId,
        questionId: AssessmentConfig.QuestionId,
    ): T? {
      return ((creationCommand as? AssessmentFormCreationCommand.PrefillWithPreviousAssessment)
              ?.previousValue
              ?.groups
              ?.get(groupId)
              ?.answers
              ?.get(questionId))
          ?.answer as? T
    }

    /**
     * Builds the internal form for one assessment. It has an optional isCompleted slot and one
     * slot per question, in the order groups and questions are iterated. The slot config type is
     * chosen by question type, and its initial value comes from the prefilled answer, then the
     * question default, and for date and time types finally the current time.
     */
    fun AssessmentConfig.getAssessmentFormConfig(
        formConfig: SeniorCareFormConfig.Assessment,
        creationCommand: AssessmentFormCreationCommand,
        now: LocalDateTime,
        assessmentPrompts: PromptConfiguration.Assessment,
    ): InternalFormConfig.Form {
      // A blocked assessment still gets a form config with the normal prompt, so it can be matched
      // and reported as blocked, but no slot can be filled.
      if (creationCommand == AssessmentFormCreationCommand.BlockBecauseOfExistingOpen) {
        return InternalFormConfig.Form(
            prompt = assessmentPrompts.formPrompt,
            slots = emptyMap(),
            supportsMultipleInstances = false,
        )
      }
      // Counts the slots filled by the LLM, so that they are grouped into inference chunks
      var llmSlotIndex = 0
      val configSlots: Map<de.daldaro.core.shared.forms.SlotId, InternalFormConfig.Form.Slot> =
          if (formConfig.isCompleteAssessmentEnabled)
              // Starts as true with no filling strategy, so completion is only changed by user
              // input.
              mapOf(
                  SlotId.isCompleted to
                      InternalFormConfig.Form.Slot(
                          assessmentPrompts.completePrompt,
                          false,
                          NoopFillingStrategy,
                          InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(true)),
                      )
              )
          else emptyMap()
      val questionSlots =
          groups.flatMap { (groupId, group) ->
            group.questions.map { (questionId, question) ->
              val prompt = "${group.name.orEmpty()} ${question.name}"
              // The counter below advances for every question while useLlmForFilling is true,
              // including date and time questions, whose slots then use NoopFillingStrategy
              // anyway. Slot group numbering therefore follows question order, not the count of
              // LLM-filled slots.
              val fillingStrategy: FillingStrategy =
                  if (formConfig.useLlmForFilling) {
                    // The prompt combines the form prompt with the assessment name. The template
                    // variables supply the year, the month name and the weekday name taken from
                    // now.
                    val strategy =
                        LLMFormFillingStrategy(
                            this.fillingStrategyTaskName,
                            PromptInfo(
                                assessmentPrompts.formPrompt + " " + this.name,
                                this.formId().value,
                            ),
                            SlotGroup(
                                "assessment${llmSlotIndex.floorDiv(AssessmentFillingConstants.MAX_ASSESSMENT_SLOTS_TO_FILL_IN_ONE_INFERENCE)}"),
                            mapOf(
                                "assessment-year" to now.year.toString(),
                                "assessment-month" to now.month.name,
                                "assessment-day-of-week" to now.dayOfWeek.name,
                            ),
                            useCase = "senior-care/assessment-filling",
                        )
                    // Increment after building the strategy, so the first question gets index 0
                    // and lands in group "assessment0".
                    llmSlotIndex++
                    strategy
                  } else NoopFillingStrategy
              val slotId = getAssessmentSlotKey(groupId, questionId)
              val slot =
                  when (question) {
                    is AssessmentConfig.AssessmentConfigQuestion.Text ->
                        InternalFormConfig.Form.Slot(
                            prompt,
                            question.isRequired,
                            fillingStrategy,
                            InternalFormConfig.Form.Slot.Config.Text(
                                Value.Text(
                                    getPrefilledAnswer<AssessmentAnswer.Text>(
                                            creationCommand,
                                            groupId,
                                            questionId,
                                        )
                                        ?.value ?: question.default
                                )
                            ),
                        )
                    is AssessmentConfig.AssessmentConfigQuestion.Boolean ->
                        InternalFormConfig.Form.Slot(
                            prompt,
                            question.isRequired,
                            fillingStrategy,
                            InternalFormConfig.Form.Slot.Config.Boolean(
                                Value.Boolean(
                                    getPrefilledAnswer<AssessmentAnswer.Boolean>(
                                            creationCommand,
                                            groupId,
                                            questionId,
                                        )
                                        ?.value ?: question.default
                                )
                            ),
                        )
                    is AssessmentConfig.AssessmentConfigQuestion.Dictionary ->
                        InternalFormConfig.Form.Slot(
                            prompt,
                            question.isRequired,
                            fillingStrategy,
                            InternalFormConfig.Form.Slot.Config.Dictionary(
                                question.options,
                                (getPrefilledAnswer<AssessmentAnswer.Dictionary>(
                                        creationCommand,
                                        groupId,
                                        questionId,
                                    )
                                    ?.value ?: question.default)
                                    ?.let { Value.SingleDictionary(it) },
                            ),
                        )
                    is AssessmentConfig.AssessmentConfigQuestion.Number ->
                        InternalFormConfig.Form.Slot(
                            prompt,
                            question.isRequired,
                            fillingStrategy,
                            InternalFormConfig.Form.Slot.Config.Number(
                                UnitConfig(UnitConfig.UnitType.NONE, null),
                                question.decimalPlaces,
                                (getPrefilledAnswer<AssessmentAnswer.Number>(
                                        creationCommand,
                                        groupId,
                                        questionId,
                                    )
                                    ?.value ?: question.default)
                                    ?.let { Value.Number(it.toDouble()) },
                                question.range?.let {
                                    // A question range becomes a numeric slot range with the same
                                    // bounds. With no range, the slot config gets null.
                                    InternalFormConfig.Form.Slot.Config.Number.Range(it.from, it.to)
                                },
                            ),
                        )
                    is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti ->
                        InternalFormConfig.Form.Slot(
                            prompt,
                            question.isRequired,
                            fillingStrategy,
                            InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                question.options,
                                Value.MultiDictionary(
                                    getPrefilledAnswer<AssessmentAnswer.MultiDictionary>(
                                            creationCommand,
                                            groupId,
                                            questionId,
                                        )
                                        ?.value ?: question.default ?: emptyList()
                                ),
                            ),
                        )
                    is AssessmentConfig.AssessmentConfigQuestion.Date ->
                        InternalFormConfig.Form.Slot(
                            prompt,
                            question.isRequired,
                            NoopFillingStrategy,
                            InternalFormConfig.Form.Slot.Config.DateTime(
                                (getPrefilledAnswer<AssessmentAnswer.Date>(
                                        creationCommand,
                                        groupId,
                                        questionId,
                                    )
                                    ?.value ?: question.default)
                                    ?.let { date -> Value.DateTime(date.atTime(0, 0)) }
                                    ?: Value.DateTime(now),
                                null,
                            ),
                        )
                    is AssessmentConfig.AssessmentConfigQuestion.Time ->
                        InternalFormConfig.Form.Slot(
                            prompt,
                            question.isRequired,
                            NoopFillingStrategy,
                            InternalFormConfig.Form.Slot.Config.DateTime(
                                (getPrefilledAnswer<AssessmentAnswer.Time>(
                                        creationCommand,
                                        groupId,
                                        questionId,
                                    )
                                    ?.value ?: question.default)
                                    ?.let { time -> Value.DateTime(time.atDate(now.date)) }
                                    ?: Value.DateTime(now),
                                null,
                            ),
                        )
                    is AssessmentConfig.AssessmentConfigQuestion.DateTime ->
                        InternalFormConfig.Form.Slot(
                            prompt,
                            question.isRequired,
                            NoopFillingStrategy,
                            InternalFormConfig.Form.Slot.Config.DateTime(
                                (getPrefilledAnswer<AssessmentAnswer.DateTime>(
                                        creationCommand,
                                        groupId,
                                        questionId,
                                    )
                                    ?.value ?: question.default)
                                    ?.let { dateTime -> Value.DateTime(dateTime) }
                                    ?: Value.DateTime(now),
                                null,
                            ),
                        )
                  }
              // toMap() keeps the last slot for a duplicated key, so a colliding group and
              // question pair silently replaces an earlier slot.
              slotId to slot
            }
          }
      // Question slots are added after configSlots, so a question key would win on collision; the
      // hyphen in every question key prevents one with "isCompleted".
      return InternalFormConfig.Form(
          prompt = assessmentPrompts.formPrompt,
          slots = configSlots + questionSlots.toMap(),
          supportsMultipleInstances = false,
      )
    }
  }

  // Ids of configs marked omitCareReport, accumulated over the session. state() re-subscribes
  // whenever this set changes, and onSessionEnd empties it.
  private val stickyAutoStartedIds = MutableStateFlow<Set<AssessmentConfig.Id>>(emptySet())

  // Starts with params (null, no ids, null) and an empty command map. Without a time in the params
  // the function returns an empty map and never calls the callback, so no assessment becomes
  // active until params with a non-null now are supplied.
  internal val assessmentCreationCommands =
      FunctionCacheFlow<Map<AssessmentConfig.Id, AssessmentFormCreationCommand>, AssessmentsCacheParams>(
          AssessmentsCacheParams(null, emptyList(), null),
          emptyMap(),
          tracer,
          coroutineScope,
          "assessmentCreationCommands",
      ) { input ->
        if (input.now == null) {
          emptyMap()
        } else {
          getAssessmentsCallback(input.selectedResidentId, input.assessmentConfigIds)
        }
      }

  // Maps each active config and its command to a form config under the config's prefixed form id.
  // Configs sharing an id collapse to the last one through associate.
  private fun getAssessmentFormConfig(
      formConfig: SeniorCareFormConfig.Assessment,
      activeStandaloneAssessmentConfigWithCommands: List<State.AssessmentConfigWithCommand>,
      now: LocalDateTime,
      assessmentPrompts: PromptConfiguration.Assessment,
  ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> =
      activeStandaloneAssessmentConfigWithCommands
          .associate { (assessmentConfig, creationCommand) ->
            assessmentConfig.formId() to
                assessmentConfig.getAssessmentFormConfig(
                    formConfig,
                    creationCommand,
                    now,
                    assessmentPrompts,
                )
          }
          .filterValuesNotNull()

  // Converts one matched assessment form instance back into typed answers. A blocked command
  // short-circuits to a blocked form. If any question slot is in a retryable error state, the
  // whole result is RetryableError; otherwise every question is read into an AnswerState carrying
  // its filling flag.
  fun getAssessmentFormFromResult(
      assessmentConfig: AssessmentConfig,
      formInstance: FormState.Match,
      formConfig: SeniorCareFormConfig.Assessment,
      creationCommand: AssessmentFormCreationCommand,
  ): SeniorCareForm.AssessmentForm {
    // Kept exhaustive over the sealed commands, so adding a command type forces a decision here at
    // compile time.
    when (creationCommand) {
      is AssessmentFormCreationCommand.BlockBecauseOfExistingOpen ->
          return SeniorCareForm.AssessmentForm.blocked(assessmentConfig)
      AssessmentFormCreationCommand.CreateEmptyAssessment,
      is AssessmentFormCreationCommand.PrefillWithPreviousAssessment -> Unit
    }
    val groups = assessmentConfig.groups
    // A single retryable error in any question is enough to replace all answers with
    // RetryableError.
    val hasRetryableError =
        groups.any { (groupId, group) ->
          group.questions.any { (questionId, _) ->
            formInstance.slots.assertSlotStateExists(getAssessmentSlotKey(groupId, questionId)) is
                SlotState.RetryableError
          }
        }
    // null when completion tracking is disabled, to tell it apart from an explicit false.
    val isAssessmentCompleted =
        if (formConfig.isCompleteAssessmentEnabled) {
          formInstance.slots.getBoolean(SlotId.isCompleted)
        } else null
    val result =
        when {
          hasRetryableError -> SeniorCareForm.AssessmentForm.Result.RetryableError
          else ->
              SeniorCareForm.AssessmentForm.Result.Success(
                  groups
                      .mapValues { (groupId, group) ->
                        SeniorCareForm.AssessmentForm.Group(
                            group.questions.mapValues { (questionId, question) ->
                              val slotId = getAssessmentSlotKey(groupId, questionId)
                              // The slot state's isFilling flag is carried per answer, so the UI
                              // can show which answers are still being generated.
                              val result = formInstance.slots.assertSlotStateResult(slotId)
                              SeniorCareForm.AssessmentForm.Group.AnswerState(
                                  result.isFilling,
                                  when (question) {
                                    is AssessmentConfig.AssessmentConfigQuestion.Boolean ->
                                        AssessmentAnswer.Boolean(
                                            formInstance.slots.getBoolean(slotId)
                                        )
                                    is AssessmentConfig.AssessmentConfigQuestion.Date ->
                                        AssessmentAnswer.Date(
                                            formInstance.slots
                                                .getLocalDateTimeOrNull(slotId)
                                                ?.date
                                        )
                                    is AssessmentConfig.AssessmentConfigQuestion.DateTime ->
                                        AssessmentAnswer.DateTime(
                                            formInstance.slots.getLocalDateTimeOrNull(slotId)
                                        )
                                    is AssessmentConfig.AssessmentConfigQuestion.Dictionary ->
                                        AssessmentAnswer.Dictionary(
                                            formInstance.slots
                                                .getSingleDictionaryOrNull(slotId)
                                        )
                                    is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti ->
                                        AssessmentAnswer.MultiDictionary(
                                            formInstance.slots.getMultiDictionary(slotId)
                                        )
                                    is AssessmentConfig.AssessmentConfigQuestion.Number ->
                                        AssessmentAnswer.Number(
                                            formInstance.slots.getNumberOrNull(slotId)
                                        )
                                    is AssessmentConfig.AssessmentConfigQuestion.Text ->
                                        AssessmentAnswer.Text(formInstance.slots.getText(slotId))
                                    is AssessmentConfig.AssessmentConfigQuestion.Time ->
                                        AssessmentAnswer.Time(
                                            formInstance.slots
                                                .getLocalDateTimeOrNull(slotId)
                                                ?.time
                                        )
                                  },
                              )
                            },
                        )
                      }
                      .toMap()
              )
        }
    // The final false is passed unconditionally for every assessment form built here.
    return SeniorCareForm.AssessmentForm(
        assessmentConfig,
        result,
        isAssessmentCompleted,
        false,
    )
  }

  // Produces one form state per active config with a command. getValue throws if the prefixed form
  // id is missing from the form AI result, and only the instance at index 0 is read, since
  // assessment forms are configured without multiple instances. formConfig.assessment must be
  // non-null or the !! throws.
  fun getAssessmentFormStates(
      formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
      formConfig: SeniorCareFormConfig,
      state: State,
      selectedResidentId: String?,
      now: LocalDateTime,
  ): List<SeniorCareFormAI.SeniorCareFormState> {
    return state.activeStandaloneAssessmentConfigWithCommands.map { (assessmentConfig, command) ->
      val formInstance =
          formAIState.forms.getValue(assessmentConfig.formId()).getFormMatchAtIndexOrThrow(0)
      val form =
          getAssessmentFormFromResult(
              assessmentConfig = assessmentConfig,
              formInstance = formInstance,
              formConfig = formConfig.assessment!!,
              creationCommand = command,
          )
      // Validation runs on the rebuilt form with the resident and time, and filling status and
      // focus point come from the matched instance.
      SeniorCareFormAI.SeniorCareFormState(
          form,
          form.validate(
              formConfig,
              selectedResidentId,
              now,
          ),
          formInstance.isFilling,
          0,
          formInstance.focusPoint,
          false,
      )
    }
  }

  // One suggestion per configured suggestion entry, focused semantically by assessment name.
  // state() always sets that list to empty, so for states it produces this returns an empty list.
  fun getAssessmentSuggestionStates(state: State): List<SeniorCareFormAI.SeniorCareSuggestionState> {
    return state.activeStandaloneAssessmentSuggestions.map { assessment ->
      SeniorCareFormAI.SeniorCareSuggestionState(
          SeniorCareSuggestion.AssessmentSuggestion(assessment),
          0,
          FocusPoint.semantic(mapOf("senior-care/assessment-name" to assessment.semanticName())),
      )
    }
  }

  // Folds over the active configs and, for each one, replaces that assessment form's matching
  // results with a single Match focused on the assessment name. This makes every active assessment
  // appear whatever the model matched. Forms of inactive configs keep their original results.
  fun getLogicFormFilter(
      state: State,
      results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
  ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
    return state.activeStandaloneAssessmentConfigWithCommands.fold(results) { previousResults, formState ->
      previousResults.filterForm(formState.assessmentConfig.formId()) { formResults ->
        formResults.setSingle(
            FormMatchingResult.Result.Match(
                FocusPoint.semantic(
                    mapOf(
                        "senior-care/assessment-name" to formState.assessmentConfig.semanticName()
                    )
                )
            )
        )
      }
    }
  }

  fun onSessionEnd() {
    stickyAutoStartedIds.value = emptySet()
  }

  // Writes isCompleted on every call, passing a null value when the update carries none. At most
  // one question slot is then updated, using the same group-question key as the form config. The
  // answer type maps one-to-one onto the form value type.
  suspend fun setAssessmentFormUserState(
      assessmentForm: UpdateUserState.UserAssessmentForm,
      setFormUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
      setExtraUserValue: suspend (de.daldaro.core.shared.forms.SlotId, ExtraValue) -> Unit,
  ) {
    mapOf(
            SlotId.isCompleted to assessmentForm.isCompleted.toBooleanValueOrNull(),
        )
        .forEach { (slotId, value) -> setFormUserValue(slotId, value) }
    // A completion-only update ends here after isCompleted has been written.
    val slotUpdate = assessmentForm.slotUpdate ?: return
    setFormUserValue(
        getAssessmentSlotKey(slotUpdate.groupId, slotUpdate.questionId),
        when (val answer = slotUpdate.answer) {
          is UpdateUserState.UserAssessmentForm.Value.Boolean -> Value.Boolean(answer.value)
          is UpdateUserState.UserAssessmentForm.Value.Text -> Value.Text(answer.value)
          is UpdateUserState.UserAssessmentForm.Value.Dictionary -> Value.SingleDictionary(answer.value)
          is UpdateUserState.UserAssessmentForm.Value.MultiDictionary -> Value.MultiDictionary(answer.value)
          is UpdateUserState.UserAssessmentForm.Value.Number -> Value.Number(answer.value)
          is UpdateUserState.UserAssessmentForm.Value.Date -> Value.Date(answer.value)
          is UpdateUserState.UserAssessmentForm.Value.Time -> Value.Time(answer.value)
          is UpdateUserState.UserAssessmentForm.Value.DateTime -> Value.DateTime(answer.value)
        },
    )
  }

  // Adds the ids of active configs flagged omitCareReport to the sticky set. Being a set union,
  // repeated calls with the same configs add nothing. Returns the result of setNextRoundState for
  // the new set.
  fun setStickyAutoStartedAssessments(state: State): Boolean {
    val newStickyAutoStartedIds =
        stickyAutoStartedIds.value + state.activeStandaloneAssessmentConfigs
            .filter { config -> config.omitCareReport }
            .map { autoStartedAssessmentConfig -> autoStartedAssessmentConfig.id }
    return stickyAutoStartedIds.setNextRoundState(newStickyAutoStartedIds)
  }

  // Handles only the assessment part of a user update. Both setters are bound to the prefixed form
  // id of the assessment being edited, so setAssessmentFormUserState works with slot ids alone.
  suspend fun setUserState(
      userState: UpdateUserState,
      setFormUserValue:
          suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
      setExtraUserValue:
          suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue) -> Unit,
  ) {
    userState.assessmentForm?.let { assessmentForm ->
      setAssessmentFormUserState(
          assessmentForm = assessmentForm,
          setFormUserValue = setFormUserValue.withForm(assessmentForm.assessmentId.toAssessmentFormId()),
          setExtraUserValue =
              setExtraUserValue.withForm(assessmentForm.assessmentId.toAssessmentFormId()),
      )
    }
  }

  // flatMapLatest cancels the inner mapping whenever the sticky id set changes and subscribes
  // again to the cached commands, so each change yields a fresh State from the latest commands.
  @OptIn(ExperimentalCoroutinesApi::class)
  fun state(
      claimedForms: List<MeasureLogic.Communication.Claim>,
      formConfig: SeniorCareFormConfig,
      userFormFilters: Map<FormIdentifier, UserFormFilter>,
      initialAssessments: List<AssessmentConfig>,
      followUpActions: List<SeniorCareFollowUpAction>,
      selectedResidentId: String?,
      now: LocalDateTime,
      assessmentPrompts: PromptConfiguration.Assessment,
  ): Flow<State> {
    // Only the change signal of the sticky set is used; its contents do not enter the State.
    return stickyAutoStartedIds.flatMapLatest { _ ->
      assessmentCreationCommands.currentValue.map { creationCommands ->
        val activeConfigs = initialAssessments
        // Configs whose id has no creation command are dropped. With the initial empty cache,
        // every State therefore has no active forms and an empty form config map.
        val configsWithCommands =
            activeConfigs.mapNotNull { config ->
              creationCommands[config.id]?.let { command ->
                State.AssessmentConfigWithCommand(config, command)
              }
            }
        // assessmentFormConfig stays empty when the form config has no assessment section.
        // exclusiveFormActive is true as soon as any form has been claimed.
        State(
            activeStandaloneAssessmentConfigs = activeConfigs,
            activeStandaloneAssessmentConfigWithCommands = configsWithCommands,
            activeStandaloneAssessmentSuggestions = emptyList(),
            assessmentFormConfig =
                formConfig.assessment?.let { assessmentFormConfig ->
                  getAssessmentFormConfig(
                      assessmentFormConfig,
                      configsWithCommands,
                      now,
                      assessmentPrompts,
                  )
                } ?: emptyMap(),
            exclusiveFormActive = claimedForms.isNotEmpty(),
            isLoadingAssessments = false,
        )
      }
    }
  }

  // Data class equality lets the cache compare parameter sets field by field. A null now makes the
  // cached function return an empty map.
  data class AssessmentsCacheParams(
      val selectedResidentId: String?,
      val assessmentConfigIds: List<AssessmentConfig.Id>,
      val now: LocalDateTime?,
  )
}
