/*
 * Shows the update-process screen: a lazy list of process task groups and a top bar of filter
 * buttons, both built from the same ProcessTaskData. User input only goes out through onAction, so
 * the caller handles details, retry, cancel and filter changes and supplies new data. The list
 * uses a custom LazyListState that stays scrolled to the very top until the user drags, and pins
 * itself again once it comes to rest exactly at the top. The filter bar keeps its own selected
 * filter.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses

import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_all
import de.daldaro.core.mobile.generated.resources.settings_cancelled
import de.daldaro.core.mobile.generated.resources.settings_completed
import de.daldaro.core.mobile.generated.resources.settings_failed
import de.daldaro.core.mobile.generated.resources.settings_pending
import de.daldaro.core.mobile.generated.resources.settings_running
import de.daldaro.core.mobile.settings.components.FilterButton
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskGroupItem
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessFilterType
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.listGroupItemShape
import de.daldaro.core.mobile.ui.utils.plus

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Renders every group in a LazyColumn driven by the pinned list state; the caller's padding is
 * combined with Space.s16 on each side.
 */
@Composable
fun UpdateProcessesContent(
    data: ProcessTaskData,
    onAction: (UpdateProcessesAction) -> Unit,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
) {
    // While pinned, this state forces the list back to item 0, so groups added above the first
    // visible one do not push the view down.
    val state = rememberPinnedListState()

    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values + PaddingValues(Space.s16),
    ) {
        addGroupItems(
            data = data,
            onAction = onAction,
        )
    }
}

/**
 * Adds one animated item per group and a 1 dp spacer between neighbouring items.
 */
private fun LazyListScope.addGroupItems(
    data: ProcessTaskData,
    onAction: (UpdateProcessesAction) -> Unit,
) {
    // The index parameter is unused; it is there only so the function matches itemsIndexed's key
    // signature. Group names must be unique, because LazyColumn rejects duplicate keys.
    fun groupKey(
        index: Int,
        item: ProcessTaskGroup,
    ) = item.name

    itemsIndexed(
        items = data.groups,
        key = ::groupKey,
    ) { index, group ->
        val shape = listGroupItemShape(index, data.groups.size)

        // Name keys let a group keep its identity when the list is reordered, so it slides to its
        // new place over 600 ms instead of being rebuilt.
        val itemModifier = Modifier.animateItem(placementSpec = tween(durationMillis = 600))
        // A tap on the group asks for its details by name; retry and cancel pass on whatever value
        // the item reports for the task.
        ProcessTaskGroupItem(
            group = group,
            onClick = { onAction(UpdateProcessesAction.ShowGroupDetails(group.name)) },
            onRetry = { onAction(UpdateProcessesAction.RetryTask(it)) },
            onCancel = { onAction(UpdateProcessesAction.CancelTask(it)) },
            modifier = itemModifier,
            shape = shape,
        )
        // With three groups, spacers follow indices 0 and 1 only, so no gap is left after the last
        // item.
        if (index < data.groups.lastIndex) {
            Spacer(Modifier.size(1.dp))
        }
    }
}

/**
 * Preview with the two sample groups and every count set to zero.
 */
@Composable
private fun UpdateProcessesContentPreview() {
    AppTheme {
        val data =
            ProcessTaskData(
                groups =
                    listOf(
                        ProcessTaskData.ProcessTaskGroup1,
                        ProcessTaskData.ProcessTaskGroup2,
                    ),
                allCount = 0,
                completedCount = 0,
                cancelledCount = 0,
                failedCount = 0,
                runningCount = 0,
                pendingCount = 0,
            )
        UpdateProcessesContent(data, onAction = {})
    }
}

/**
 * Shows one filter button per status, each labelled with its count from data.
 */
