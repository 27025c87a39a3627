/*
 * Models an answer as nothing chosen, choosing with an optional earlier value, or a selected
 * string.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa

sealed interface AnswerState {
    data object Empty : AnswerState

    data class Choosing(val previous: String? = null) : AnswerState

    data class Selected(val value: String) : AnswerState
}
