/*
 * Builds fixed sample data for previews of the update processes content and its top bar. The
 * content sample holds two named groups with three tasks in cancelled, running and completed
 * states, and a second lambda places it inside a DaldaroSurface. The top-bar sample passes an
 * empty group list with its own integers, and a fourth lambda wraps it in a material3 Surface.
 * Each wrapper reads its inner lambda only when it runs, so the object is fully initialized by
 * then and the order of the vals does not matter.
 */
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
 * The opt-in is needed because the samples read kotlin.time.Clock, which the standard library
 * marks experimental.
 */
@OptIn(ExperimentalTime::class)
internal object ComposableSingletonsUpdateProcessesContentKt {
    /**
     * Each time this lambda runs, every time text is computed from a fresh Clock.System.now(), so
     * createdAt and completedAt come from instants only moments apart and are rebuilt on each run.
     * The six trailing integers are positional; the first, 3, equals the number of tasks listed
     * across both groups. The trailing empty lambda is a callback that does nothing.
     */
    internal val `lambda$1307192066`: @Composable () -> Unit = {
        UpdateProcessesContent(
            ProcessTaskData(
                listOf(
                    ProcessTaskGroup(
                        name = "refresh-alerts",
                        tasks =
                            listOf(
                                ProcessTask(
                                    name = "refresh-alerts-1042232",
                                    spec = JsonObject(mapOf()),
                                    priority = 10,
                                    error = null,
                                    showRetryButton = true,
                                    isCompleted = false,
                                    isCancelled = true,
                                    isRunning = false,
                                    shouldCancel = false,
                                    createdAt = Clock.System.now().toUiTextFromNow(),
                                    completedAt = Clock.System.now().toUiTextFromNow(),
                                    showCancelButton = false,
                                ),
                                ProcessTask(
                                    name = "refresh-alerts-1042198",
                                    spec = JsonObject(mapOf()),
                                    priority = 20,
                                    error = null,
                                    showRetryButton = false,
                                    isCompleted = false,
                                    isCancelled = false,
                                    isRunning = true,
                                    shouldCancel = false,
                                    createdAt = Clock.System.now().toUiTextFromNow(),
                                    completedAt = Clock.System.now().toUiTextFromNow(),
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
                                    priority = 5,
                                    error = null,
                                    showRetryButton = false,
                                    isCompleted = true,
                                    isCancelled = false,
                                    isRunning = false,
                                    shouldCancel = true,
                                    createdAt = Clock.System.now().toUiTextFromNow(),
                                    completedAt = Clock.System.now().toUiTextFromNow(),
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
            {},
        )
    }

    /**
     * Wraps the content sample in DaldaroSurface with the theme's surfaceContainer color, looked
     * up from MaterialTheme when this lambda composes.
     */
    internal val `lambda$1946512252`: @Composable () -> Unit = {
        DaldaroSurface(
            color = MaterialTheme.colorScheme.surfaceContainer,
            content = `lambda$1307192066`,
        )
    }

    /**
     * With no groups, this sample varies only the positional integers: 5 followed by five 1s,
     * against the content sample's 3, 1, 1, 1, 0, 0.
     */
    internal val `lambda$-1169401547`: @Composable () -> Unit = {
        UpdateProcessesTopBarContent(
            ProcessTaskData(emptyList(), 5, 1, 1, 1, 1, 1),
            {},
        )
    }

    /**
     * Uses the material3 Surface with its default color, unlike the explicit surfaceContainer
     * color of the content sample.
     */
    internal val `lambda$706307034`: @Composable () -> Unit = {
        Surface(content = `lambda$-1169401547`)
    }
}