@Composable
fun UpdateProcessesTopBarContent(
    data: ProcessTaskData,
    onAction: (UpdateProcessesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The selection is local and survives recreation through rememberSaveable. It starts at All
    // and never reads the filter back from data.
    val state = rememberSaveable { mutableStateOf<ProcessFilterType>(ProcessFilterType.All) }

    FlowRow(
        modifier =
            modifier
                .padding(horizontal = Space.s16)
                .padding(top = Space.s4, bottom = Space.s12),
        horizontalArrangement = Arrangement.spacedBy(Space.s8),
        verticalArrangement = Arrangement.spacedBy(Space.s4),
    ) {
        // Each button first marks itself as selected, then sends its view action. The label is the
        // string resource formatted with the matching count.
        FilterButton(
            text = Res.string.settings_all.toUiText(data.allCount).resolve(),
            onClick = {
                state.value = ProcessFilterType.All
                onAction(UpdateProcessesAction.ViewAll)
            },
            selected = state.value == ProcessFilterType.All,
        )
        FilterButton(
            text = Res.string.settings_completed.toUiText(data.completedCount).resolve(),
            onClick = {
                state.value = ProcessFilterType.Completed
                onAction(UpdateProcessesAction.ViewCompleted)
            },
            selected = state.value == ProcessFilterType.Completed,
        )
        FilterButton(
            text = Res.string.settings_cancelled.toUiText(data.cancelledCount).resolve(),
            onClick = {
                state.value = ProcessFilterType.Cancelled
                onAction(UpdateProcessesAction.ViewCancelled)
            },
            selected = state.value == ProcessFilterType.Cancelled,
        )
        FilterButton(
            text = Res.string.settings_failed.toUiText(data.failedCount).resolve(),
            onClick = {
                state.value = ProcessFilterType.Failed
                onAction(UpdateProcessesAction.ViewFailed)
            },
            selected = state.value == ProcessFilterType.Failed,
        )
        FilterButton(
            text = Res.string.settings_running.toUiText(data.runningCount).resolve(),
            onClick = {
                state.value = ProcessFilterType.Running
                onAction(UpdateProcessesAction.ViewRunning)
            },
            selected = state.value == ProcessFilterType.Running,
        )
        FilterButton(
            text = Res.string.settings_pending.toUiText(data.pendingCount).resolve(),
            onClick = {
                state.value = ProcessFilterType.Pending
                onAction(UpdateProcessesAction.ViewPending)
            },
            selected = state.value == ProcessFilterType.Pending,
        )
    }
}

@Composable
private fun UpdateProcessesTopBarContentPreview() {
    AppTheme {
        val data =
            ProcessTaskData(
                groups =
                    listOf(
                        ProcessTaskData.ProcessTaskGroup1,
                        ProcessTaskData.ProcessTaskGroup2,
                    ),
                allCount = 0,
                completedCount = 0,
                cancelledCount = 0,
                failedCount = 0,
                runningCount = 0,
                pendingCount = 0,
            )
        UpdateProcessesTopBarContent(data, onAction = {})
    }
}

/**
 * Wraps rememberLazyListState with a pin flag that keeps the list at its top while set.
 */
@Composable
private fun rememberPinnedListState(): LazyListState {
    val state = rememberLazyListState()

    // Plain remember, so the flag goes back to pinned whenever this state is created anew.
    val isPinnedToTop = remember { mutableStateOf(true) }

    // Raus aus dem Pin-Modus, sobald der User scrollt.
    LaunchedEffect(Unit) {
        // Only the start of a user drag clears the pin. Scrolls requested from code do not clear
        // it.
        state.interactionSource.interactions.collect { interaction ->
            if (interaction is DragInteraction.Start) {
                isPinnedToTop.value = false
            }
        }
    }

    // Wenn wir exakt ganz oben sind und nicht scrollen: Pin aktiv.
    LaunchedEffect(Unit) {
        snapshotFlow {
            // True only when no scroll is running and the first item sits at offset 0.
            // distinctUntilChanged and filter then re-pin once each time this turns true.
            !state.isScrollInProgress &&
                state.firstVisibleItemIndex == 0 &&
                state.firstVisibleItemScrollOffset == 0
        }.distinctUntilChanged()
            .filter { it }
            .collect { isPinnedToTop.value = true }
    }

    // Obersten Zustand halten, solange gepinnt.
    if (isPinnedToTop.value) {
        // Runs during composition on every recomposition while pinned. The request is applied at
        // the next layout and holds index 0, offset 0, even if items were inserted in front.
        state.requestScrollToItem(0)
    }

    return state
}
