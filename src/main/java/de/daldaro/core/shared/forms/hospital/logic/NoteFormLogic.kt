/*
 * Drives the note form, which has a single full-text slot, from configuration to finished form
 * states. state() works out once whether the note form is relevant. It bases this on the
 * exclusive-form flag, the preselection flag, the spoken text, the config switch and the user
 * filter, and emits the result both as Communication for other parts and as State. That State then
 * steers getLogicFormFilter, which forces the note form's matching result to a match or an
 * exclusion, and getNoteFormStates, which builds and validates the form from stored user values.
 * setUserState writes user edits into the text slot, and the companion strips the word Notiz,
 * colons and a patient name from the text.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.notExcludedOrIncluded
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.getFullText
import de.daldaro.core.shared.forms.hospital.datamodel.toFullTextValueOrNull
import de.daldaro.core.shared.forms.hospital.datamodel.withForm
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDateTime
import java.util.Locale

/**
 * Note form specific logic. The note form only consists of a single full text slot, so all the filtering
 * and building logic lives in here.
 */
class NoteFormLogic {

    object FormId {
        val Note = "note".asFormId()
    }

    object SlotId {
        val text = "text".asSlotId()
    }

    data class State(
        val isNote: Boolean,
        val noteFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>
    )

    data class Communication(
        val isExclusiveForm: Boolean,
        val shouldShowFallbackCareReport: Boolean
    )

