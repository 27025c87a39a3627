/*
 * Shows a task group in a full-height modal bottom sheet: the group name as a title, then each
 * task as a ProcessTaskItem on a surface-colored background. The retry and cancel callbacks are
 * handed unchanged to every item. Closing the sheet by swipe or scrim tap only calls onDismiss, so
 * the caller has to stop composing it.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleMedium
import de.daldaro.core.mobile.ui.utils.listGroupItemShape

/**
 * Displays details about a task group.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GroupDetailsBottomSheet(
    group: ProcessTaskGroup,
    onRetryTask: (String) -> Unit,
    onCancelTask: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full expansion and has no
    // half-height resting state.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Without a drag handle, the status bar inset plus 16 of top padding keeps the sheet's top
    // edge clear of the system bar.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier =
            Modifier
                .statusBarsPadding()
                .padding(top = Space.s16),
        sheetState = state,
        containerColor = MaterialTheme.daldaroColors.surfaceContainer,
        contentColor = MaterialTheme.daldaroColors.onSurface,
        scrimColor = MaterialTheme.daldaroColors.inverseSurface.copy(alpha = 0.32f),
        dragHandle = null,
    ) {
        Column(
            modifier =
                Modifier.fillMaxWidth().padding(Space.s16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleMedium(
                group.name,
                modifier = Modifier.padding(bottom = Space.s16),
            )
            // The task list is lazy, so only visible tasks are composed; long groups scroll inside
            // the sheet below the fixed title.
            LazyColumn {
                // The item's background shape comes from its index and the task count, which lets
                // the rows render as one grouped block.
                itemsIndexed(group.tasks) { index, task ->
                    ProcessTaskItem(
                        task,
                        onRetryTask,
                        onCancelTask,
                        Modifier.background(
                            MaterialTheme.daldaroColors.surface,
                            shape = listGroupItemShape(index, group.tasks.size),
                        ),
                    )
                    // A 1 dp gap separates neighbouring rows but does not follow the last one. For
                    // example, with 3 tasks lastIndex is 2, so gaps appear only after rows 0 and
                    // 1.
                    if (index < group.tasks.lastIndex) {
                        Spacer(Modifier.size(1.dp))
                    }
                }
            }
        }
    }
}
