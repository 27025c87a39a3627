/*
 * Sorts a spoken text into a simple-intent action, an assessment trigger or the default case, and
 * decides which internal action forms the form AI is given for it. state() is called first, and
 * the State it returns is passed to the other methods. getLogicFormFilter forces the two action
 * forms to match or be excluded. getActionFormStates turns the AI result into a hospital form
 * state, and matchAndSetActiveAssessment stores the selected assessment id. That id lives in a
 * state flow kept across calls, is exposed through speechMatchedAssessmentIdsFlow, and is cleared
 * by reset().
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.ContextualClassifierFillingStrategy
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.modelinference.focuspoint.FocusPoint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

/**
 * One instance keeps the speech-matched assessment ids between rounds, so the same instance must
 * serve every round of a session.
 */
class ActionLogic {

    /**
     * Keys of the two internal forms: actionFormConfig registers them, getLogicFormFilter forces
     * them, and the result lookups read them.
     */
    object FormId {
        val SimpleIntentSpeech = ("simpleIntentSpeech").asFormId()
        val AssessmentSelectorSpeech = ("assessmentSelectorSpeech").asFormId()
    }

    /**
     * Snapshot of one round's classification; actionFormConfig only holds the forms whose flag is
     * true.
     */
    data class State(
        val isSimpleIntentSpeech: Boolean,
        val isAssessmentTrigger: Boolean,
        val canBeSimpleIntentSpeech: Boolean,
        val simpleIntentOptions: Map<String, HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption>,
        val actionFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
    )

    /**
     * Only one Communication variant is chosen per round, with SimpleIntent taking precedence over
     * AssessmentMatching.
     */
    sealed class Communication {
        data object SimpleIntent : Communication()
        data object AssessmentMatching : Communication()
        data object Default : Communication()

        /**
         * Only the default case falls back to the care report.
         */
        val shouldShowFallbackCareReport: Boolean
            get() = this is Default
        /**
         * The two action variants are exclusive, unlike Default.
         */
        val isExclusiveForm: Boolean
            get() = this is SimpleIntent || this is AssessmentMatching
    }

    /**
     * A non-empty list blocks new assessment triggers in state() and new selections in
     * matchAndSetActiveAssessment until it is reset.
     */
    private val speechMatchedAssessmentIds = MutableStateFlow<List<AssessmentConfig.Id>>(emptyList())
    val speechMatchedAssessmentIdsFlow: Flow<List<AssessmentConfig.Id>> = speechMatchedAssessmentIds

    /**
     * Classifies the text against the config and returns the communication mode together with the
     * per-round State.
     */
    fun state(text: String, formConfig: HospitalFormConfig, userFormFilter: Map<FormIdentifier, UserFormFilter>): Pair<Communication, State> {
        val isSimpleIntentSpeech =
            formConfig.action.simpleIntent.isEnabled && isSimpleIntentSpeech(text)

        // Requires no simple intent, no assessment already matched from speech, standalone
        // matching enabled (a null assessment config counts as disabled) and a text like "starte
        // X".
        val isAssessmentTrigger = !isSimpleIntentSpeech &&
            !hasSpeechMatchedAssessments &&
            formConfig.assessment?.isStandaloneMatchingEnabled == true &&
            isAssessmentTriggerSpeech(text)

        val simpleIntentOptions =
            formConfig.action.simpleIntent.intentOptions

        // The order of the branches sets the priority; a text cannot satisfy both flags anyway,
        // because isAssessmentTrigger already requires !isSimpleIntentSpeech.
        val communication = when {
            isSimpleIntentSpeech -> Communication.SimpleIntent
            isAssessmentTrigger -> Communication.AssessmentMatching
            else -> Communication.Default
        }

        // With simple intents enabled, canBeSimpleIntentSpeech is true for empty text or for
        // "öffne Akte", and false for "starte Test".
        val state = State(
            isSimpleIntentSpeech = isSimpleIntentSpeech,
            isAssessmentTrigger = isAssessmentTrigger,
            canBeSimpleIntentSpeech = formConfig.action.simpleIntent.isEnabled && (text.isEmpty() || isSimpleIntentSpeech),
            simpleIntentOptions = simpleIntentOptions,
            actionFormConfig = actionFormConfig(
                isSimpleIntentSpeech = isSimpleIntentSpeech,
                isAssessmentTrigger = isAssessmentTrigger,
                formConfig = formConfig,
                simpleIntentOptions = simpleIntentOptions,
            ),
        )
        return communication to state
    }

