/*
 * Pairs an identifier with the description text that searching ranks against.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList

data class SearchableListItem(
    val id: String,
    val description: String,
)
