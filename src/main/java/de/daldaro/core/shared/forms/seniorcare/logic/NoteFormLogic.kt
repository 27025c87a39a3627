/*
 * Decides whether the current input is a note and supplies the note form's config, matching
 * override, validated form state and user-state writes. state() combines the exclusive-form flag,
 * the initial note flag, a pattern test on the lowercased text, the note config and the user's
 * form filter into one Communication/State pair emitted as a single-element Flow. That State is
 * then the shared input for getLogicFormFilter, which forces the note form to Match or Exclude,
 * and for getNoteFormStates, which reads the form AI's Match for the note form. setUserState runs
 * separately and writes user-provided note text and visibility through the caller's callbacks.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getBooleanOrNull
import de.daldaro.core.shared.forms.notExcludedOrIncluded
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.getNote
import de.daldaro.core.shared.forms.seniorcare.datamodel.toNoteValueOrNull
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDateTime
import java.util.Locale

class NoteFormLogic {

    /**
     * In state() both fields receive the same hasMatched value, so a matched note is always
     * reported as exclusive.
     */
    data class Communication(
        val isExclusiveForm: Boolean,
        val hasMatched: Boolean,
    )

    /**
     * isNote carries the final hasMatched result from state(), not the raw speech or initial flag,
     * so config and user filters are already applied.
     */
    data class State(
        val isNote: Boolean,
        val noteFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
    )

    object FormId {
        val Note: de.daldaro.core.shared.forms.FormId = "note".asFormId()
    }

    object SlotId {
        val text: de.daldaro.core.shared.forms.SlotId = "text".asSlotId()
        val public: de.daldaro.core.shared.forms.SlotId = "public".asSlotId()
    }

    /**
     * Returns an empty map when notes are disabled; otherwise a single note form whose text slot
     * is always present.
     */
    private fun fromConfig(formConfig: SeniorCareFormConfig, notePrompts: PromptConfiguration.Note): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        return buildMap {
            if (formConfig.note.isEnabled) {
                put(
                    FormId.Note,
                    InternalFormConfig.Form(
                        prompt = notePrompts.formPrompt,
                        slots = buildMap {
                            put(
                                SlotId.text,
                                InternalFormConfig.Form.Slot(
                                    prompt = notePrompts.textSlotPrompt,
                                    fillingStrategy = NoopFillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.Note,
                                ),
                            )
                            // The visibility slot exists only when public notes are enabled, and
                            // it defaults to Value.Boolean(true), so notes start as public.
                            if (formConfig.note.isPublicNotesEnabled) {
                                put(
                                    SlotId.public,
                                    InternalFormConfig.Form.Slot(
                                        prompt = notePrompts.visibilitySlotPrompt,
                                        fillingStrategy = NoopFillingStrategy,
                                        config = InternalFormConfig.Form.Slot.Config.Boolean(
                                            defaultValue = Value.Boolean(true),
                                        )
                                    )
                                )
                            }
                        },
                        false,
                        false,
                    ),
                )
            }
        }
    }

    private fun isNoteSpeech(text: String, notePrompts: PromptConfiguration.Note): Boolean {
        // Lowercasing with Locale.ROOT keeps the pattern test independent of the device locale;
        // for example, "I" becomes "i" even under Turkish rules.
        val preparedText = text.lowercase(Locale.ROOT)
        return notePrompts.formPattern.matches(preparedText)
    }

    suspend fun setUserState(
        userState: UpdateUserState,
        setFormUserValue: suspend (formId: de.daldaro.core.shared.forms.FormId, slotId: de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraValue: suspend (formId: de.daldaro.core.shared.forms.FormId, slotId: de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        // A null noteForm writes nothing. withForm binds FormId.Note, so the extension below only
        // has to pass slot ids.
        userState.noteForm?.let { noteForm ->
            noteForm.setNoteFormUserValue(
                setFormUserValue = setFormUserValue.withForm(formId = FormId.Note),
                setExtraValue = setExtraValue.withForm(formId = FormId.Note),
            )
        }
    }

    fun state(
        exclusiveFormActive: Boolean,
        formConfig: SeniorCareFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        initialIsNote: Boolean,
        text: String,
        notePrompts: PromptConfiguration.Note,
    ): Flow<Pair<Communication, State>> {
        // Null when the user has no filter entry for the note form.
        val userFormFilter = userFormFilters[FormIdentifier.Note]
        val isNoteSpeech: Boolean = isNoteSpeech(text, notePrompts)
        // An active exclusive form always blocks notes. Otherwise either flag is enough; with
        // initialIsNote false and speech matching the pattern, isNote is true.
        val isNote: Boolean = (
            !exclusiveFormActive
                && (
                    initialIsNote
                        || isNoteSpeech
                )
            )
        // Even a detected note counts only if notes are enabled and notExcludedOrIncluded accepts
        // it under the note form's user filter.
        val hasMatched: Boolean = formConfig.note.isEnabled && isNote.notExcludedOrIncluded(userFormFilter)
        // noteFormConfig is built whether or not a match happened, so it is empty only when notes
        // are disabled in the config.
        return flowOf(
            Pair(
                first = Communication(
                    isExclusiveForm = hasMatched,
                    hasMatched = hasMatched,
                ),
                second = State(
                    isNote = hasMatched,
                    noteFormConfig = fromConfig(formConfig, notePrompts),
                )
            )
        )
    }

    fun getNoteFormStates(
        formConfig: SeniorCareFormConfig,
        initialIsNote: Boolean,
        state: State,
        formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>,
        selectedResident: Resident?,
        defaultFocusPoint: FocusPoint,
        now: LocalDateTime,
    ): List<SeniorCareFormAI.SeniorCareFormState> {
        return if (state.isNote) {
            // Throws if the form AI result has no note entry or an empty list. Only the first
            // instance is read, which matches the extra-state index 0 below.
            val formState = formAIState.forms.getValue(FormId.Note).first().state
            // Any state other than Match raises IllegalStateException, which names the expected
            // and the actual state. Callers must only set isNote when the form AI matched the note
            // form.
            val match = formState as? FormState.Match
                ?: error("Expected type ${FormState.Match::class.simpleName} but was $formState")
            val form = SeniorCareForm.NoteForm.fromFormInstance(
                formInstance = match,
                extraState = extraState.getValue(FormId.Note).getValue(0),
                config = formConfig.note,
            )
            // selectedResident may be null, so validate receives a null resident id when no
            // resident is selected.
            val validation = form.validate(
                config = formConfig,
                selectedResidentId = selectedResident?.id,
                now = now,
            )
            listOf(
                SeniorCareFormAI.SeniorCareFormState(
                    form,
                    validation,
                    false,
                    0,
                    defaultFocusPoint,
                    initialIsNote,
                )
            )
        } else {
            // When no note was matched, no note form state is produced.
            emptyList()
        }
    }

    fun getLogicFormFilter(
        state: State,
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // Only the note form's entry is rewritten, and setSingle replaces its previous results
        // with exactly one result built from State.isNote.
        return formMatchingResults.filterForm(
            formId = FormId.Note,
            filterFn = { previous ->
                previous.setSingle(
                    result = if (state.isNote) {
                        // A matched note is pinned to the caller's default focus point.
                        FormMatchingResult.Result.Match(focusPoint = defaultFocusPoint)
                    } else {
                        // Without a match, the note form is excluded, so it cannot win matching
                        // elsewhere.
                        FormMatchingResult.Result.Exclude
                    }
                )
            }
        )
    }

    private suspend fun UpdateUserState.UserNoteForm.setNoteFormUserValue(
        setFormUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        setExtraValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit,
    ) {
        // The text goes into extra state rather than form values; a null text, or one that
        // toNoteValueOrNull rejects, is passed on as null.
        setExtraValue(
            SlotId.text,
            text?.toNoteValueOrNull(),
        )
        // Visibility is written as a form value through the same callback even when the public
        // slot was not configured.
        setFormUserValue(
            SlotId.public,
            isPublic.toBooleanValueOrNull(),
        )
    }

    companion object {
        /**
         * Builds the domain note from two sources: the text comes from extra state, and visibility
         * comes from the matched form's slots.
         */
        fun SeniorCareForm.NoteForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            extraState: UserStateManagement.FormState<ExtraValue>,
            config: SeniorCareFormConfig.Note,
        ): SeniorCareForm.NoteForm {
            return SeniorCareForm.NoteForm(
                text = extraState.slots.getNote(name = SlotId.text),
                // Notes are public unless the slot says otherwise, and never when public notes are disabled.
                isPublic = if (config.isPublicNotesEnabled) {
                    // An unset visibility slot falls back to true, so a note with no explicit
                    // choice is public.
                    formInstance.slots.getBooleanOrNull(name = SlotId.public) ?: true
                } else false
            )
        }
    }
}
