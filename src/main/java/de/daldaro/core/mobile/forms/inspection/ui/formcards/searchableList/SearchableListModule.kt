/*
 * Registers a Koin factory that builds a new SearchableListViewModel per request, from
 * caller-supplied items plus one dependency resolved by get().
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList

import org.koin.core.module.Module
import org.koin.dsl.module

fun searchableListModule(): Module {
    return module {
        factory<SearchableListViewModel> { (listItems: List<SearchableListItem>) ->
            SearchableListViewModel(
                listItems,
                get(),
            )
        }
    }
}
