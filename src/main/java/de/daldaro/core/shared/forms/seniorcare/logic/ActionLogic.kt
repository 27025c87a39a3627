/*
 * Decides whether an utterance is a simple intent and, only in that case, sets up a one-slot
 * dictionary form for it. `state` checks the text against the configured pattern and returns a
 * Communication and State pair. That State then drives `actionFormConfig`, `getActionFormStates`
 * and `getLogicFormFilter`, so all three agree on whether the form exists. `getActionFormStates`
 * assumes the form result holds this form whenever the flag is set. `setUserState` does not read
 * State; it writes a user-chosen intent into the slot through a callback.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.seniorcare.getFormMatchAtIndexOrThrow
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.isGermanVariant

import kotlinx.datetime.LocalDateTime

class ActionLogic {
    object FormId {
        val SimpleIntentSpeech = ("simpleIntentSpeech").asFormId()
    }

    /**
     * isSimpleIntentSpeech requires the feature to be enabled and the text to match.
     * canBeSimpleIntentSpeech also holds for empty text, so enabled with "" gives canBe true even
     * when the pattern rejects "". simpleIntentOptions is the configured option map, passed
     * through unchanged.
     */
    data class State(
        val isSimpleIntentSpeech: Boolean,
        val canBeSimpleIntentSpeech: Boolean,
        val simpleIntentOptions: Map<String, SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption>,
        val actionFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
    )

    data class Communication(
        val isExclusiveForm: Boolean,
        val hasMatched: Boolean,
    )

    fun state(
        text: String,
        formConfig: SeniorCareFormConfig,
        actionPrompts: PromptConfiguration.Action,
        language: Language,
        @Suppress("UNUSED_PARAMETER") userFormFilter: Map<FormIdentifier, UserFormFilter>,
    ): Pair<Communication, State> {
        /**
         * The && short-circuits, so the pattern is only evaluated when the simple intent feature
         * is enabled.
         */
        val isSimpleIntentSpeech = formConfig.action.simpleIntent.isEnabled &&
            isSimpleIntentSpeech(text, actionPrompts)
        val intentOpts = formConfig.action.simpleIntent.intentOptions

        /**
         * Both flags take the same value, so a simple intent is reported as exclusive and as
         * matched at once, and neither otherwise.
         */
        val communication = Communication(
            isSimpleIntentSpeech,
            isSimpleIntentSpeech,
        )
        /**
         * The actionFormConfig call takes the same flag as State, so the form is only configured
         * when State says it is a simple intent.
         */
        return Pair(
            communication,
            State(
                isSimpleIntentSpeech,
                formConfig.action.simpleIntent.isEnabled &&
                    (text.isEmpty() || isSimpleIntentSpeech),
                intentOpts,
                actionFormConfig(isSimpleIntentSpeech, intentOpts, actionPrompts, language),
            ),
        )
    }

    companion object {
        private val ACTION_SIMPLE_INTENT_SLOT_ID = ("intent").asSlotId()
    }

    private fun isSimpleIntentSpeech(
        promptText: String,
        actionPrompt: PromptConfiguration.Action,
    ): Boolean {
        return actionPrompt.simpleIntentPattern.matches(promptText)
    }

    /**
     * Returns a map with at most one entry. It holds the SimpleIntentSpeech form when the flag is
     * true and is empty otherwise.
     */
    private fun actionFormConfig(
        isSimpleIntentSpeech: Boolean,
        simpleIntentOptions: Map<String, SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption>,
        actionPrompt: PromptConfiguration.Action,
        language: Language,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        val actionForms = buildMap {
            if (isSimpleIntentSpeech) {
                put(
                    FormId.SimpleIntentSpeech,
                    InternalFormConfig.Form(
                        prompt = actionPrompt.formPrompt,
                        slots = mapOf(
                            ACTION_SIMPLE_INTENT_SLOT_ID to InternalFormConfig.Form.Slot(
                                prompt = actionPrompt.simpleIntentSlotPrompt,
                                fillingStrategy = when {
                                    language.isGermanVariant() -> SimilarityFillingStrategy
                                    language == Language.FR -> NoopFillingStrategy
                                    else -> LLMFormFillingStrategy(
                                        "llm-form-filling",
                                        slotGroup = slotGroup(FormId.SimpleIntentSpeech),
                                        useCase = "senior-care/simple-intent-speech",
                                    )
                                },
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
        }
        return actionForms
    }

    fun getActionFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: SeniorCareFormConfig,
        actionState: State,
        @Suppress("UNUSED_PARAMETER") extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedResidentId: String?,
        defaultFocusPoint: FocusPoint,
        now: LocalDateTime,
    ): List<SeniorCareFormAI.SeniorCareFormState> {
        return buildList {
            // Only adds a state when the flag is set, so the result has either zero or one entry.
            if (actionState.isSimpleIntentSpeech) {
                // getValue throws if the form is missing from the result, and the match at index 0
                // must exist, so actionFormConfig must have registered the form under the same
                // flag.
                val match = (formAIState.forms.getValue(FormId.SimpleIntentSpeech)).getFormMatchAtIndexOrThrow(
                    0,
                )
                val form = SeniorCareForm.ActionSimpleIntentForm(
                    match.slots.getSingleDictionaryOrNull(ACTION_SIMPLE_INTENT_SLOT_ID),
                )
                val formState = match.isFilling
                val validation = form.validate(formConfig, selectedResidentId, now)
                // The state is built with index 0 to match the single form match read above, uses
                // the default focus point, and passes false as the last argument.
                add(
                    SeniorCareFormAI.SeniorCareFormState(
                        form,
                        validation,
                        formState,
                        0,
                        defaultFocusPoint,
                        false,
                    ),
                )
            }
        }
    }

    /**
     * Only uses setFormUserValue; setExtraUserValue is never called here.
     */
    suspend fun setUserState(
        userState: UpdateUserState,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.FormId, SlotId, Value?) -> Unit,
        setExtraUserValue: suspend (de.daldaro.core.shared.forms.FormId, SlotId, ExtraValue?) -> Unit,
    ) {
        val updateActionForm = userState.actionForm
        when (updateActionForm) {
            // With no action form update, no callback is invoked.
            null -> {}
            is UpdateUserState.UserActionForm -> {
                when (updateActionForm.action) {
                    is UpdateUserState.UserActionForm.ActionUpdate.SimpleIntent -> {
                        // The intent is converted with toDictionaryValueOrNull, and whatever that
                        // yields, null included, is passed to the callback for the intent slot of
                        // the SimpleIntentSpeech form.
                        setFormUserValue(
                            FormId.SimpleIntentSpeech,
                            ACTION_SIMPLE_INTENT_SLOT_ID,
                            updateActionForm.action.intent.toDictionaryValueOrNull(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces the SimpleIntentSpeech results with one result: a Match at the default focus point
     * when the State flag is set, otherwise Exclude. Entries for other forms in the map are not
     * passed to this lambda.
     */
    fun getLogicFormFilter(
        state: State,
        results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        return results
            .filterForm(FormId.SimpleIntentSpeech) {
                it.setSingle(
                    if (state.isSimpleIntentSpeech) {
                        FormMatchingResult.Result.Match(defaultFocusPoint)
                    } else {
                        FormMatchingResult.Result.Exclude
                    },
                )
            }
    }
}