    /**
     * Yields an empty map when the note form is disabled in config, otherwise a single Note entry
     * whose only slot is a full-text slot using NoopFillingStrategy.
     */
    private fun fromConfig(
        formConfig: HospitalFormConfig
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> =
        buildMap {
            if (formConfig.note.isEnabled) {
                put(
                    FormId.Note,
                    InternalFormConfig.Form(
                        "Notiz",
                        mapOf(
                            SlotId.text to InternalFormConfig.Form.Slot(
                                "Bericht",
                                fillingStrategy = NoopFillingStrategy,
                                config = InternalFormConfig.Form.Slot.Config.FullText
                            )
                        ),
                        false,
                        false
                    )
                )
            }
        }

    private fun isNoteSpeech(text: String): Boolean {
        // Lowercasing with Locale.ROOT keeps the check independent of the device locale; the
        // pattern must match the whole string, so for single-line text this is a case-insensitive
        // search, e.g. "Neue NOTIZ heute" gives true.
        return text.lowercase(Locale.ROOT).matches(".*notiz.*".toRegex())
    }

    /**
     * Sets the Note form's matching result to a single value: a match at the default focus point
     * while state.isNote holds, otherwise an exclusion.
     */
    fun getLogicFormFilter(
        state: State,
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> =
        formMatchingResults.filterForm(FormId.Note) { result ->
            result.setSingle(
                if (state.isNote) FormMatchingResult.Result.Match(defaultFocusPoint) else FormMatchingResult.Result.Exclude
            )
        }

    suspend fun setUserState(
        userState: UpdateUserState,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit
    ) {
        // Without a note form in the update there is nothing to write, so the call returns without
        // touching any slot.
        val noteForm = userState.noteForm
            ?: return
        // Binds the setter to the Note form id so the helper below only supplies slot ids.
        val setFormUserValue = setFormUserValue.withForm(FormId.Note)

        setNoteFormUserValue(noteForm, setFormUserValue)
    }

    private suspend fun setNoteFormUserValue(
        noteForm: UpdateUserState.UserNoteForm,
        setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, ExtraValue?) -> Unit
    ) {
        // A text that yields no full-text value is still passed on as null rather than skipped.
        val fieldToValue = mapOf(
            SlotId.text to noteForm.text.toFullTextValueOrNull()
        )

        for ((slotId, value) in fieldToValue) {
            setUserValue(slotId, value)
        }
    }

    /**
     * State is everything that might change externally whereas Communication is everything that we calculate internally that has to be communicated
     * to other slices
     */
    fun state(
        exclusiveFormActive: Boolean,
        formConfig: HospitalFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        initialIsNote: Boolean,
        text: String
    ): Flow<Pair<Communication, State>> {
        // Null when the user has no filter for the note form; it is handed to
        // notExcludedOrIncluded as is.
        val formFilter = userFormFilters[FormIdentifier.Note]
        // Speech recognition values
        val isNoteFormEnabledForSpeech = isNoteSpeech(text)
        // An active exclusive form always wins; otherwise preselection or the spoken word
        // suffices, e.g. exclusiveFormActive=false, initialIsNote=false and text "Notiz Zimmer 3"
        // gives true.
        val isNote = !exclusiveFormActive && (initialIsNote || isNoteFormEnabledForSpeech)
        // The config switch and the user filter can still veto, and only this combined value
        // reaches Communication and State.
        val isNoteFormRelevant = formConfig.note.isEnabled && isNote.notExcludedOrIncluded(formFilter)
        // Emits exactly one pair and completes; isExclusiveForm and shouldShowFallbackCareReport
        // are always opposites.
        return flowOf(
            Communication(
                isExclusiveForm = isNoteFormRelevant,
                shouldShowFallbackCareReport = !isNoteFormRelevant
            ) to
                State(
                    isNote = isNoteFormRelevant,
                    noteFormConfig = fromConfig(formConfig)
                )
        )
    }

    fun getNoteFormStates(
        formConfig: HospitalFormConfig,
        initialIsNote: Boolean,
        state: State, // config
        extraState: Map<de.daldaro.core.shared.forms.FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>, // user values
        selectedPatient: Patient?,
        defaultFocusPoint: FocusPoint,
        now: LocalDateTime
    ): List<HospitalFormAI.HospitalFormState> = if (state.isNote) {
        // Precondition: when state.isNote is true, extraState must hold the Note form with an
        // instance at index 0, otherwise getValue throws NoSuchElementException.
        val extraValue = extraState.getValue(FormId.Note).getValue(0)
        val form = buildNoteFormFromFormInstance(extraValue, selectedPatient)
        // Validation receives the selected patient's id, or null without a patient, plus the
        // supplied time.
        val validation = form.validate(formConfig, selectedPatient?.id, now)
        // Only one note instance is built, so it gets index 0 and is never marked as filling; it
        // counts as preselected only when initialIsNote was set.
        listOf(
            HospitalFormAI.HospitalFormState(
                value = form,
                validation = validation,
                isFilling = false,
                index = 0,
                focusPoint = defaultFocusPoint,
                isPreselected = initialIsNote
            )
        )
    } else {
        emptyList()
    }

    companion object {
        fun buildNoteFormFromFormInstance(
            extraState: UserStateManagement.FormState<ExtraValue>,
            selectedPatient: Patient?
        ): HospitalForm.NoteForm {
            // The form receives the cleaned text, not the raw slot content.
            val text = extraState.slots.getFullText(SlotId.text)

            return HospitalForm.NoteForm(
                text = cleanNoteText(text, selectedPatient)
            )
        }

        /**
         * Cleans in two stages: first the word Notiz and every colon go, then, with a patient, one
         * name variant. Example with salutation Herr and last name Y: "Notiz: Herr Y hat gegessen"
         * becomes "Herr Y hat gegessen", then "hat gegessen", then "Hat gegessen".
         */
        internal fun cleanNoteText(text: String, patient: Patient?): String {
            fun removeResidentName(
                s: String,
                patient: Patient
            ): String {
                // Variants run from longest to shortest so a salutation plus both names is removed
                // whole; trying the last name first would leave the salutation and first name
                // behind. Without a salutation only two variants exist.
                val nameVariants = buildList {
                    patient.salutation?.let { salutation ->
                        add(
                            "$salutation " +
                                "${patient.firstName} " +
                                patient.lastName
                        )
                        add("$salutation ${patient.lastName}")
                    }
                    add("${patient.firstName} ${patient.lastName}")
                    add(patient.lastName)
                }

                var result = s
                for (nameVariant in nameVariants) {
                    // Matching is case-sensitive; the first variant found has all its occurrences
                    // removed, and the break stops later variants from being tried.
                    if (result.contains(nameVariant)) {
                        result = result.replace(nameVariant, "").trim()

                        // Guards the access to result[0]; when the name was the whole text the
                        // result stays empty.
                        if (result.isNotEmpty()) {
                            // Capitalize the first letter of the result in case it was previously
                            // a middle of a sentence.
                            result = run {
                                val capitalizedFirstCharacter =
                                    if (result[0].isLowerCase()) {
                                        result[0].titlecase()
                                    } else {
                                        result[0].toString()
                                    }
                                capitalizedFirstCharacter + result.substring(1)
                            }
                        }
                        break
                    }
                }

                return result
            }

            // " Notiz" is removed before "Notiz" so a space in front of the word goes with it; all
            // three replacements are case-sensitive and remove every occurrence.
            val cleaned = text.replace(" Notiz", "")
                .replace("Notiz", "")
                .replace(":", "")
                .trim()
            // Without a patient only the word Notiz and colons are stripped.
            return if (patient != null) removeResidentName(cleaned, patient) else cleaned
        }
    }
}
