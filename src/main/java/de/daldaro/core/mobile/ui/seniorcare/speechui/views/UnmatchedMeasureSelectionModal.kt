/*
 * Shows a full-window dialog where the user searches a list of measures, ticks any number of them
 * and confirms the choice. AllMeasuresModal supplies the dialog window and a tap-to-dismiss
 * backdrop. AllMeasuresModalContent owns all the state: the query, the chosen measure ids, and a
 * map recording whether each choice was made while a search was active. Each row comes from
 * MeasureItem, and each tap on a row updates the set and the map together. The done button hands
 * the chosen measures and the map to onDone, and a 500 ms debounce reports finished queries to
 * onSearchUse.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_unmatched_measure_adhoc_label
import de.daldaro.core.mobile.generated.resources.speech_ui_unmatched_measure_all_measures
import de.daldaro.core.mobile.generated.resources.speech_ui_unmatched_measure_done_button
import de.daldaro.core.mobile.generated.resources.speech_ui_unmatched_measure_empty_search
import de.daldaro.core.mobile.generated.resources.speech_ui_unmatched_measure_no_results
import de.daldaro.core.mobile.generated.resources.speech_ui_unmatched_measure_no_time_label
import de.daldaro.core.mobile.generated.resources.speech_ui_unmatched_measure_search_placeholder
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.LargeIconButton
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.searchbar.DaldaroSearchField
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.typography.TitleMediumEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Add
import de.daldaro.core.mobile.ui.voizeicons.Check
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.mobile.ui.voizeicons.MagnifierSlash
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig

/**
 * Top-level label constants shared by the composables below; DoneButtonLabel is internal so other
 * files in the module can reuse it.
 */
private val AllTitleLabel = Res.string.speech_ui_unmatched_measure_all_measures.toUiText()
internal val DoneButtonLabel = Res.string.speech_ui_unmatched_measure_done_button.toUiText()
private val SearchPlaceholderLabel = Res.string.speech_ui_unmatched_measure_search_placeholder.toUiText()
private val EmptySearchLabel = Res.string.speech_ui_unmatched_measure_empty_search.toUiText()
private val NoResultsLabel = Res.string.speech_ui_unmatched_measure_no_results.toUiText()
private val AdHocLabel = Res.string.speech_ui_unmatched_measure_adhoc_label.toUiText()
private val NoTimeLabel = Res.string.speech_ui_unmatched_measure_no_time_label.toUiText()

/**
 * onDone receives the selected measures in allMeasures order plus a map from measureId to whether
 * that measure was picked while the query was non-blank; onSearchUse is optional and only called
 * for non-blank queries.
 */
@Composable
fun AllMeasuresModal(
    allMeasures: List<MeasureConfig>,
    onClose: () -> Unit,
    onDone: (List<MeasureConfig>, Map<String, Boolean>) -> Unit,
    onSearchUse: ((query: String, itemsOnScreen: Int, totalItems: Int) -> Unit)? = null,
) {
    // usePlatformDefaultWidth = false lets the content span the whole window width instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Fills the window minus the status bar and keyboard insets, and bottom-aligns the content
        // so it sits above the keyboard when the search field is focused.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .imePadding(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Transparent scrim that closes the modal on an outside tap
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .pointerInput(onClose) {
                        // The gesture detector is keyed on onClose, so it restarts with a new
                        // callback if the caller passes a different lambda.
                        detectTapGestures { onClose() }
                    },
            )

            // Declared after the scrim, so it is drawn on top of it; the padding leaves a margin
            // of scrim visible around the sheet.
            AllMeasuresModalContent(
                allMeasures = allMeasures,
                onClose = onClose,
                onDone = onDone,
                onSearchUse = onSearchUse,
                modifier = Modifier.padding(
                    start = Space.s12,
                    top = Space.s16,
                    end = Space.s12,
                    bottom = Space.s8
                ),
            )
        }
    }
}

