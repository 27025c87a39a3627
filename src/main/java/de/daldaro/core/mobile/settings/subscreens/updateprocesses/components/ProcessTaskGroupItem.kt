/*
 * Renders one row of the update-process list for a ProcessTaskGroup, in one of two layouts. A
 * group flagged as a single task is handed to ProcessTaskItem, which gets the retry and cancel
 * callbacks. Any other group becomes a clickable summary row: the group name, one count chip per
 * status that has tasks, and a 32-size icon for the group's aggregate status. StatusBadge is the
 * only helper, and it turns one status and count into a chip.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

import compose.icons.FeatherIcons
import compose.icons.feathericons.RotateCcw
import compose.icons.feathericons.Slash

import de.daldaro.core.mobile.settings.components.CancelledIcon
import de.daldaro.core.mobile.settings.components.CompletedIcon
import de.daldaro.core.mobile.settings.components.ErrorIcon
import de.daldaro.core.mobile.settings.components.PendingIcon
import de.daldaro.core.mobile.settings.components.RunningIcon
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskStatus
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.chip.DaldaroChip
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.voizeicons.AlertTriangle
import de.daldaro.core.mobile.ui.voizeicons.Check
import de.daldaro.core.mobile.ui.voizeicons.Clock

/**
 * The caller's modifier and shape apply in both branches, so list-level rounding or spacing looks
 * the same whichever layout is chosen.
 */
@Composable
fun ProcessTaskGroupItem(
    group: ProcessTaskGroup,
    onClick: () -> Unit,
    onRetry: (String) -> Unit,
    onCancel: (String) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
) {
    if (group.isSingleTask) {
        // first() throws on an empty list, so isSingleTask must only be true when tasks holds at
        // least one entry.
        val task = group.tasks.first()
        // onClick is not passed down here. A single-task row is not clickable as a whole and
        // reacts only through onRetry and onCancel. The background with the given shape stands in
        // for the surface colour that DaldaroSurface gives the other branch.
        ProcessTaskItem(
            task = task,
            onRetry = onRetry,
            onCancel = onCancel,
            modifier = modifier.background(MaterialTheme.daldaroColors.surface, shape),
        )
    } else {
        // In the grouped layout the whole surface calls onClick, and onRetry and onCancel are
        // never used.
        DaldaroSurface(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            shape = shape,
            color = MaterialTheme.daldaroColors.surface,
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = Space.s16, vertical = Space.s12)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all width left over after the fixed-size icon
                // Box, so long names cannot push the icon out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(Space.s4),
                    horizontalAlignment = Alignment.Start,
                ) {
                    LabelLarge(text = group.name)

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Space.s8),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Badges always appear in this fixed order: running, failed, completed,
                        // pending, cancelled. A status missing from statusCounts falls back to 0
                        // and shows no chip. For example, counts of FAILED=2 and COMPLETED=5 give
                        // two chips, "2" then "5".
                        StatusBadge(
                            status = ProcessTaskStatus.RUNNING,
                            count = group.statusCounts[ProcessTaskStatus.RUNNING] ?: 0
                        )
                        StatusBadge(
                            status = ProcessTaskStatus.FAILED,
                            count = group.statusCounts[ProcessTaskStatus.FAILED] ?: 0
                        )
                        StatusBadge(
                            status = ProcessTaskStatus.COMPLETED,
                            count = group.statusCounts[ProcessTaskStatus.COMPLETED] ?: 0
                        )
                        StatusBadge(
                            status = ProcessTaskStatus.PENDING,
                            count = group.statusCounts[ProcessTaskStatus.PENDING] ?: 0
                        )
                        StatusBadge(
                            status = ProcessTaskStatus.CANCELLED,
                            count = group.statusCounts[ProcessTaskStatus.CANCELLED] ?: 0
                        )
                    }
                }

                Box(
                    modifier = Modifier.size(Size.s32),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon reflects only aggregateStatus, however that is derived, and is
                    // independent of the per-status counts shown beside it.
                    when (group.aggregateStatus) {
                        ProcessTaskStatus.RUNNING -> RunningIcon()
                        ProcessTaskStatus.FAILED -> ErrorIcon()
                        ProcessTaskStatus.PENDING -> PendingIcon()
                        ProcessTaskStatus.COMPLETED -> CompletedIcon()
                        ProcessTaskStatus.CANCELLED -> CancelledIcon()
                    }
                }
            }
        }
    }
}

/**
 * Draws a DaldaroChip holding a status icon and the count as text, or nothing when the count is 0.
 */
@Composable
private fun StatusBadge(
    status: ProcessTaskStatus,
    count: Int,
    modifier: Modifier = Modifier
) {
    // Statuses without any tasks get no badge
    if (count == 0) return

    // PENDING and CANCELLED share the surfaceContainer colour, so only their icons tell them
    // apart. Because this when is an expression, adding a status to the enum forces a new branch
    // here.
    val (color, icon) = when (status) {
        ProcessTaskStatus.RUNNING -> MaterialTheme.daldaroColors.blueContainer to FeatherIcons.RotateCcw
        ProcessTaskStatus.FAILED -> MaterialTheme.daldaroColors.errorContainer to DaldaroIcons.AlertTriangle
        ProcessTaskStatus.PENDING -> MaterialTheme.daldaroColors.surfaceContainer to DaldaroIcons.Clock
        ProcessTaskStatus.COMPLETED -> MaterialTheme.daldaroColors.greenContainer to DaldaroIcons.Check
        ProcessTaskStatus.CANCELLED -> MaterialTheme.daldaroColors.surfaceContainer to FeatherIcons.Slash
    }

    DaldaroChip(
        color = color,
        vector = icon,
        text = count.toString(),
        modifier = modifier
    )
}
