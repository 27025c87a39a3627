/*
 * Renders a picker list of item–label pairs with a search field that narrows the rows by substring
 * match on their labels. Typed text is stored in query state, passed through debouncedValue and
 * trimmed, then fed to a remembered filter. The filtered list decides what is drawn: lazy rows
 * with dividers between them, an empty-state block when a non-blank query matches nothing, and in
 * every case the caller's footer. Search is active only when the threshold is non-null and the
 * list reaches it; otherwise the query is forced empty, so the full list shows.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.picker_search_empty_hint
import de.daldaro.core.mobile.generated.resources.picker_search_no_results
import de.daldaro.core.mobile.generated.resources.picker_search_placeholder
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroListItem
import de.daldaro.core.mobile.ui.searchbar.DaldaroSearchField
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.MagnifierSlash
import de.daldaro.core.mobile.util.debouncedValue

import kotlin.time.Duration.Companion.milliseconds

/**
 * With this value a 7-entry list gets a search field and a 6-entry list does not; the 4-entry
 * preview therefore renders without one.
 */
internal const val DefaultPickerSearchThreshold = 7

/**
 * Список з плоским `List<Pair<O, String>>` – `first` передається в [rowContent], `second`
 * – її пошуковий ключ. Над списком видно [DaldaroSearchField] лише, коли
 * [threshold] не-`null` і `list.size >= threshold`; тоді фільтрує з 300 ms дебаунсом проти кожного
 * пошукового ключа.
 *
 * @param divider показується між рядками, не після останньої; `null` – без роздільника.
 */
@Composable
fun <O> SearchablePickerList(
    list: List<Pair<O, String>>,
    threshold: Int?,
    placeholder: UiText? = null,
    divider: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    footer: @Composable () -> Unit = {},
    rowContent: @Composable (item: O, label: String) -> Unit,
) {
    // Holds the raw, untrimmed text of the search field across recompositions; only the field's
    // onQueryChange writes to it.
    val query = remember { mutableStateOf("") }
    // A null threshold disables search entirely, regardless of list size.
    val thresholdReached =
        threshold != null && list.size >= threshold
    // The raw query goes through debouncedValue with an empty start value and a 300 ms duration,
    // then trim, so "  Apo " becomes "Apo" before filtering.
    val debouncedQuery =
        debouncedValue(query.value, "", 300.milliseconds)
            .trim()
            .let { if (thresholdReached) it else "" } // Below the threshold the list is never filtered
    // Keyed on both list and debouncedQuery, so the filter reruns only when the source list or the
    // settled query changes, not on every keystroke.
    val filteredItems =
        remember(list, debouncedQuery) {
            if (debouncedQuery.isBlank()) {
                list
            } else {
                // String.contains defaults to a case-sensitive match, so "Apo" keeps "Apotheke"
                // but "apo" drops it.
                list.filter { (_, label) -> label.contains(debouncedQuery) }
            }
        }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The field appears only under the same condition that lets debouncedQuery be non-empty,
        // so a hidden field can never leave the list filtered.
        if (thresholdReached) {
            DaldaroSearchField(
                query = query.value,
                onQueryChange = { query.value = it },
                modifier =
                    Modifier.fillMaxWidth().padding(
                        horizontal = Space.S20,
                        vertical = Space.S16,
                    ),
                placeholder = placeholder ?: DefaultSearchPlaceholder,
            )
        }

        if (filteredItems.isNotEmpty()) {
            // A non-filling weight lets the list shrink to its content yet never take more than
            // the Column's leftover height, so the footer below stays in view.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false).fillMaxWidth(),
            ) {
                // Each pair is destructured into the caller's item and its label; rows are
                // addressed by index, which the divider check relies on.
                itemsIndexed(filteredItems) { index, (item, label) ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        rowContent(item, label)
                        // Divider only between rows, not after the last one
                        val isLast =
                            index ==
                                filteredItems.lastIndex
                        // With four rows lastIndex is 3, so dividers follow rows 0, 1 and 2 only.
                        if (!isLast && divider != null) {
                            divider()
                        }
                    }
                }
            }
        } else if (debouncedQuery.isNotBlank()) {
            // The query filtered out every row
            EmptyState(modifier = Modifier.weight(1f, fill = false))
        }
        // Drawn after the list or empty state in every branch, including an empty list with a
        // blank query, where it is the only content below the field.
        footer()
    }
}

@Preview
@Composable
private fun SearchablePickerListPreview() =
    AppTheme {
        SearchablePickerList(
            list = listOf("Offizieller Anlaufpunkt", "Kinderarzt im Ort", "Apotheke", "Pflegedienst").map { it to it },
            threshold = DefaultPickerSearchThreshold,
            placeholder = null,
            divider = { HorizontalDivider() },
        ) { _, label -> DaldaroListItem(label = { TitleSmall(label) }, isTop = false, isBottom = false, onClick = {}) }
    }

/** Порожній стан, коли запит відфільтрував усі рядки. */
@Composable
private fun EmptyState(modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Space.S40,
                    vertical = Space.S32,
                ),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.S12),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A 48-size circle on the surface-container colour frames a 32-size icon; the icon has
            // no content description, so accessibility services skip it.
            Box(
                modifier =
                    Modifier
                        .size(Size.S48)
                        .background(MaterialTheme.daldaroColors.surfaceContainer, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = DaldaroIcons.MagnifierSlash,
                    contentDescription = null,
                    modifier = Modifier.size(Size.S32),
                    tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                )
            }
            // The emphasized title and the lower-emphasis hint are both centred to match the
            // centred icon above.
            TitleSmallEmphasized(
                Res.string.picker_search_no_results.toUiText(),
                textAlign = TextAlign.Center,
            )
            TitleSmall(
                Res.string.picker_search_empty_hint.toUiText(),
                color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Used by the search field whenever the caller passes no placeholder.
 */
private val DefaultSearchPlaceholder: Resource = Res.string.picker_search_placeholder.toUiText()
