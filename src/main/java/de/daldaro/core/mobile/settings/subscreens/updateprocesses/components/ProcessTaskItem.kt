/*
 * Renders one background process task as a settings list row, with its details, an error box and
 * action buttons on the left and a status icon on the right. ProcessTaskItem reads every value
 * from a ProcessTask and holds no state of its own. It reports button clicks upward only as the
 * task's name, through onRetry and onCancel. The private ProcessTaskError draws the error box and
 * keeps the only local state, an expanded flag that flips on click and drives a chevron rotation
 * and an animated message. Private previews pass mock tasks through AppTheme so each status can be
 * viewed.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_process_attempts_count
import de.daldaro.core.mobile.generated.resources.settings_process_completed_at
import de.daldaro.core.mobile.generated.resources.settings_process_created_at
import de.daldaro.core.mobile.generated.resources.settings_process_retry_in
import de.daldaro.core.mobile.settings.components.CancelledIcon
import de.daldaro.core.mobile.settings.components.CompletedIcon
import de.daldaro.core.mobile.settings.components.PendingIcon
import de.daldaro.core.mobile.settings.components.RunningIcon
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTask
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxType
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.BodySmallEmphasized
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown

/**
 * When task.error is set, shows attempt and retry lines, otherwise the completed-at line; the
 * created-at line, the priority chip and any enabled buttons always follow. Retry and cancel hand
 * over task.name, so the receiver has to identify tasks by name.
 */
@Composable
fun ProcessTaskItem(
    task: ProcessTask,
    onRetry: (String) -> Unit,
    onCancel: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // SpaceBetween together with the weighted column pushes the status icon to the trailing
        // edge.
        Row(
            modifier = Modifier
                .padding(horizontal = Space.S16, vertical = Space.S12)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the status icon keep its own width while this column takes the rest
            // of the row.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(Space.S4),
                horizontalAlignment = Alignment.Start,
            ) {
                // Resolved up front and used only by the created-at line further down.
                val createdAt = task.createdAt.resolve()
                LabelLarge(task.name)
                // The error box and the attempt lines below come from two separate null checks on
                // task.error, so both show or both hide. orEmpty turns a missing exceptionMessage
                // into an empty string because ProcessTaskError takes a non-null one.
                task.error?.let {
                    ProcessTaskError(
                        error = it.message,
                        exceptionMessage = it.exceptionMessage.orEmpty(),
                    )
                }
                task.error?.let {
                    // The attempt number and retryAfter fill the placeholders of the
                    // attempts-count and retry-in resources.
                    val retryAfter = it.retryAfter.resolve()
                    BodySmall(
                        text = Res.string.settings_process_attempts_count.toUiText(it.attempt).resolve(),
                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    )
                    BodySmall(
                        text = Res.string.settings_process_retry_in
                            .toUiText(retryAfter)
                            .resolve(),
                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    )
                } ?: run {
                    // Reached only when task.error is null, so a failed task never shows a
                    // completed-at line even if completedAt is set.
                    BodySmall(
                        text = Res.string.settings_process_completed_at
                            .toUiText(task.completedAt.resolve())
                            .resolve(),
                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    )
                }
                BodySmall(
                    text = Res.string.settings_process_created_at
                        .toUiText(createdAt)
                        .resolve(),
                    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                )
                // Small rounded chip with a fixed "Prio " label followed by the priority number in
                // lower emphasis; priority 5 reads "Prio 5".
                DaldaroSurface(
                    modifier = Modifier,
                    shape = RoundedCornerShape(Space.S4),
                    color = MaterialTheme.daldaroColors.surfaceContainer,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Start padding here and end padding on the value give the chip its inner
                        // margin; the only gap between label and number is the label's trailing
                        // space.
                        LabelMedium(
                            text = "Prio ".toUiText().resolve(),
                            modifier = Modifier.padding(start = Space.S6),
                            overflow = TextOverflow.Ellipsis,
                        )
                        LabelMedium(
                            text = task.priority.toString().toUiText().resolve(),
                            modifier = Modifier.padding(end = Space.S6),
                            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.S8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each button appears only when its flag on the task is set; with both flags
                    // off, this row is empty.
                    if (task.showRetryButton) {
                        DaldaroButton(
                            onClick = { onRetry(task.name) },
                            size = DaldaroButtonSize.Small,
                            style = DaldaroButtonStyle.Outline,
                        ) {
                            BodySmall("Retry")
                        }
                    }
                    if (task.showCancelButton) {
                        DaldaroButton(
                            onClick = { onCancel(task.name) },
                            size = DaldaroButtonSize.Small,
                            style = DaldaroButtonStyle.Outline,
                        ) {
                            BodySmall("Cancel")
                        }
                    }
                }
            }

            when {
                // Branch order decides the icon: running wins even over an error, an error then
                // suppresses any icon, and only after that do the cancel flags count. With
                // isRunning false, error null, isCompleted false and shouldCancel true, the result
                // is CancelledIcon. The same values with isCompleted true give CompletedIcon,
                // since the cancel flags are checked only for incomplete tasks.
                task.isRunning -> RunningIcon()
                // A failed task that is not running relies on the error box instead of a status
                // icon.
                task.error != null -> {}
                task.isCompleted.not() -> {
                    if (task.isCancelled || task.shouldCancel) {
                        CancelledIcon()
                    } else {
                        PendingIcon()
                    }
                }
                else -> CompletedIcon()
            }
        }
    }
}

