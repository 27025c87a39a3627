/*
 * Builds the assessment side of the hospital form logic. It decides which assessment configs are
 * active for a resident, gets a creation command for each one through a cached suspend callback,
 * and turns each active config into a form config whose slots carry prefilled defaults. It also
 * reads the filled slot states back into HospitalForm.AssessmentForm values. state() produces a
 * Flow<State> from user filters, speech matches, follow-up actions and claims. That State then
 * feeds getAssessmentFormStates, getAssessmentSuggestionStates and getLogicFormFilter, while
 * setUserState writes user answers into slots named by getAssessmentSlotKey. Form AI results must
 * already contain every form id that State lists before getAssessmentFormStates runs, because it
 * looks each one up with getValue.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormId as SharedFormId
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.SlotId as SharedSlotId
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.assertSlotStateResult
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getLocalDateTimeOrNull
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.forms.generic.GenericSlotState
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFollowUpAction
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalSuggestion
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.withForm
import de.daldaro.core.shared.forms.slotgroup.SlotGroup
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.core.shared.util.filterValuesNotNull
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.textprocessing.UnitConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atDate
import kotlinx.datetime.atTime

/**
 * Owns one FunctionCacheFlow that wraps getAssessmentsCallback. The callback gets a resident id
 * and the requested config ids and returns a creation command for some or all of those ids. Any id
 * missing from its result is later left out of the active assessments.
 */