@Composable
private fun AllMeasuresModalContent(
    allMeasures: List<MeasureConfig>,
    onClose: () -> Unit,
    onDone: (List<MeasureConfig>, Map<String, Boolean>) -> Unit,
    onSearchUse: ((query: String, itemsOnScreen: Int, totalItems: Int) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Plain remember, so the query and selection are lost if this composable leaves the
    // composition or the activity is recreated.
    var searchQuery by remember { mutableStateOf("") }
    // Holds measureIds, not MeasureConfig objects, so membership checks stay valid when
    // allMeasures is replaced with new instances.
    var selectedMeasures by remember { mutableStateOf(setOf<String>()) }
    // Keys always mirror selectedMeasures, because both are updated together in the row click
    // handler; a value of true means a non-blank query was active when that measure was picked.
    var measuresSelectedWithSearch by remember { mutableStateOf(mapOf<String, Boolean>()) }

    // Matching is a case-sensitive substring test on title or description, so "Bath" matches
    // "Bathing" but not "bathing"; a blank or whitespace-only query returns the full list
    // unchanged.
    val filteredMeasures = remember(searchQuery, allMeasures) {
        if (searchQuery.isBlank()) allMeasures
        else allMeasures.filter { measure ->
            measure.measureTitle.contains(searchQuery) ||
                    measure.measureDescription.contains(searchQuery)
        }
    }

    // Keyed on searchQuery, so each keystroke cancels the pending coroutine; only a query left
    // unchanged for 500 ms is reported, e.g. typing "Ba" then "Bat" within half a second reports
    // just "Bat".
    LaunchedEffect(searchQuery) {
        if (searchQuery.isBlank()) return@LaunchedEffect
        delay(500)
        onSearchUse?.invoke(searchQuery, filteredMeasures.size, allMeasures.size)
    }

    // fillMaxHeight gives the column a bounded height, which the weight(1f) on the list or empty
    // state needs to push the done button to the bottom.
    DaldaroSurface(
        modifier = modifier.fillMaxHeight(),
        shape = RoundedCornerShape(Size.s20),
        color = MaterialTheme.daldaroColors.surface,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Space.s20, top = Space.s12, end = Space.s8, bottom = Space.s12),
                horizontalArrangement = Arrangement.spacedBy(Space.s16),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title all remaining width so the close button stays at the
                // end of the row.
                TitleMediumEmphasized(
                    text = AllTitleLabel,
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                )

                // Uses the same onClose as the backdrop tap and the dialog dismiss request, so no
                // selection is reported on any of these paths.
                LargeIconButton(
                    onClick = onClose,
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(
                        contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    ),
                    modifier = Modifier.daldaroTestTag("unmatched_measure_close_button"),
                ) {
                    Icon(
                        imageVector = DaldaroIcons.Close,
                        contentDescription = null,
                    )
                }
            }


            // Every edit updates searchQuery, which recomputes filteredMeasures and restarts the
            // debounce effect above.
            DaldaroSearchField(
                query = searchQuery,
                onQueryChange = { searchQuery = it },
                modifier = Modifier
                    .padding(start = Space.s20, end = Space.s12, bottom = Space.s16)
                    .daldaroTestTag("unmatched_measure_search_field"),
                placeholder = SearchPlaceholderLabel,
            )

            HorizontalDivider(color = MaterialTheme.daldaroColors.outlineVariant)

            // Also reached when allMeasures itself is empty, so the no-results message shows even
            // without a query, as in both previews.
            if (filteredMeasures.isEmpty()) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = 52.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Space.s12),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(Size.s48)
                                .background(MaterialTheme.daldaroColors.surfaceContainer, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = DaldaroIcons.MagnifierSlash,
                                contentDescription = null,
                                modifier = Modifier.size(Size.s32),
                                tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                            )
                        }
                        TitleSmallEmphasized(
                            text = NoResultsLabel,
                            textAlign = TextAlign.Center,
                        )
                        TitleSmall(
                            text = EmptySearchLabel,
                            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            } else {
                // weight(1f) makes the list take the space between the search field and the done
                // button and scroll within it.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                ) {
                    // measureId is the item key, so ids must be unique within the filtered list;
                    // lazy lists reject duplicate keys.
                    itemsIndexed(
                        items = filteredMeasures,
                        key = { _, measure -> measure.measureId },
                    ) { index, measure ->
                        val isSelected = measure.measureId in selectedMeasures
                        // Captured when the row is composed; the click lambda uses this value to
                        // tag the selection as made during a search or not.
                        val wasSearched = searchQuery.isNotBlank()

                        MeasureItem(
                            config = measure,
                            selected = isSelected,
                            onClick = {
                                selectedMeasures = if (isSelected) {
                                    // Deselecting removes the id from both collections. Example:
                                    // pick A with no query gives {A=false}; search and pick B
                                    // gives {A=false, B=true}; deselect A leaves {B=true}.
                                    measuresSelectedWithSearch =
                                        measuresSelectedWithSearch - measure.measureId
                                    selectedMeasures - measure.measureId
                                } else {
                                    // Re-selecting an id after removing it overwrites its flag
                                    // with the current search state.
                                    measuresSelectedWithSearch =
                                        measuresSelectedWithSearch + (measure.measureId to wasSearched)
                                    selectedMeasures + measure.measureId
                                }
                            },
                            modifier = Modifier
                                .daldaroTestTag("unmatched_measure_item_${measure.measureId}"),
                        )
                        // Draws dividers only between rows; with three items, rows 0 and 1 get one
                        // and the last row does not.
                        if (index < filteredMeasures.size - 1) {
                            HorizontalDivider(color = MaterialTheme.daldaroColors.outlineVariant)
                        }
                    }
                }
            }

            // Filters allMeasures rather than filteredMeasures, so measures picked before the
            // query narrowed the list are still returned, in their original order. The map is
            // passed as a fresh copy via toMap. This button does not call onClose; closing is left
            // to the caller.
            DaldaroSurface(
                onClick = {
                    val selectedList = allMeasures.filter { it.measureId in selectedMeasures }
                    onDone(selectedList, measuresSelectedWithSearch.toMap())
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Space.s20)
                    .daldaroTestTag("unmatched_measure_done_button"),
                shape = RoundedCornerShape(Space.s12),
                color = MaterialTheme.daldaroColors.primaryAccent,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Space.s16),
                    contentAlignment = Alignment.Center,
                ) {
                    TitleSmallEmphasized(
                        text = DoneButtonLabel,
                        color = MaterialTheme.daldaroColors.onPrimaryAccent,
                    )
                }
            }
        }
    }
}

