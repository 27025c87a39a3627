package de.daldaro.core.mobile.settings.subscreens.updateprocesses

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTask
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup
import de.daldaro.core.mobile.ui.uitext.toUiText
import kotlinx.serialization.json.JsonObject

/**
 * Each value in the sequence becomes its own preview of a screen taking
 * SettingsState<ProcessTaskData>, covering the loading, content and error states.
 */
internal class PreviewStateProvider : PreviewParameterProvider<SettingsState<ProcessTaskData>> {
    /**
     * Fixed texts rather than Clock-derived ones, so these previews render identically on every
     * run. All three tasks share these two instances.
     */
    private val createdTimeText = "an hour ago".toUiText()
    private val completedTimeText = "a minute ago".toUiText()
    /**
     * Built once, when the provider is constructed. The sequence order sets the order in which the
     * previews appear.
     */
    override val values: Sequence<SettingsState<ProcessTaskData>> =
        run {
            // Same groups, states and counts as the composable sample, except taskNumber runs 1 to
            // 3 and the time texts are fixed.
            val content =
                SettingsState.Content(
                    ProcessTaskData(
                        listOf(
                            ProcessTaskGroup(
                                groupId = "refresh-alerts",
                                tasks =
                                    listOf(
                                        ProcessTask(
                                            taskId = "refresh-alerts-1042232",
                                            payload = JsonObject(mapOf()),
                                            taskNumber = 1,
                                            statusMessage = null,
                                            isFailed = true,
                                            isCompleted = false,
                                            isCancelledNotStarted = true,
                                            isRunning = false,
                                            isCancelling = false,
                                            createdTimeText = createdTimeText,
                                            completedTimeText = completedTimeText,
                                            showAmpel = false,
                                        ),
                                        ProcessTask(
                                            taskId = "refresh-alerts-1042198",
                                            payload = JsonObject(mapOf()),
                                            taskNumber = 2,
                                            statusMessage = null,
                                            isFailed = false,
                                            isCompleted = false,
                                            isCancelledNotStarted = false,
                                            isRunning = true,
                                            isCancelling = false,
                                            createdTimeText = createdTimeText,
                                            completedTimeText = completedTimeText,
                                            showAmpel = false,
                                        ),
                                    ),
                            ),
                            ProcessTaskGroup(
                                groupId = "refresh-integration-version",
                                tasks =
                                    listOf(
                                        ProcessTask(
                                            taskId = "refresh-integration-version",
                                            payload = JsonObject(mapOf()),
                                            taskNumber = 3,
                                            statusMessage = null,
                                            isFailed = false,
                                            isCompleted = true,
                                            isCancelledNotStarted = false,
                                            isRunning = false,
                                            isCancelling = true,
                                            createdTimeText = createdTimeText,
                                            completedTimeText = completedTimeText,
                                            showAmpel = false,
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
            // Loading and Error carry no task data, so only the middle entry exercises the list
            // rendering.
            sequenceOf(
                SettingsState.Loading,
                content,
                SettingsState.Error("An error occurred.".toUiText()),
            )
        }
}
