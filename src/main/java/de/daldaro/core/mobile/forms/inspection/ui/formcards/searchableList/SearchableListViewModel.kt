/*
 * Keeps a fixed list of items and reorders it by a text query typed by the user. Each call to
 * updateSearchQuery writes into a query flow, which is debounced and then drives search. Search
 * sorts off the main thread and publishes into a results flow. That flow is mapped into the
 * exposed UI state.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList

import androidx.lifecycle.viewModelScope
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.ViewAction
import de.daldaro.core.viewmodel.DaldaroViewModelWithParams
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class SearchableListViewModel(
    private val items: List<SearchableListItem>,
    userActionContext: UserActionContext,
) : DaldaroViewModelWithParams<List<SearchableListItem>, SearchableListState, ViewAction>(
    userActionContext,
) {
    private val sorter: SearchableListSortingMethod.Default = SearchableListSortingMethod.Default

    private val searchQuery: MutableStateFlow<String> = MutableStateFlow("")

    private val searchResults: MutableStateFlow<List<SearchableListItem>> =
        MutableStateFlow(items)

    /**
     * Holds the latest search so a newer query cancels it; otherwise an older, slower sort could
     * emit after a newer one and overwrite its results.
     */
    private var searchJob: Job? = null

    init {
        // If "abc" is typed quickly, only one search runs, 500 ms after the last keystroke; the
        // initial empty query also fires once, republishing the unsorted items.
        searchQuery.debounce(500.milliseconds)
            .onEach(::search)
            .launchIn(viewModelScope)
    }

    /**
     * The upstream flow stays active for 5 seconds after the last collector leaves, and the
     * initial value shows all items before any search completes.
     */
    override val uiState: StateFlow<SearchableListState> = searchResults.map { items ->
        SearchableListState(items)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds),
        initialValue = SearchableListState(items),
    )

    override suspend fun handleAction(action: ViewAction) {
    }

    fun updateSearchQuery(value: String) {
        searchQuery.value = value
    }

    private fun search(searchQuery: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.Default) {
            // An empty query skips sorting and restores the original order.
            val sortedItems = when {
                searchQuery.isNotEmpty() -> {
                    sorter.sort(
                        searchQuery,
                        items,
                    )
                }

                else -> items
            }

            searchResults.emit(sortedItems)
        }
    }
}
