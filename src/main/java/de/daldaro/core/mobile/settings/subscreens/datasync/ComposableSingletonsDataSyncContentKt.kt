/*
 * Exposes fixed composable lambdas that draw the data sync screen and its top bar with hard-coded
 * sample data. Each public lambda is stored once in the object and forwards to a private
 * composable, so every caller reuses the same lambda instance. The content sample holds three sync
 * groups in different states, while the top bar sample gets only counters. The two surface lambdas
 * wrap these same samples, one in a DaldaroSurface with the theme's surfaceContainer color and one
 * in a default Material Surface. Every sample passes an empty action handler, so taps do nothing.
 */
package de.daldaro.core.mobile.settings.subscreens.datasync

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.model_download_load_error_retry_button
import de.daldaro.core.mobile.settings.subscreens.datasync.data.DataSyncData
import de.daldaro.core.mobile.settings.subscreens.datasync.data.SyncDataError
import de.daldaro.core.mobile.settings.subscreens.datasync.data.SyncedData
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import kotlin.time.Instant

@Suppress(names = ["ktlint:standard:property-naming", "ktlint:standard:function-naming"])
internal object ComposableSingletonsDataSyncContentKt {
    val dataSyncContentSample: @Composable () -> Unit = {
        dataSyncContentPreview()
    }

    /**
     * The RowScope receiver lets this lambda fill a row-shaped slot such as a Material button's
     * content; the label is the retry string resource.
     */
    val retryButtonLabel: @Composable RowScope.() -> Unit = {
        retryButtonText()
    }

    val dataSyncContentOnSurface: @Composable () -> Unit = {
        surfaceContainerPreview()
    }

    val topBarContentOnSurface: @Composable () -> Unit = {
        topBarSurfacePreview()
    }

    val topBarContentSample: @Composable () -> Unit = {
        topBarContentPreview()
    }

    @Composable
    private fun RowScope.retryButtonText() {
        TitleSmallEmphasized(
            text = Res.string.model_download_load_error_retry_button.toUiText().resolve(),
        )
    }

    @Composable
    private fun dataSyncContentPreview() {
        // One entry per state, so each row variant shows up: id 1 is currently syncing, id 2 is
        // queued, and id 3 is idle with an error whose message and technical details are both set.
        DataSyncContent(
            data = DataSyncData(
                synchedData = listOf(
                    SyncedData(
                        id = "1",
                        syncGroup = "Sync 1",
                        lastSyncStart = Instant.parse("2025-08-01T12:00:00Z"),
                        lastSyncEnd = Instant.parse("2025-08-01T12:05:00Z"),
                        isCurrentlySyncing = true,
                        isQueuedForSync = false,
                        error = null,
                    ),
                    SyncedData(
                        id = "2",
                        syncGroup = "Sync 2",
                        lastSyncStart = Instant.parse("2025-08-01T12:00:00Z"),
                        lastSyncEnd = Instant.parse("2025-08-01T12:05:00Z"),
                        isCurrentlySyncing = false,
                        isQueuedForSync = true,
                        error = null,
                    ),
                    SyncedData(
                        id = "3",
                        syncGroup = "Sync 3",
                        lastSyncStart = Instant.parse("2025-08-01T12:00:00Z"),
                        lastSyncEnd = Instant.parse("2025-08-01T12:05:00Z"),
                        isCurrentlySyncing = false,
                        isQueuedForSync = false,
                        error = SyncDataError(
                            message = "Something went wrong",
                            technicalDetails = "RuntimeException: Something failed",
                        ),
                    ),
                ),
                totalEntries = 10,
                pendingEntries = 1,
                completedEntries = 8,
                failedEntries = 2,
                queuedEntries = 0,
            ),
            onAction = {},
        )
    }

    /**
     * This is the same content as dataSyncContentPreview, laid on the surfaceContainer color to
     * show how it looks against that background.
     */
    @Composable
    private fun surfaceContainerPreview() {
        DaldaroSurface(
            color = MaterialTheme.colorScheme.surfaceContainer,
        ) {
            dataSyncContentPreview()
        }
    }

    @Composable
    private fun topBarSurfacePreview() {
        // A Material Surface with default arguments supplies the theme's standard surface
        // background and content color.
        Surface {
            topBarContentPreview()
        }
    }

    @Composable
    private fun topBarContentPreview() {
        // The synchedData list is empty, so only the summary counters reach the top bar.
        DataSyncTopBarContent(
            data = DataSyncData(
                synchedData = emptyList(),
                totalEntries = 10,
                pendingEntries = 1,
                completedEntries = 5,
                failedEntries = 2,
                queuedEntries = 2,
            ),
            onAction = {},
        )
    }
}
