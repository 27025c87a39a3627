/*
 * Holds the ordered search results as the list's ViewState.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList

import de.daldaro.core.viewmodel.ViewState

data class SearchableListState(
    val searchResults: List<SearchableListItem>,
) : ViewState
