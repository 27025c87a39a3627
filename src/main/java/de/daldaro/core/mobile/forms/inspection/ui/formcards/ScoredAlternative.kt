/*
 * Pairs an alternative's id and display name with a float score.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

data class ScoredAlternative(val id: String, val name: String, val score: Float)