class AssessmentFormLogic internal constructor(
    tracer: Tracer,
    coroutineScope: CoroutineScope,
    getAssessmentsCallback: suspend (
        pdmsId: String,
        configIds: List<AssessmentConfig.Id>,
    ) -> Map<AssessmentConfig.Id, AssessmentFormCreationCommand>,
) {
    /**
     * ASSESSMENT_PREFIX is applied through withPrefix to every assessment form id (see
     * toAssessmentFormId), so all assessment forms share this prefix in the form AI.
     */
    object FormId {
        const val ASSESSMENT_PREFIX = "assessment"
    }

    /**
     * Snapshot emitted by state(). activeStandaloneAssessmentSuggestions lists suggestions whether
     * or not a command came back. activeStandaloneAssessmentConfigWithCommands holds only
     * suggestions and follow-ups that received a command, and assessmentFormConfig is keyed by the
     * form ids of exactly those entries.
     */
    data class State(
        val activeStandaloneAssessmentConfigWithCommands: List<AssessmentConfigWithCommand>,
        val activeStandaloneAssessmentSuggestions: List<AssessmentConfig>,
        val assessmentFormConfig: Map<SharedFormId, InternalFormConfig.Form>,
        val isLoadingAssessments: Boolean,
        val exclusiveFormActive: Boolean,
    ) {
        /**
         * Pairs a config with the command returned for its id. Only these pairs get a form config
         * and a form state.
         */
        data class AssessmentConfigWithCommand(
            val assessmentConfig: AssessmentConfig,
            val command: AssessmentFormCreationCommand,
        )
    }

    /**
     * Completion flag slot. It is added to a form config only when isCompleteAssessmentEnabled is
     * set, and it is read back only under that same flag.
     */
    object SlotId {
        val isCompleted = ("isCompleted").asSlotId()
    }

    /**
     * Controls how a form is built. BlockBecauseOfExistingOpen gives a slotless config and a
     * blocked form. CreateEmptyAssessment uses each question's configured default.
     * PrefillWithPreviousAssessment puts the earlier answers ahead of those defaults.
     */
    sealed interface AssessmentFormCreationCommand {
        data object BlockBecauseOfExistingOpen : AssessmentFormCreationCommand
        data object CreateEmptyAssessment : AssessmentFormCreationCommand
        data class PrefillWithPreviousAssessment(val previousValue: Assessment) : AssessmentFormCreationCommand
    }

    /**
     * Earlier answers per group. getPrefilledAnswer reads them by group id and question id.
     */
    data class Assessment(
        val assessmentConfigId: AssessmentConfig.Id,
        val groups: Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>
    )

    /**
     * The initial parameters have no resident, so the function returns an empty map without
     * calling the callback. Later, whenever selectedResidentId is null, the empty map leaves
     * stateForAssessments with no assessments that have a command.
     */
    private val assessmentCreationCommands = FunctionCacheFlow(
        initialParameter = AssessmentsCacheParams(
            selectedResidentId = null,
            assessmentConfigIds = emptyList(),
            now = null
        ),
        initialValue = emptyMap(),
        tracer = tracer,
        coroutineScope = coroutineScope,
        name = "assessmentCreationCommands",
        function = { params: AssessmentsCacheParams ->
            params.selectedResidentId?.let {
                // The callback is reached only with a non-null resident id.
                getAssessmentsCallback(it, params.assessmentConfigIds)
            } ?: emptyMap()
        }
    )

    /**
     * Cache key compared by data-class equality on all three fields. A change in the resident, in
     * the id list (including its order) or in now gives a different key.
     */
    data class AssessmentsCacheParams(
        val selectedResidentId: String?,
        val assessmentConfigIds: List<AssessmentConfig.Id>,
        val now: LocalDateTime?,
    )

    /**
     * Contains the final form config of each active assessment
     */
    private fun getAssessmentFormConfig(
        formConfig: HospitalFormConfig.Assessment,
        activeStandaloneAssessmentConfigWithCommands: List<State.AssessmentConfigWithCommand>,
        now: LocalDateTime
    ): Map<SharedFormId, InternalFormConfig.Form> {
        // Keys each form config by the config's form id. If two entries share a config id,
        // associate keeps the last one.
        return activeStandaloneAssessmentConfigWithCommands.associate {
            it.assessmentConfig.formId() to it.assessmentConfig.getAssessmentFormConfig(
                formConfig = formConfig,
                creationCommand = it.command,
                now = now,
            )
        }.filterValuesNotNull()
    }

    /**
     * Contains the current form state of each active assessment
     */
    fun getAssessmentFormStates(
        formAIState: FormAI.ConsistentResult<HospitalFormAI.ConsistentState>,
        formConfig: HospitalFormConfig,
        state: State,
        selectedResidentId: String?,
        now: LocalDateTime,
        pinnedAssessmentIds: Set<AssessmentConfig.Id> = emptySet(),
    ): List<HospitalFormAI.HospitalFormState> {
        // One HospitalFormState per active assessment, in State order. getValue throws if the form
        // AI result has no entry for a form id, and getFormMatchAtIndexOrThrow(0) reads the single
        // instance (form configs set supportsMultipleInstances = false). When
        // formConfig.assessment is null, state() emits an empty list, so this lambda never runs
        // and the !! is never evaluated.
        return state.activeStandaloneAssessmentConfigWithCommands.map {
            val rawState = formAIState.forms.getValue(it.assessmentConfig.formId()).getFormMatchAtIndexOrThrow(0)
            // Uses the same command the config was built with, so a blocked assessment reads no
            // slots.
            val assessmentForm = getAssessmentFormFromResult(
                assessmentConfig = it.assessmentConfig,
                formInstance = rawState,
                formConfig = formConfig.assessment!!,
                creationCommand = it.command,
            )
            // All assessment forms share index 0. Preselection comes from pinnedAssessmentIds by
            // config id.
            HospitalFormAI.HospitalFormState(
                value = assessmentForm,
                validation = assessmentForm.validate(
                    config = formConfig,
                    selectedPatientId = selectedResidentId,
                    now = now,
                ),
                isFilling = rawState.isFilling,
                index = 0,
                focusPoint = rawState.focusPoint,
                isPreselected = it.assessmentConfig.id in pinnedAssessmentIds,
            )
        }
    }

    /**
     * One suggestion per active suggestion config, including configs that got no command. Each
     * carries a semantic focus point holding the assessment name.
     */
    fun getAssessmentSuggestionStates(
        state: State
    ): List<HospitalFormAI.HospitalSuggestionState> {
        return state.activeStandaloneAssessmentSuggestions.map { assessmentConfig ->
            HospitalFormAI.HospitalSuggestionState(
                value = HospitalSuggestion.AssessmentSuggestion(assessmentConfig.id),
                index = 0,
                focusPoint = FocusPoint.semantic(
                    mapOf(
                        "senior-care/assessment-name" to assessmentConfig.semanticName()
                    )
                )
            )
        }
    }

    /**
     * Leaves every form's results unchanged except for the active assessments. For each of those,
     * the result list is replaced with a single Match that carries the assessment-name focus
     * point, so these forms always match regardless of the incoming results. filterForm returns a
     * new map, so the result is reassigned on every loop pass.
     */
    fun getLogicFormFilter(
        state: State,
        results: Map<SharedFormId, List<FormMatchingResult>>
    ): Map<SharedFormId, List<FormMatchingResult>> {
        var mutableResults = results
        state.activeStandaloneAssessmentConfigWithCommands.forEach { assessmentConfigWithCommand ->
            mutableResults = mutableResults.filterForm(
                formId = assessmentConfigWithCommand.assessmentConfig.formId(),
                filterFn = { formResults ->
                    formResults.setSingle(
                        FormMatchingResult.Result.Match(
                            focusPoint = FocusPoint.semantic(
                                mapOf(
                                    "senior-care/assessment-name" to assessmentConfigWithCommand.assessmentConfig.semanticName()
                                )
                            )
                        )
                    )
                },
            )
        }
        return mutableResults
    }

    /**
     * Updates the user-input with the provided [assessmentForm]
     */
    suspend fun setAssessmentFormUserState(
        assessmentForm: UpdateUserState.UserAssessmentForm,
        setFormUserValue: suspend (SharedSlotId, Value?) -> Unit,
        setExtraUserValue: suspend (SharedSlotId, ExtraValue) -> Unit,
    ) {
        buildMap {
            put(SlotId.isCompleted, assessmentForm.isCompleted.toBooleanValueOrNull())
        }.forEach {
            setFormUserValue(it.key, it.value)
        }
        assessmentForm.slotUpdate?.let {
            // The slot id is built with the same getAssessmentSlotKey that getAssessmentFormConfig
            // uses to name the slots, so the write lands on the slot the config created.
            val slotId = getAssessmentSlotKey(it.groupId, it.questionId)
            // Converts the user's answer into the matching form Value. A Dictionary answer becomes
            // SingleDictionary. Because this when is an expression, any new answer variant needs a
            // branch here.
            val value: Value = when (it.answer) {
                is UpdateUserState.UserAssessmentForm.Value.Boolean -> Value.Boolean(it.answer.value)
                is UpdateUserState.UserAssessmentForm.Value.Date -> Value.Date(it.answer.value)
                is UpdateUserState.UserAssessmentForm.Value.DateTime -> Value.DateTime(it.answer.value)
                is UpdateUserState.UserAssessmentForm.Value.Dictionary -> Value.SingleDictionary(it.answer.value)
                is UpdateUserState.UserAssessmentForm.Value.MultiDictionary -> Value.MultiDictionary(it.answer.value)
                is UpdateUserState.UserAssessmentForm.Value.Number -> Value.Number(it.answer.value)
                is UpdateUserState.UserAssessmentForm.Value.Text -> Value.Text(it.answer.value)
                is UpdateUserState.UserAssessmentForm.Value.Time -> Value.Time(it.answer.value)
            }
            setFormUserValue(slotId, value)
        }
    }

    /**
     * Does nothing unless the update contains an assessment form. The setters are bound to that
     * assessment's prefixed form id through withForm.
     */
    suspend fun setUserState(
        userState: UpdateUserState,
        setFormUserValue: suspend (SharedFormId, SharedSlotId, Value?) -> Unit,
        setExtraUserValue: suspend (SharedFormId, SharedSlotId, ExtraValue) -> Unit,
    ) {
        userState.assessmentForm?.let { assessmentForm ->
            setAssessmentFormUserState(
                assessmentForm = assessmentForm,
                setFormUserValue = setFormUserValue.withForm(assessmentForm.assessmentId.toAssessmentFormId()),
                setExtraUserValue = setExtraUserValue.withForm(assessmentForm.assessmentId.toAssessmentFormId())
            )
        }
    }

    /**
     * Returns a constant single-element flow when no assessment config exists. Otherwise, the user
     * filters are resolved once here, and each emission of speechMatchedAssessmentIdsFlow rebuilds
     * the state.
     */
    fun state(
        claimedForms: List<MeasureLogic.Communication.Claim>,
        formConfig: HospitalFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        initialAssessments: List<AssessmentConfig>,
        followUpActions: List<HospitalFollowUpAction>,
        insertPainAssessmentFromConfigActive: Boolean,
        selectedResidentId: String?,
        now: LocalDateTime,
        speechMatchedAssessmentIdsFlow: Flow<List<AssessmentConfig.Id>> = flowOf(emptyList()),
    ): Flow<State> {
        // The empty State has exclusiveFormActive and isLoadingAssessments both false.
        val assessmentConfig = formConfig.assessment ?: return flowOf(
            State(
                activeStandaloneAssessmentSuggestions = emptyList(),
                activeStandaloneAssessmentConfigWithCommands = emptyList(),
                assessmentFormConfig = emptyMap(),
                isLoadingAssessments = false,
                exclusiveFormActive = false
            )
        )

        // Only the assessment entries of the user filters are kept, and their keys are narrowed to
        // FormIdentifier.Assessment to reach their ids.
        val userFormFiltersAssessment = userFormFilters
            .filterKeys { it is FormIdentifier.Assessment }
            .mapKeys { it.key as FormIdentifier.Assessment }

        val userExcludedForms = userFormFiltersAssessment
            .filterValues { it == UserFormFilter.EXCLUDE }
            .keys.map { it.id }

        val userFormIncludes = userFormFiltersAssessment
            .filterValues { it == UserFormFilter.INCLUDE }
            .keys.map { it.id }
        // An included id with no matching config throws here, when state() is called and before
        // any flow is collected.
        val userIncludedForms = userFormIncludes.map { assessmentConfigId ->
            assessmentConfig.assessmentConfigs.find { it.id == assessmentConfigId } ?: error("Assessment for config id $assessmentConfigId not found")
        }

        // With flatMapLatest, a new list of speech-matched ids cancels the inner flow for the
        // previous list and starts a new one.
        return speechMatchedAssessmentIdsFlow.flatMapLatest { speechMatchedAssessmentIds ->
            stateForAssessments(
                assessmentConfig = assessmentConfig,
                claimedForms = claimedForms,
                userExcludedForms = userExcludedForms,
                initialAssessments = initialAssessments,
                userIncludedForms = userIncludedForms,
                speechMatchedAssessmentIds = speechMatchedAssessmentIds,
                followUpActions = followUpActions,
                insertPainAssessmentFromConfigActive = insertPainAssessmentFromConfigActive,
                selectedResidentId = selectedResidentId,
                now = now
            )
        }
    }

    private fun stateForAssessments(
        assessmentConfig: HospitalFormConfig.Assessment,
        claimedForms: List<MeasureLogic.Communication.Claim>,
        userExcludedForms: List<AssessmentConfig.Id>,
        initialAssessments: List<AssessmentConfig>,
        userIncludedForms: List<AssessmentConfig>,
        speechMatchedAssessmentIds: List<AssessmentConfig.Id>,
        followUpActions: List<HospitalFollowUpAction>,
        insertPainAssessmentFromConfigActive: Boolean,
        selectedResidentId: String?,
        now: LocalDateTime,
    ): Flow<State> {
        // configs are deduplicated below via distinct()
        val speechMatchedAssessments = speechMatchedAssessmentIds.mapNotNull { aid -> assessmentConfig.assessmentConfigs.find { it.id == aid } }
        // Ids of every assessment claimed by measures. Claimed assessments are removed from both
        // suggestions and follow-ups.
        val allClaimedAssessments = claimedForms.filterIsInstance<MeasureLogic.Communication.Claim.Assessment>().map { it.assessmentId }.toSet()
        // Union in the order initial, user-included, speech-matched, deduplicated with distinct(),
        // then filtered. Example: initial [A,B], included [B,C], speech [C], excluded [A] and
        // nothing claimed gives [B,C].
        val activeStandaloneAssessmentSuggestions = (initialAssessments + userIncludedForms + speechMatchedAssessments).distinct().filter { it.id !in userExcludedForms }.filter {
            it.id !in allClaimedAssessments
        }

        // Disable if a claim exists
        val assessmentsFromFollowUps: List<AssessmentConfig> = followUpActions.map {
            // Measure follow-ups give null and drop out at the lookup below.
            when (it) {
                is HospitalFollowUpAction.Assessment -> it.assessmentId
                is HospitalFollowUpAction.Measure -> null
            }
        }.plus(
            if (insertPainAssessmentFromConfigActive) listOf(assessmentConfig.painReplacementAssessmentId) else listOf()
        ).mapNotNull { aid -> assessmentConfig.assessmentConfigs.find { aid != null && it.id == aid } }.filterNot { assessmentFromFollowUps ->
            assessmentFromFollowUps in activeStandaloneAssessmentSuggestions
        }.filter { it.id !in allClaimedAssessments }

        // Suggestion and follow-up ids are requested, together with the resident and now.
        val commandsFlow = assessmentCreationCommands.get(
            AssessmentsCacheParams(
                selectedResidentId = selectedResidentId,
                assessmentConfigIds = (activeStandaloneAssessmentSuggestions + assessmentsFromFollowUps).map { it.id },
                now = now
            )
        )

        // Runs again for each value the cache flow emits for these parameters.
        return commandsFlow.map { result ->
            val creationCommandMap = result.value
            // An assessment with no entry in creationCommandMap is dropped. Suggestion and
            // follow-up ids both go into the cache parameters. Suggestions come first in the
            // result, then follow-ups.
            val activeAssessments = activeStandaloneAssessmentSuggestions + assessmentsFromFollowUps
            // Keeps list order and drops ids that have no command. Example: suggestions [B,C],
            // follow-ups [D] and commands for B and D give [B,D].
            val assessmentsWithCommand = activeAssessments.mapNotNull { assessment ->
                val command = creationCommandMap[assessment.id]?.let {
                    State.AssessmentConfigWithCommand(
                        assessmentConfig = assessment,
                        command = it
                    )
                } ?: return@mapNotNull null
                command
            }

            // isLoadingAssessments reflects result.isDirty. exclusiveFormActive is true as soon as
            // one assessment has a command.
            State(
                activeStandaloneAssessmentConfigWithCommands = assessmentsWithCommand,
                activeStandaloneAssessmentSuggestions = activeStandaloneAssessmentSuggestions,
                assessmentFormConfig = getAssessmentFormConfig(
                    formConfig = assessmentConfig,
                    activeStandaloneAssessmentConfigWithCommands = assessmentsWithCommand,
                    now = now,
                ),
                isLoadingAssessments = result.isDirty,
                exclusiveFormActive = assessmentsWithCommand.isNotEmpty(),
            )
        }
    }

    /**
     * Rebuilds an assessment form from one form instance. A blocked command returns before any
     * slot is read, which matters because the blocked form config has no slots.
     */
    fun getAssessmentFormFromResult(
        assessmentConfig: AssessmentConfig,
        formInstance: FormState.Match,
        formConfig: HospitalFormConfig.Assessment,
        creationCommand: AssessmentFormCreationCommand,
    ): HospitalForm.AssessmentForm {
        return when (creationCommand) {
            is AssessmentFormCreationCommand.BlockBecauseOfExistingOpen -> HospitalForm.AssessmentForm.blocked(assessmentConfig)
            // Both non-blocked commands read the slots the same way. They differ only in the
            // defaults the form config was built with.
            AssessmentFormCreationCommand.CreateEmptyAssessment,
            is AssessmentFormCreationCommand.PrefillWithPreviousAssessment -> {
                // The groups become a single RetryableError if any question's slot is in
                // RetryableError. Otherwise they become a Result holding every answer. any stops
                // at the first slot in error.
                HospitalForm.AssessmentForm(
                    assessmentConfig = assessmentConfig,
                    groups = assessmentConfig.groups.any { group ->
                        group.value.questions.any { assessmentQuestion ->
                            val slotId = getAssessmentSlotKey(group.key, assessmentQuestion.key)
                            // Slot ids must come from getAssessmentSlotKey with the same group and
                            // question keys as in getAssessmentFormConfig.
                            val slotState = formInstance.slots.assertSlotStateExists(slotId)
                            slotState is SlotState.RetryableError
                        }
                    }.let { groupHasError ->
                        if (groupHasError) {
                            GenericSlotState.RetryableError
                        } else {
                            // Date and Time questions are stored in DateTime slots, so their
                            // answers take the date or time part of the stored LocalDateTime.
                            // DictionaryMulti maps to Answer.MultiDictionary.
                            GenericSlotState.Result(
                                value = assessmentConfig.groups.mapValues { group ->
                                    HospitalForm.AssessmentForm.Group(
                                        answers = group.value.questions.mapValues { question ->
                                            val slotId = getAssessmentSlotKey(group.key, question.key)
                                            // Each answer's isFilling comes from its own slot
                                            // state. The Result's isFilling comes from the whole
                                            // instance.
                                            val answerState = formInstance.slots.assertSlotStateResult(slotId)
                                            HospitalForm.AssessmentForm.Group.AnswerState(
                                                isFilling = answerState.isFilling,
                                                answer = when (val configQuestion = question.value) {
                                                    is AssessmentConfig.AssessmentConfigQuestion.Text -> HospitalForm.AssessmentForm.Group.Answer.Text(
                                                        value = formInstance.slots.getText(slotId)
                                                    )
                                                    is AssessmentConfig.AssessmentConfigQuestion.Boolean -> HospitalForm.AssessmentForm.Group.Answer.Boolean(
                                                        value = formInstance.slots.getBoolean(slotId)
                                                    )
                                                    is AssessmentConfig.AssessmentConfigQuestion.Date -> HospitalForm.AssessmentForm.Group.Answer.Date(
                                                        value = formInstance.slots.getLocalDateTimeOrNull(slotId)?.date
                                                    )
                                                    is AssessmentConfig.AssessmentConfigQuestion.Time -> HospitalForm.AssessmentForm.Group.Answer.Time(
                                                        value = formInstance.slots.getLocalDateTimeOrNull(slotId)?.time
                                                    )
                                                    is AssessmentConfig.AssessmentConfigQuestion.DateTime -> HospitalForm.AssessmentForm.Group.Answer.DateTime(
                                                        value = formInstance.slots.getLocalDateTimeOrNull(slotId)
                                                    )
                                                    is AssessmentConfig.AssessmentConfigQuestion.Dictionary -> HospitalForm.AssessmentForm.Group.Answer.Dictionary(
                                                        value = formInstance.slots.getSingleDictionaryOrNull(slotId)
                                                    )
                                                    is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti -> HospitalForm.AssessmentForm.Group.Answer.MultiDictionary(
                                                        value = formInstance.slots.getMultiDictionary(slotId)
                                                    )
                                                    is AssessmentConfig.AssessmentConfigQuestion.Number -> HospitalForm.AssessmentForm.Group.Answer.Number(
                                                        value = formInstance.slots.getNumberOrNull(slotId)
                                                    )
                                                }
                                            )
                                        }
                                    )
                                }.toMap(),
                                isFilling = formInstance.isFilling
                            )
                        }
                    },
                    isCompleted = if (formConfig.isCompleteAssessmentEnabled) {
                        // Read only when the completion slot was added to the config.
                        formInstance.slots.getBoolean(SlotId.isCompleted)
                    } else {
                        // With completion disabled, the form has no completion value.
                        null
                    },
                    isCreationBlocked = false,
                )
            }
        }
    }

    companion object {
        /**
         * Its constant is the divisor that spreads LLM-filled slots into slot groups in
         * getAssessmentFormConfig.
         */
        object AssessmentFillingConstants {
            /**
             * Think of it as the "batch size" with which slots are filled.
             *
             * If an assessment has more than this amount of slots, it is divided into chunks.
             */
            const val MAX_ASSESSMENT_SLOTS_TO_FILL_IN_ONE_INFERENCE = 8
        }

        /**
         * A config's form id depends only on its id, so repeated calls give equal form ids.
         */
        private fun AssessmentConfig.formId(): SharedFormId = id.toAssessmentFormId()

        /**
         * Prefixes the raw id value with ASSESSMENT_PREFIX. Forms, slot-state lookups and user
         * updates all use this one id.
         */
        private fun AssessmentConfig.Id.toAssessmentFormId(): SharedFormId {
            return value.asFormId().withPrefix(FormId.ASSESSMENT_PREFIX)
        }

        /**
         * The config name doubles as the value of the "senior-care/assessment-name" focus point.
         */
        private fun AssessmentConfig.semanticName() = name

        /**
         * Returns null unless the command is a prefill, the group and question exist in the
         * previous assessment, and the stored answer is of type T. T is reified, so the as? T cast
         * really checks the answer type.
         */
        private inline fun <reified T> getPrefilledAnswer(
            creationCommand: AssessmentFormCreationCommand,
            groupId: AssessmentConfig.GroupId,
            questionId: AssessmentConfig.QuestionId,
        ): T? {
            return ((creationCommand as? AssessmentFormCreationCommand.PrefillWithPreviousAssessment)?.let {
                it.previousValue.groups[groupId]?.answers?.get(questionId)?.answer
            }) as? T
        }

        /**
         * Builds the form config for one assessment. It holds an optional completion slot plus one
         * slot per question, each with a default taken from the earlier answer, then the question
         * default, then a fallback for some types.
         */
        fun AssessmentConfig.getAssessmentFormConfig(
            formConfig: HospitalFormConfig.Assessment,
            creationCommand: AssessmentFormCreationCommand,
            now: LocalDateTime,
        ): InternalFormConfig.Form {
            // A blocked assessment gets a config with no slots and stops here, so no filling can
            // happen.
            when (creationCommand) {
                AssessmentFormCreationCommand.BlockBecauseOfExistingOpen -> return InternalFormConfig.Form(
                    prompt = "Assessment",
                    slots = emptyMap(),
                    supportsMultipleInstances = false
                )
                else -> Unit
            }
            // Counts LLM-filled question slots so that they can be assigned to consecutive groups.
            var totalQuestions = 0
            val slots = buildMap {
                // Completion slot uses NoopFillingStrategy, so it is not LLM-filled, and it
                // defaults to true. It is not counted in totalQuestions.
                if (formConfig.isCompleteAssessmentEnabled) {
                    put(
                        SlotId.isCompleted,
                        InternalFormConfig.Form.Slot(
                            prompt = "Abschliessen",
                            isRequired = false,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Boolean(
                                defaultValue = Value.Boolean(true),
                            )
                        )
                    )
                }
                // Questions are flattened across groups in map iteration order, and each becomes
                // one slot keyed by getAssessmentSlotKey.
                putAll(
                    this@getAssessmentFormConfig.groups.flatMap { groupEntry ->
                        val groupId = groupEntry.key
                        groupEntry.value.questions.map { questionEntry ->
                            val questionId = questionEntry.key
                            val question = questionEntry.value
                            // The group index is floorDiv(count, 8), taken before the increment.
                            // Questions 0–7 get group "0", and questions 8–15 get "1". Example: 19
                            // questions split 8, 8 and 3 across groups "0", "1" and "2". With the
                            // LLM disabled, nothing is counted.
                            val fillingStrategy = if (formConfig.useLlmForFilling) {
                                LLMFormFillingStrategy(
                                    taskName = "assessment-filling",
                                    overrideFormPrompt = PromptInfo(
                                        prompt = "Assessment ${this@getAssessmentFormConfig.name}",
                                        promptIdentifier = this@getAssessmentFormConfig.formId().value,
                                    ),
                                    slotGroup = SlotGroup(totalQuestions.floorDiv(AssessmentFillingConstants.MAX_ASSESSMENT_SLOTS_TO_FILL_IN_ONE_INFERENCE).toString()),
                                    useCase = "hospital/assessment-filling",
                                ).also {
                                    // Incremented after the strategy is created, so the first
                                    // question gets count 0.
                                    ++totalQuestions
                                }
                            } else {
                                // With the LLM off, slots are filled only by user input or their
                                // defaults.
                                NoopFillingStrategy
                            }
                            val slotId = getAssessmentSlotKey(groupId, questionId)
                            // Each branch takes its default from the prefilled answer, then
                            // question.default. Dictionary and Number may end up with no default,
                            // MultiDictionary falls back to an empty list, and the date and time
                            // types fall back to now.
                            slotId to when (question) {
                                is AssessmentConfig.AssessmentConfigQuestion.Boolean -> InternalFormConfig.Form.Slot(
                                    prompt = "${groupEntry.value.name} ${question.name}",
                                    isRequired = question.isRequired,
                                    fillingStrategy = fillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.Boolean(
                                        defaultValue = Value.Boolean(
                                            value = getPrefilledAnswer<HospitalForm.AssessmentForm.Group.Answer.Boolean>(creationCommand, groupId, questionId)?.value
                                                ?: question.default,
                                        )
                                    )
                                )
                                is AssessmentConfig.AssessmentConfigQuestion.Dictionary -> InternalFormConfig.Form.Slot(
                                    prompt = "${groupEntry.value.name} ${question.name}",
                                    isRequired = question.isRequired,
                                    fillingStrategy = fillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.Dictionary(
                                        options = question.options,
                                        defaultValue = (getPrefilledAnswer<HospitalForm.AssessmentForm.Group.Answer.Dictionary>(creationCommand, groupId, questionId)?.value
                                            ?: question.default)?.let {
                                            // Built only when the prefill or the default supplies
                                            // a value.
                                            Value.SingleDictionary(
                                                value = it
                                            )
                                        }
                                    )
                                )
                                is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti -> InternalFormConfig.Form.Slot(
                                    prompt = "${groupEntry.value.name} ${question.name}",
                                    isRequired = question.isRequired,
                                    fillingStrategy = fillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                        options = question.options,
                                        defaultValue = Value.MultiDictionary(
                                            value = getPrefilledAnswer<HospitalForm.AssessmentForm.Group.Answer.MultiDictionary>(creationCommand, groupId, questionId)?.value
                                                ?: question.default ?: emptyList()
                                        )
                                    )
                                )
                                is AssessmentConfig.AssessmentConfigQuestion.Number -> InternalFormConfig.Form.Slot(
                                    prompt = "${groupEntry.value.name} ${question.name}",
                                    isRequired = question.isRequired,
                                    fillingStrategy = fillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.Number(
                                        unit = UnitConfig(
                                            type = UnitConfig.UnitType.NONE,
                                            target = null,
                                        ),
                                        decimalPlaces = question.decimalPlaces,
                                        range = InternalFormConfig.Form.Slot.Config.Number.Range(
                                            from = question.range.from,
                                            to = question.range.to
                                        ),
                                        defaultValue = (getPrefilledAnswer<HospitalForm.AssessmentForm.Group.Answer.Number>(creationCommand, groupId, questionId)?.value
                                            ?: question.default)?.toDouble()?.let {
                                            // The number is converted to Double before it is
                                            // wrapped, whichever source gave it.
                                            Value.Number(
                                                value = it
                                            )
                                        }
                                    )
                                )
                                is AssessmentConfig.AssessmentConfigQuestion.Text -> InternalFormConfig.Form.Slot(
                                    prompt = "${groupEntry.value.name} ${question.name}",
                                    isRequired = question.isRequired,
                                    fillingStrategy = fillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.Text(
                                        defaultValue = Value.Text(
                                            value = getPrefilledAnswer<HospitalForm.AssessmentForm.Group.Answer.Text>(creationCommand, groupId, questionId)?.value
                                                ?: question.default
                                        )
                                    )
                                )
                                is AssessmentConfig.AssessmentConfigQuestion.Date -> InternalFormConfig.Form.Slot(
                                    prompt = "${groupEntry.value.name} ${question.name}",
                                    isRequired = question.isRequired,
                                    fillingStrategy = fillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.DateTime(
                                        defaultValue = Value.DateTime(
                                            value = (getPrefilledAnswer<HospitalForm.AssessmentForm.Group.Answer.Date>(creationCommand, groupId, questionId)?.value
                                                ?: question.default)?.atTime(0, 0)
                                                ?: now
                                        ),
                                        null
                                    )
                                )
                                is AssessmentConfig.AssessmentConfigQuestion.Time -> InternalFormConfig.Form.Slot(
                                    prompt = "${groupEntry.value.name} ${question.name}",
                                    isRequired = question.isRequired,
                                    fillingStrategy = fillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.DateTime(
                                        defaultValue = Value.DateTime(
                                            value = (getPrefilledAnswer<HospitalForm.AssessmentForm.Group.Answer.Time>(creationCommand, groupId, questionId)?.value
                                                ?: question.default)?.atDate(now.date)
                                                ?: now
                                        ),
                                        null
                                    )
                                )
                                is AssessmentConfig.AssessmentConfigQuestion.DateTime -> InternalFormConfig.Form.Slot(
                                    prompt = "${groupEntry.value.name} ${question.name}",
                                    isRequired = question.isRequired,
                                    fillingStrategy = fillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.DateTime(
                                        defaultValue = Value.DateTime(
                                            value = (getPrefilledAnswer<HospitalForm.AssessmentForm.Group.Answer.DateTime>(creationCommand, groupId, questionId)?.value
                                                ?: question.default)
                                                ?: now
                                        ),
                                        null
                                    )
                                )
                            }
                        }
                    }.toMap()
                )
            }
            // Every non-blocked assessment shares the prompt "Assessment" and allows one instance,
            // which is why readers use index 0.
            return InternalFormConfig.Form(
                prompt = "Assessment",
                slots = slots,
                supportsMultipleInstances = false
            )
        }
    }
}
