/*
 * Holds ready-made composable lambdas that draw the process task item with fixed sample data, plus
 * two row-scoped button labels. Five private builders each construct a ProcessTask with a
 * different mix of status flags. Each builder passes its task to ProcessTaskItem with empty retry
 * and abort callbacks and a plain Modifier. Each builder is exposed twice: once bare and once
 * nested inside a surface wrapper. The lambdas are plain vals, so no builder runs until a caller
 * invokes its lambda inside composition. The builders share no state; each one reads the system
 * clock itself.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.modals_button_label_cancel
import de.daldaro.core.mobile.generated.resources.model_download_load_error_retry_button
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTask
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskError
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.uitext.toUiTextFromNow

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

import kotlinx.serialization.json.JsonObject

/**
 * The opt-in is required because every sample builder reads the time through kotlin.time Clock.
 */
@Suppress("ktlint:standard:function-naming")
@OptIn(ExperimentalTime::class)
internal object ComposableSingletons {
    /**
     * Shared composable lambdas of the process task item: button labels and
     * sample tasks, each also wrapped in a [DaldaroSurface].
     */
    @Suppress("ktlint:standard:function-naming")
    internal object ProcessTaskItemKt {
        /**
         * Bare version of the flagged sample; the same builder appears again further down inside a
         * surface.
         */
        internal val `lambda$-1533921675`: @Composable () -> Unit = {
            previewProcessTaskItemFlagged()
        }

        @Composable
        private fun previewProcessTaskItemFlagged() {
            // Read once for created, while lastRun reads the clock a second time, so the two
            // timestamps can differ slightly; both are formatted relative to the current moment.
            val now = Clock.System.now().toUiTextFromNow()
            // Running, with isTaskFlagged set, no error, and every other warning flag off. The
            // empty callbacks mean tapping retry or abort does nothing here.
            ProcessTaskItem(
                task =
                    ProcessTask(
                        description = "Process 1",
                        retryRequest = JsonObject(emptyMap()),
                        batchSize = 10,
                        error = null,
                        isStopped = false,
                        isRunning = true,
                        isTaskFlagged = true,
                        isPreconditionedProcessesInCorrect = false,
                        isServerMissingCapability = false,
                        created = now,
                        lastRun = Clock.System.now().toUiTextFromNow(),
                        isDirectFirst = false,
                    ),
                onRetry = {},
                onAbort = {},
                modifier = Modifier,
            )
        }

        /**
         * Surface-wrapped version of the flagged sample, for the item drawn over the app's surface
         * rather than directly on the caller's background.
         */
        internal val `lambda$-775640593`: @Composable () -> Unit = {
            wrapFlaggedPreviewInSurface()
        }

        @Composable
        private fun wrapFlaggedPreviewInSurface() {
            // The builder runs as the surface's content, so the item takes the surface's styling
            // instead of whatever encloses the lambda.
            DaldaroSurface {
                previewProcessTaskItemFlagged()
            }
        }

        /**
         * Surface-wrapped version of the not-running sample whose preconditioned-processes flag is
         * set.
         */
        internal val `lambda$971081571`: @Composable () -> Unit = {
            wrapProcessPreviewInSurface()
        }

        @Composable
        private fun wrapProcessPreviewInSurface() {
            DaldaroSurface {
                previewProcessTaskItemSkipped()
            }
        }

        /**
         * Surface-wrapped version of the sample built by previewProcessTaskItemDefault, which has
         * the missing-capability flag set.
         */
        internal val `lambda$1768666653`: @Composable () -> Unit = {
            wrapDefaultPreviewInSurface()
        }

        @Composable
        private fun wrapDefaultPreviewInSurface() {
            DaldaroSurface {
                previewProcessTaskItemDefault()
            }
        }

        /**
         * Typed with a RowScope receiver so it can be passed where a row-scoped content lambda is
         * expected; the label itself never uses the receiver.
         */
        internal val `lambda$-910381564`: @Composable RowScope.() -> Unit = {
            retryButtonLabel()
        }

        @Composable
        private fun RowScope.retryButtonLabel() {
            // Looks up the retry string resource during composition and draws it in the small
            // emphasized title style.
            TitleSmallEmphasized(
                Res.string.model_download_load_error_retry_button.toUiText().resolve(),
            )
        }

        /**
         * Same shape as the retry label, but shows the cancel string, so the two can fill paired
         * action slots.
         */
        internal val `lambda$-1504739717`: @Composable RowScope.() -> Unit = {
            cancelButtonLabel()
        }

        @Composable
        private fun RowScope.cancelButtonLabel() {
            TitleSmallEmphasized(
                Res.string.modals_button_label_cancel.toUiText().resolve(),
            )
        }

        /**
         * Surface-wrapped version of the error sample, the only sample with a non-null error.
         */
        internal val `lambda$-1432482362`: @Composable () -> Unit = {
            wrapErrorPreviewInSurface()
        }

        @Composable
        private fun wrapErrorPreviewInSurface() {
            DaldaroSurface {
                previewErrorProcessTask()
            }
        }

