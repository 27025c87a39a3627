/*
 * Shows a modal where the user searches a list and picks one entry. While the items are null it
 * shows a spinner. Otherwise it gets a view model for that list from Koin and reads its UI state.
 * It hands that state to a search bar with a results list. Each keystroke goes to the view model's
 * `updateSearchQuery` and scrolls the results back to the top. Tapping a result sends the item's
 * id through `onQueryChanged`, then closes the modal. The result whose id equals the current
 * `query` is shown in bold.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.ListEmpty
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.loadingindicator.DaldaroSpinningLoadingIndicator
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.voizeicons.Magnifier
import de.daldaro.core.mobile.util.daldaroTestTag

import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel
import org.koin.viewmodel.defaultExtras

/**
 * Preview of the content alone with two fixed results and no-op callbacks, so no view model or
 * Koin scope is needed to render it.
 */
@Preview()
@Composable
fun CatalogModalPreview() {
    AppTheme {
        SearchableListModalContent(
            state = SearchableListState(
                searchResults = listOf(
                    SearchableListItem("113757", "Vinoforte"),
                    SearchableListItem("113574", "Kartoffelraspel"),
                )
            ),
            query = "",
            onQueryChanged = {},
            onDismiss = {},
            onQueryChangedViewModel = {}
        )
    }
}

/**
 * Entry point. `items` being null means the list is still loading. `query` is the currently
 * selected id and is used only to highlight a result. `onQueryChanged` receives the picked item's
 * id, not the search text.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun SearchableListModal(
    title: String,
    items: List<SearchableListItem>?,
    onQueryChanged: (query: String) -> Unit,
    query: String?,
    onDismiss: () -> Unit
) {
    BaseModal(
        onClose = onDismiss,
        title = title,
        contentPadding = PaddingValues(vertical = Space.S40),
    ) {
        // A null list shows only the loading indicator. Any list, including an empty one, builds
        // the searchable content.
        when (items) {
            null -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    DaldaroSpinningLoadingIndicator()
                }
            }

            else -> {
                // Taken from the composition so the view model is resolved in the Koin scope
                // active around this modal.
                val koinScope: Scope = currentKoinScope()
                // The view model is keyed by its items, so a different list gets its own instance
                val viewModelKey = (SearchableListViewModel::class.qualifiedName
                    ?: SearchableListViewModel::class.simpleName
                    ?: "Unknown") + "_" + items
                // Remembered per list so the same parameter lambda is reused across
                // recompositions. `parametersOf(items)` supplies the list to the view model when
                // Koin creates it.
                val parameters = remember(items) {
                    { parametersOf(items) }
                }
                // Throws if composed where no `ViewModelStoreOwner` is provided, since the view
                // model has no store to live in.
                val viewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Looks up the view model in the owner's store under `viewModelKey`. It creates
                // one with `parameters` only when none is stored under that key. As a result,
                // recompositions with the same list reuse one instance and its search state.
                val viewModel = resolveViewModel(
                    SearchableListViewModel::class,
                    viewModelStoreOwner.viewModelStore,
                    viewModelKey,
                    defaultExtras(viewModelStoreOwner),
                    null,
                    koinScope,
                    parameters
                )
                // Collection pauses while the lifecycle is below STARTED. `.value` reads the
                // latest `SearchableListState` for this composition.
                val state = viewModel.uiState.collectAsStateWithLifecycle().value
                // Keeps one function reference per view model instance so the content receives a
                // stable callback.
                val onQueryChangedViewModel = remember(viewModel) {
                    viewModel::updateSearchQuery
                }
                SearchableListModalContent(
                    state = state,
                    query = query,
                    onQueryChanged = onQueryChanged,
                    onDismiss = onDismiss,
                    onQueryChangedViewModel = onQueryChangedViewModel
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchableListModalContent(
    state: SearchableListState,
    query: String?,
    onQueryChanged: (query: String) -> Unit,
    onDismiss: () -> Unit,
    onQueryChangedViewModel: (query: String) -> Unit
) {

    // Used to hide the keyboard when the IME Done action is pressed.
    val focusManager = LocalFocusManager.current
    // The typed search text is local and always starts empty when the content enters composition.
    // It is not filled from `query`, which holds a selected id rather than search text.
    var text by remember {
        mutableStateOf("")
    }
    // Held here so that each text change can jump the results back to the first item.
    val listState = rememberLazyListState()

    val colors = SearchBarDefaults.colors(
        containerColor = MaterialTheme.daldaroColors.surface
    )

    // Always expanded and ignores expansion changes, so the results area is shown for the whole
    // time the modal is open.
    SearchBar(
        inputField = {
            OutlinedTextField(
                value = text,
                onValueChange = {
                    text = it
                    onQueryChangedViewModel(it)
                    listState.requestScrollToItem(0)
                },
                placeholder = {
                    Text(text = "Suchen")
                },
                trailingIcon = {
                    Icon(imageVector = DaldaroIcons.Magnifier, contentDescription = null)
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                shape = MaterialTheme.shapes.small,
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedBorderColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    focusedBorderColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    unfocusedContainerColor = MaterialTheme.daldaroColors.surface,
                    focusedContainerColor = MaterialTheme.daldaroColors.surface,
                ),
                modifier = Modifier
                    .daldaroTestTag("catalog-modal-search-input")
                    .focusable(true)
            )
        },
        expanded = true,
        colors = colors,
        onExpandedChange = {},
    ) {
        // With no results the empty message is shown above the list, and the `LazyColumn` below is
        // still composed with zero items.
        if (state.searchResults.isEmpty()) {
            ListEmpty(
                title = "Keine Ergebnisse gefunden",
                icon = DaldaroIcons.Magnifier
            )
        }
        LazyColumn(
            state = listState,
        ) {
            // The highlight compares `item.id` with `query`. A null `query` matches no item, so no
            // result is bold.
            items(state.searchResults) { item ->
                ListItem(
                    headlineContent = {
                        Text(
                            text = item.description,
                            fontWeight = if (item.id == query) FontWeight.Bold else FontWeight.Normal,
                        )
                    },
                    modifier = Modifier.clickable {
                        // The id is reported before the modal is dismissed, so the caller has the
                        // selection before `onDismiss` runs.
                        onQueryChanged(item.id)
                        onDismiss()
                    },
                )
            }
        }
    }
}