    /**
     * Yields at most one entry, the simple intent form; for any other classification the list is
     * empty.
     */
    fun getActionFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig,
        actionState: State,
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedResidentId: String?,
        defaultFocusPoint: FocusPoint,
        now: LocalDateTime,
    ): List<HospitalFormAI.HospitalFormState> = buildList {
        // Handle simple intent form
        if (actionState.isSimpleIntentSpeech) {
            // getValue throws if the form is missing, which is avoided because actionFormConfig
            // registered this form whenever isSimpleIntentSpeech is true.
            val intentFormMatch = formAIState.forms.getValue(FormId.SimpleIntentSpeech)
                .getFormMatchAtIndexOrThrow(0)
            // The intent is null while the slot has no dictionary value yet.
            val action = HospitalForm.ActionSimpleIntentForm(
                intent = intentFormMatch.slots.getSingleDictionaryOrNull(
                    ACTION_SIMPLE_INTENT_SLOT_ID,
                ),
            )

            add(
                HospitalFormAI.HospitalFormState(
                    value = action,
                    validation = action.validate(
                        config = formConfig,
                        selectedPatientId = selectedResidentId,
                        now = now,
                    ),
                    isFilling = intentFormMatch.isFilling,
                    index = 0,
                    focusPoint = defaultFocusPoint,
                    isPreselected = false,
                ),
            )
        }
    }

    /**
     * Synchronous read of the held ids, without collecting the flow.
     */
    val currentSpeechMatchedAssessmentIds: List<AssessmentConfig.Id>
        get() = speechMatchedAssessmentIds.value

    /**
     * Read by state() and matchAndSetActiveAssessment to avoid a second selection.
     */
    val hasSpeechMatchedAssessments
        get() = speechMatchedAssessmentIds.value.isNotEmpty()

    /**
     * Replaces the AI's own decision for the two action forms: each becomes a Match at the default
     * focus point when its State flag is set, and Exclude otherwise.
     */
    fun getLogicFormFilter(
        state: State,
        results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        return results
            .filterForm(FormId.SimpleIntentSpeech) { result ->
                result.setSingle(if (state.isSimpleIntentSpeech) FormMatchingResult.Result.Match(defaultFocusPoint) else FormMatchingResult.Result.Exclude)
            }
            .filterForm(FormId.AssessmentSelectorSpeech) { result ->
                result.setSingle(if (state.isAssessmentTrigger) FormMatchingResult.Result.Match(defaultFocusPoint) else FormMatchingResult.Result.Exclude)
            }
    }

    /**
     * Returns a change key when the active assessment selection changes or is still being filled,
     * and null when nothing changed.
     */
    fun matchAndSetActiveAssessment(actionState: State, formAIState: FormAI.ConsistentResult<*>, hasInitialAssessments: Boolean): String? {
        if (!actionState.isAssessmentTrigger) {
            // Ids matched earlier are kept while the speech is no trigger.
            if (hasSpeechMatchedAssessments) return null
            // Reset only on the next round.
            val isNextRound = speechMatchedAssessmentIds.setNextRoundState(emptyList())
            return if (isNextRound) CHANGE_KEY_ASSESSMENT_SELECTOR else null
        }

        // A selection only happens when there are no initial assessments and none has been matched
        // from speech yet.
        if (!hasInitialAssessments && !hasSpeechMatchedAssessments) {
            // The form is absent when there were no assessment options, because actionFormConfig
            // then skips it.
            if (!formAIState.forms.containsKey(FormId.AssessmentSelectorSpeech)) return null

            val formState = formAIState.forms.getValue(FormId.AssessmentSelectorSpeech)
                .getFormMatchAtIndexOrThrow(0)
            // While the slot is still being filled nothing is stored; only the filling key is
            // reported.
            if (formState.isFilling) return CHANGE_KEY_ASSESSMENT_SELECTOR_FILLING

            // Without a selected dictionary value there is nothing to store.
            val assessmentId = formState.slots.getSingleDictionaryOrNull(
                ASSESSMENT_SELECTOR_SLOT_ID,
            ) ?: return null

            // Stores the single chosen id; the selector key is reported only when
            // setNextRoundState signals a new round.
            val isNextRound = speechMatchedAssessmentIds.setNextRoundState(
                listOf(AssessmentConfig.Id(assessmentId)),
            )

            return if (isNextRound) CHANGE_KEY_ASSESSMENT_SELECTOR else null
        }

        // Trigger speech while assessments are already present changes nothing.
        return null
    }

    /**
     * Pushes a user-chosen action back into the form slot through the supplied callback.
     */
    suspend fun setUserState(
        userState: UpdateUserState,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.FormId, SlotId, Value?) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.FormId, SlotId, ExtraValue) -> Unit,
    ) {
        // Does nothing when either the action form or its action is null.
        userState.actionForm?.action?.let {
            when (it) {
                is UpdateUserState.UserActionForm.ActionUpdate.SimpleIntent -> {
                    // The intent is written as a dictionary value, or null if it cannot be
                    // converted.
                    setFormUserValue(
                        FormId.SimpleIntentSpeech,
                        ACTION_SIMPLE_INTENT_SLOT_ID,
                        it.intent.toDictionaryValueOrNull(),
                    )
                }
            }
        }
    }

    /**
     * Clears the matched ids, which lets the next "starte" speech trigger assessment matching
     * again.
     */
    fun reset() {
        speechMatchedAssessmentIds.value = emptyList()
    }

    /**
     * The whole text must match, ignoring case: an optional "dokumentiere" prefix (comma
     * optional), a listed verb, then a space and anything. "Öffne Pflegeplan" matches; a bare
     * "öffne" does not, because the space is required.
     */
    private fun isSimpleIntentSpeech(text: String): Boolean =
        Regex("(dokumentiere[,]? )?(aktion|[öo]ffne[nt]?|zeig[e]?|navigiere|geh[e]? zu|erstell[e]?|beende|(unter|ab)?br[ie]ch[e]?|schalt[e]?|setz[e]?|favorit(en)?|druck[e]?) .*", RegexOption.IGNORE_CASE).matches(text)

    /**
     * "Starte Test" and "dokumentiere, starte Test" match; "starte" alone does not.
     */
    private fun isAssessmentTriggerSpeech(text: String): Boolean =
        Regex("(dokumentiere[,]? )?starte .*", RegexOption.IGNORE_CASE).matches(text)

    /**
     * Registers only the forms for the detected case, so later result lookups depend on the same
     * State flags.
     */
    private fun actionFormConfig(
        isSimpleIntentSpeech: Boolean,
        isAssessmentTrigger: Boolean,
        formConfig: HospitalFormConfig,
        simpleIntentOptions: Map<String, HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption>,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        // When both flags are false the map is empty and no action form is offered.
        return buildMap<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
            if (isSimpleIntentSpeech) {
                put(
                    FormId.SimpleIntentSpeech,
                    InternalFormConfig.Form(
                        prompt = ACTION_SIMPLE_INTENT_FORM_PROMPT,
                        slots = mapOf(
                            ACTION_SIMPLE_INTENT_SLOT_ID to InternalFormConfig.Form.Slot(
                                prompt = ACTION_SIMPLE_INTENT_SLOT_PROMPT,
                                fillingStrategy = SimilarityFillingStrategy,
                                config = InternalFormConfig.Form.Slot.Config.Dictionary(
                                    options = simpleIntentOptions.mapValues { it.value.intent },
                                ),
                            ),
                        ),
                        false,
                        false,
                    ),
                )
            }

            if (isAssessmentTrigger) {
                // Maps assessment id to its display name; a missing assessment config yields an
                // empty map.
                val assessmentOptions = formConfig.assessment?.assessmentConfigs
                    ?.associate { it.id.value to it.name }.orEmpty()

                // With no options the selector form is skipped, so matchAndSetActiveAssessment
                // returns null for lack of the form.
                if (assessmentOptions.isNotEmpty()) {
                    put(
                        FormId.AssessmentSelectorSpeech,
                        InternalFormConfig.Form(
                            prompt = ASSESSMENT_SELECTOR_FORM_PROMPT,
                            slots = mapOf(
                                ASSESSMENT_SELECTOR_SLOT_ID to InternalFormConfig.Form.Slot(
                                    prompt = ASSESSMENT_SELECTOR_SLOT_PROMPT,
                                    config = InternalFormConfig.Form.Slot.Config.Dictionary(
                                        options = assessmentOptions,
                                    ),
                                    fillingStrategy = ContextualClassifierFillingStrategy(
                                        priorities = assessmentOptions.keys.associateWith { 0 },
                                    ),
                                ),
                            ),
                            false,
                            false,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Slot ids and prompts of the internal forms, plus the change keys returned by
     * matchAndSetActiveAssessment.
     */
    companion object {

        private val ACTION_SIMPLE_INTENT_SLOT_ID = ("intent").asSlotId()
        private const val ACTION_SIMPLE_INTENT_FORM_PROMPT = "Aktion"
        private const val ACTION_SIMPLE_INTENT_SLOT_PROMPT = "Absicht"
        private val ASSESSMENT_SELECTOR_SLOT_ID = ("assessmentId").asSlotId()
        private const val ASSESSMENT_SELECTOR_FORM_PROMPT = "Assessment starten"
        private const val ASSESSMENT_SELECTOR_SLOT_PROMPT = "Assessment"
        private const val CHANGE_KEY_ASSESSMENT_SELECTOR = "active-assessment-selector"
        private const val CHANGE_KEY_ASSESSMENT_SELECTOR_FILLING = "active-assessment-selector-filling"
    }
}
