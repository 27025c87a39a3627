package de.daldaro.core.mobile.settings.subscreens.updateprocesses

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTask
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.uitext.toUiTextFromNow
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.serialization.json.JsonObject

// Shared preview content for the update processes screen and its top bar.
@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:function-name",
    "ktlint:standard:backing-property-naming",
    "ktlint:standard:property-naming",
)
/**
 * Clock.System from kotlin.time requires the ExperimentalTime opt-in; without it the now() calls
 * below do not compile.
 */
@OptIn(ExperimentalTime::class)
internal object ComposableSingletonsUpdateProcessesContentKt {
    /**
     * Sample with two groups and three tasks in mixed states. Time texts are taken from
     * Clock.System.now() each time this runs, so they always read relative to the moment of
     * rendering. The six trailing ints are positional; they all share one type, so reordering
     * ProcessTaskData's parameters would silently shift these values rather than fail to compile.
     */
    internal val `lambda$1307192066`: @Composable () -> Unit = {
        UpdateProcessesContent(
            ProcessTaskData(
                listOf(
                    ProcessTaskGroup(
                        groupId = "refresh-alerts",
                        tasks =
                            listOf(
                                ProcessTask(
                                    taskId = "refresh-alerts-1042232",
                                    payload = JsonObject(mapOf()),
                                    taskNumber = 10,
                                    statusMessage = null,
                                    isFailed = true,
                                    isCompleted = false,
                                    isCancelledNotStarted = true,
                                    isRunning = false,
                                    isCancelling = false,
                                    createdTimeText = Clock.System.now().toUiTextFromNow(),
                                    completedTimeText = Clock.System.now().toUiTextFromNow(),
                                    showAmpel = false,
                                ),
                                ProcessTask(
                                    taskId = "refresh-alerts-1042198",
                                    payload = JsonObject(mapOf()),
                                    taskNumber = 20,
                                    statusMessage = null,
                                    isFailed = false,
                                    isCompleted = false,
                                    isCancelledNotStarted = false,
                                    isRunning = true,
                                    isCancelling = false,
                                    createdTimeText = Clock.System.now().toUiTextFromNow(),
                                    completedTimeText = Clock.System.now().toUiTextFromNow(),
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
                                    taskNumber = 5,
                                    statusMessage = null,
                                    isFailed = false,
                                    isCompleted = true,
                                    isCancelledNotStarted = false,
                                    isRunning = false,
                                    isCancelling = true,
                                    createdTimeText = Clock.System.now().toUiTextFromNow(),
                                    completedTimeText = Clock.System.now().toUiTextFromNow(),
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
            {},
        )
    }

    /**
     * Object properties initialize in declaration order, so this must stay below
     * lambda$1307192066. Moved above it, the content reference would be read before it is assigned
     * and would be null at runtime.
     */
    internal val `lambda$1946512252`: @Composable () -> Unit = {
        DaldaroSurface(
            color = MaterialTheme.colorScheme.surfaceContainer,
            content = `lambda$1307192066`,
        )
    }

    /**
     * Top bar sample with no groups, so only the six positional counts feed it; they differ from
     * the content sample's values.
     */
    internal val `lambda$-1169401547`: @Composable () -> Unit = {
        UpdateProcessesTopBarContent(
            ProcessTaskData(emptyList(), 5, 1, 1, 1, 1, 1),
            {},
        )
    }

    /**
     * Same declaration-order rule: must stay below lambda$-1169401547. Uses a plain Surface with
     * default colors, unlike the content sample's surfaceContainer.
     */
    internal val `lambda$706307034`: @Composable () -> Unit = {
        Surface(content = `lambda$-1169401547`)
    }
}