        /**
         * Despite its name, this sample sets isServerMissingCapability on a running task, so it
         * shows the missing-capability state rather than a plain one.
         */
        @Composable
        private fun previewProcessTaskItemDefault() {
            val now = Clock.System.now().toUiTextFromNow()
            ProcessTaskItem(
                task =
                    ProcessTask(
                        description = "Process 1",
                        retryRequest = JsonObject(emptyMap()),
                        batchSize = 10,
                        error = null,
                        isStopped = false,
                        isRunning = true,
                        isTaskFlagged = false,
                        isPreconditionedProcessesInCorrect = false,
                        isServerMissingCapability = true,
                        created = now,
                        lastRun = Clock.System.now().toUiTextFromNow(),
                        isDirectFirst = false,
                    ),
                onRetry = {},
                onAbort = {},
                modifier = Modifier,
            )
        }

        /**
         * Bare version of the missing-capability sample.
         */
        internal val `lambda$-1089980125`: @Composable () -> Unit = {
            previewProcessTaskItemDefault()
        }

        /**
         * Not running, with isPreconditionedProcessesInCorrect set and no error, so the item shows
         * that flag on an idle task.
         */
        @Composable
        private fun previewProcessTaskItemSkipped() {
            val now = Clock.System.now().toUiTextFromNow()
            ProcessTaskItem(
                task =
                    ProcessTask(
                        description = "Process 1",
                        retryRequest = JsonObject(emptyMap()),
                        batchSize = 10,
                        error = null,
                        isStopped = false,
                        isRunning = false,
                        isTaskFlagged = false,
                        isPreconditionedProcessesInCorrect = true,
                        isServerMissingCapability = false,
                        created = now,
                        lastRun = Clock.System.now().toUiTextFromNow(),
                        isDirectFirst = false,
                    ),
                onRetry = {},
                onAbort = {},
                modifier = Modifier,
            )
        }

        /**
         * Bare version of the preconditioned-processes sample.
         */
        internal val `lambda$-1887565207`: @Composable () -> Unit = {
            previewProcessTaskItemSkipped()
        }

        @Composable
        private fun previewErrorProcessTask() {
            // cooldownUntil is the current instant plus 75 seconds, formatted relative to now, so
            // it always shows a time about a minute and a quarter ahead. The root cause is joined
            // from several "Caused by" parts, giving the item a long multi-line message to lay
            // out.
            val error =
                ProcessTaskError(
                    phaseIndex = 1,
                    causeDescription = "Something went wrong",
                    rootCauseDescription = "RuntimeException: Something failed " +
                        "Caused by: Integration Exception: Integration Mock thrown exception " +
                        "in getMeasuresForPatients " +
                        "Caused by: LoginUnknownException: \"API\" ist durch Server-Konfiguration verboten.",
                    cooldownUntil =
                        Clock.System.now().plus(75.toDuration(DurationUnit.SECONDS))
                            .toUiTextFromNow(),
                )

            val now = Clock.System.now().toUiTextFromNow()
            // Running, with the error above attached and a batch size of 20, so the item gets both
            // a cooldown and the failure details to show.
            ProcessTaskItem(
                task =
                    ProcessTask(
                        description = "Update Process 4",
                        retryRequest = JsonObject(emptyMap()),
                        batchSize = 20,
                        error = error,
                        isStopped = false,
                        isRunning = true,
                        isTaskFlagged = false,
                        isPreconditionedProcessesInCorrect = false,
                        isServerMissingCapability = false,
                        created = now,
                        lastRun = Clock.System.now().toUiTextFromNow(),
                        isDirectFirst = false,
                    ),
                onRetry = {},
                onAbort = {},
                modifier = Modifier,
            )
        }

        internal val `lambda$-1638857780`: @Composable () -> Unit = {
            previewErrorProcessTask()
        }

        /**
         * The only sample with isStopped set; it is also not running and has no error.
         */
        @Composable
        private fun previewUpdateProcessSix() {
            val now = Clock.System.now().toUiTextFromNow()
            ProcessTaskItem(
                task =
                    ProcessTask(
                        description = "Update Process 6",
                        retryRequest = JsonObject(emptyMap()),
                        batchSize = 20,
                        error = null,
                        isStopped = true,
                        isRunning = false,
                        isTaskFlagged = false,
                        isPreconditionedProcessesInCorrect = false,
                        isServerMissingCapability = false,
                        created = now,
                        lastRun = Clock.System.now().toUiTextFromNow(),
                        isDirectFirst = false,
                    ),
                onRetry = {},
                onAbort = {},
                modifier = Modifier,
            )
        }

        /**
         * Bare version of the stopped sample.
         */
        internal val `lambda$501342621`: @Composable () -> Unit = {
            previewUpdateProcessSix()
        }

        @Composable
        private fun wrapUpdateSixPreviewInSurface() {
            // The stopped builder runs inside the surface exactly as the other wrapped variants
            // do.
            DaldaroSurface {
                previewUpdateProcessSix()
            }
        }

        /**
         * Exposes the surface-wrapped stopped sample.
         */
        internal val `lambda$1259623703`: @Composable () -> Unit = {
            wrapUpdateSixPreviewInSurface()
        }
    }
}