/**
 * Each preview wraps ProcessTaskItem in AppTheme with one mock task and no-op callbacks, named
 * after the state that mock represents.
 */
@Composable
private fun ProcessTaskItemRunningPreview() {
    AppTheme {
        ProcessTaskItem(
            task = PreviewProcessTaskItem.mockRunningTask,
            onRetry = {},
            onCancel = {},
        )
    }
}

@Composable
private fun ProcessTaskItemPendingPreview() {
    AppTheme {
        ProcessTaskItem(
            task = PreviewProcessTaskItem.mockPendingTask,
            onRetry = {},
            onCancel = {},
        )
    }
}

@Composable
private fun ProcessTaskItemErrorPreview() {
    AppTheme {
        ProcessTaskItem(
            task = PreviewProcessTaskItem.mockErrorTask,
            onRetry = {},
            onCancel = {},
        )
    }
}

@Composable
private fun ProcessTaskItemCompletedPreview() {
    AppTheme {
        ProcessTaskItem(
            task = PreviewProcessTaskItem.mockCompletedTask,
            onRetry = {},
            onCancel = {},
        )
    }
}

@Composable
private fun ProcessTaskItemCancelledPreview() {
    AppTheme {
        ProcessTaskItem(
            task = PreviewProcessTaskItem.mockCancelledTask,
            onRetry = {},
            onCancel = {},
        )
    }
}

// Error box; with a message present, clicking toggles the expanded message below the exception text.
@Composable
private fun ProcessTaskError(
    error: String?,
    exceptionMessage: String,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the expanded state across configuration changes, tied to this error
    // box's position in the composition.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Animates between 0 and 180 degrees over 250 ms, so the chevron turns upside down when
    // expanded and back when collapsed.
    val rotation = animateFloatAsState(if (expanded) 180f else 0f, tween(250))
    // The ERROR message box type supplies the surface colors and the fallback icon.
    val type = MessageBoxType.ERROR
    // The whole surface is clickable. Without a message the click still flips expanded, but no
    // visible element reads it, since the chevron is absent then.
    DaldaroSurface(
        onClick = { expanded = expanded.not() },
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = type.containerColor(),
        contentColor = type.contentColor(),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            modifier = Modifier.padding(Space.S12),
            verticalAlignment = Alignment.Top,
        ) {
            // A chevron shows only when there is a message to expand; otherwise the error type's
            // own icon appears, described by its name.
            error?.let {
                Icon(
                    DaldaroIcons.ChevronDown,
                    contentDescription = if (expanded) "chevron up" else "chevron down",
                    modifier = Modifier.graphicsLayer(rotationZ = rotation.value),
                )
            } ?: Icon(
                type.icon,
                contentDescription = type.icon.name,
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // exceptionMessage stays visible as the summary line, and the message expands
                // vertically beneath it.
                error?.let {
                    BodySmallEmphasized(exceptionMessage, modifier = Modifier)
                    AnimatedVisibility(
                        expanded,
                        enter = expandVertically(),
                        exit = shrinkVertically(),
                    ) {
                        BodySmall(error, modifier = Modifier)
                    }
                } ?: run {
                    // Without a message, only the exception text shows, in plain small body style
                    // and not expandable.
                    BodySmall(exceptionMessage, modifier = Modifier)
                }
            }
        }
    }
}