/**
 * Both previews pass an empty list, so each renders the no-results state rather than a populated
 * list.
 */
@Composable
@Preview
private fun AllMeasuresModalPreview() {
    AppTheme {
        AllMeasuresModal(
            allMeasures = emptyList(),
            onClose = {},
            onDone = { _, _ -> },
        )
    }
}

@Composable
@Preview
private fun AllMeasuresModalEmptyPreview() {
    AppTheme {
        AllMeasuresModal(
            allMeasures = emptyList(),
            onClose = {},
            onDone = { _, _ -> },
        )
    }
}

// region MeasureItem

@Composable
private fun MeasureItem(
    config: MeasureConfig,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is clickable; toggling is done by the caller's onClick, as this composable
    // holds no state of its own.
    DaldaroSurface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.daldaroColors.surface,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Space.s20, vertical = Space.s16),
            horizontalArrangement = Arrangement.spacedBy(Space.s12),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                LabelLarge(text = config.measureTitle.toUiText())
                BodyMedium(
                    text = when {
                        // Ad-hoc takes precedence, so an ad-hoc measure without a time still shows
                        // AdHocLabel; only non-ad-hoc measures lacking a time show NoTimeLabel,
                        // and the rest show the time part of dateTime.
                        config.isAdHoc -> AdHocLabel
                        !config.hasTime -> NoTimeLabel
                        else -> config.dateTime.time.toUiText()
                    },
                    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                )
            }

            // Background, icon and tint all switch on selected: a check on the primary accent when
            // chosen, a plus on the secondary accent container otherwise.
            Box(
                modifier = Modifier
                    .size(Size.s40)
                    .background(
                        if (selected) MaterialTheme.daldaroColors.primaryAccent else MaterialTheme.daldaroColors.secondaryAccentContainer,
                        CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = if (selected) DaldaroIcons.Check else DaldaroIcons.Add,
                    contentDescription = null,
                    modifier = Modifier.size(Size.s24),
                    tint = if (selected) MaterialTheme.daldaroColors.onPrimaryAccent else MaterialTheme.daldaroColors.onSecondaryAccentContainer,
                )
            }
        }
    }
}

// endregion
