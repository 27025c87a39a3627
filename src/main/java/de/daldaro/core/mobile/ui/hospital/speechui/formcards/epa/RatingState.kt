/*
 * Repeats AnswerState's three states as a distinct type, so the two cannot be mixed.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa

sealed interface RatingState {
    data object Empty : RatingState

    data class Choosing(val previous: String? = null) : RatingState

    data class Selected(val value: String) : RatingState
}
