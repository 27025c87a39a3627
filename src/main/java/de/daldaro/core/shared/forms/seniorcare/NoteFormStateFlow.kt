/*
 * Derives the note-form flow from a consistent state, forwarding only the note part of the prompt
 * configuration and the context's note flag to noteLogic.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow

internal suspend fun SeniorCareFormAI.observeNoteState(
    span: Span,
    exclusiveFormActive: Boolean,
    state: SeniorCareFormAI.ConsistentState,
    userFormFilters: Map<FormIdentifier, UserFormFilter>,
): Flow<Pair<NoteFormLogic.Communication, NoteFormLogic.State>> {
    // Requires formConfig and text to be non-null; each !! throws a NullPointerException
    // otherwise.
    return noteLogic.state(
        exclusiveFormActive,
        state.formConfig!!,
        userFormFilters,
        state.context.isNote,
        state.text!!,
        state.promptConfiguration.note,
    )
}
