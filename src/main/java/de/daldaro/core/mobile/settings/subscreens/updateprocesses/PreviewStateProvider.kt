/*
 * Supplies Compose preview tooling with screen states for the update processes settings view, each
 * wrapped in SettingsState. The Content state holds two groups with three tasks covering
 * cancelled, running and completed states, followed by the positional integers 3, 1, 1, 1, 0, 0.
 * The time texts are built once per provider instance and reused by every task. The whole sequence
 * is assembled eagerly when the provider is constructed, not when a preview first reads it.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTask
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup
import de.daldaro.core.mobile.ui.uitext.toUiText
import kotlinx.serialization.json.JsonObject

/**
 * Implements PreviewParameterProvider, so a preview whose parameter uses this class is rendered
 * once for each element of values, giving three renders.
 */
internal class PreviewStateProvider : PreviewParameterProvider<SettingsState<ProcessTaskData>> {
    /**
     * Used as createdAt by every task below, so changing this one string changes the text for all
     * three tasks at once.
     */
    private val createdTimeText = "an hour ago".toUiText()
    /**
     * Used as completedAt for every task, the running and cancelled ones included, since the
     * sample sets it on all three.
     */
    private val completedTimeText = "a minute ago".toUiText()
    /**
     * Computed once at construction through run. sequenceOf is backed by a fixed array, so every
     * iteration yields the same three objects instead of rebuilding them.
     */
    override val values: Sequence<SettingsState<ProcessTaskData>> =
        run {
            // Same groups, states and counts as the composable sample, except priority runs 1 to
            // 3 and the time texts are fixed.
            val content =
                SettingsState.Content(
                    ProcessTaskData(
                        listOf(
                            ProcessTaskGroup(
                                name = "refresh-alerts",
                                tasks =
                                    listOf(
                                        ProcessTask(
                                            name = "refresh-alerts-1042232",
                                            spec = JsonObject(mapOf()),
                                            priority = 1,
                                            error = null,
                                            showRetryButton = true,
                                            isCompleted = false,
                                            isCancelled = true,
                                            isRunning = false,
                                            shouldCancel = false,
                                            createdAt = createdTimeText,
                                            completedAt = completedTimeText,
                                            showCancelButton = false,
                                        ),
                                        ProcessTask(
                                            name = "refresh-alerts-1042198",
                                            spec = JsonObject(mapOf()),
                                            priority = 2,
                                            error = null,
                                            showRetryButton = false,
                                            isCompleted = false,
                                            isCancelled = false,
                                            isRunning = true,
                                            shouldCancel = false,
                                            createdAt = createdTimeText,
                                            completedAt = completedTimeText,
                                            showCancelButton = false,
                                        ),
                                    ),
                            ),
                            ProcessTaskGroup(
                                name = "refresh-integration-version",
                                tasks =
                                    listOf(
                                        ProcessTask(
                                            name = "refresh-integration-version",
                                            spec = JsonObject(mapOf()),
                                            priority = 3,
                                            error = null,
                                            showRetryButton = false,
                                            isCompleted = true,
                                            isCancelled = false,
                                            isRunning = false,
                                            shouldCancel = true,
                                            createdAt = createdTimeText,
                                            completedAt = completedTimeText,
                                            showCancelButton = false,
                                        ),
                                    ),
                            ),
                        ),
                        3,
                        1,
                        1,
                        1,
                        0,
                        0,
                    ),
                )
            // The order here sets the preview order: Loading first, then the filled content, then
            // an Error whose message is a literal string converted with toUiText.
            sequenceOf(
                SettingsState.Loading,
                content,
                SettingsState.Error("An error occurred.".toUiText()),
            )
        }
}
