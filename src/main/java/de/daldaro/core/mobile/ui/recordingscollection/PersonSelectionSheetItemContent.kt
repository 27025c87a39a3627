/*
 * Draws one full-width search result row of the person selection sheet, picked from items by
 * index, with its image, name and the highlighted part of the name that matched the search.
 * Clicking a row first sends PersonSelected with that result's id to the event sink. It then
 * launches a coroutine in animationScope that hides the sheet and calls onDismissRequest only
 * after the hide returns. The same row object can draw any index, so items must hold every index
 * the list asks for.
 */
package de.daldaro.core.mobile.ui.recordingscollection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.skydoves.flexible.core.FlexibleSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PersonSelectionSheetItemContent(
    private val items: List<NameRecordingState.Main.SearchResult>,
    private val eventSink: (NameRecordingAction) -> Unit,
    private val animationScope: CoroutineScope,
    private val sheetState: FlexibleSheetState,
    private val onDismissRequest: () -> Unit,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws here.
        val result = items[index]

        PersonListItem(
            image = result.image,
            displayName = result.name,
            highlightRange = result.nameSearchMatch,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        eventSink(NameRecordingAction.PersonSelected(result.id))
                        // The click handler cannot suspend, so the hide runs in a coroutine after
                        // the selection has already been sent.
                        animationScope.launch {
                            hideSheetAndDismiss(sheetState, onDismissRequest)
                        }
                    },
        )
    }
}
