package de.daldaro.core.mobile.settings.subscreens.datasync

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.datasync.data.DataSyncData
import de.daldaro.core.mobile.settings.subscreens.datasync.data.SyncDataError
import de.daldaro.core.mobile.settings.subscreens.datasync.data.SyncedData
import kotlin.collections.listOf
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf
import kotlin.time.Instant

/**
 * Supplies one preview per screen state: loading, content with no syncs, and content with syncs.
 */
public class PreviewStateProvider : PreviewParameterProvider<SettingsState<DataSyncData>> {

    /**
     * The last entry has one sync each for success, cancellation, and failure with an error, so
     * all row variants show. Its outcome counts add up to the total, 1 + 5 + 2 + 2 = 10, and are
     * set on their own, not derived from the three listed syncs.
     */
    override val values: Sequence<SettingsState<DataSyncData>> =
        sequenceOf(
            SettingsState.Loading,
            SettingsState.Content(
                DataSyncData(
                    syncedDataList = emptyList(),
                    totalTasksCount = 0,
                    successTasksCount = 0,
                    failedTasksCount = 0,
                    skippedTasksCount = 0,
                    cancelledTasksCount = 0,
                ),
            ),
            SettingsState.Content(
                DataSyncData(
                    syncedDataList = listOf(
                        SyncedData(
                            id = "1",
                            label = "Sync 1",
                            startTime = Instant.parse("2025-08-01T12:00:00Z"),
                            endTime = Instant.parse("2025-08-01T12:05:00Z"),
                            success = true,
                            cancelled = false,
                            syncError = null,
                        ),
                        SyncedData(
                            id = "2",
                            label = "Sync 2",
                            startTime = Instant.parse("2025-08-01T12:00:00Z"),
                            endTime = Instant.parse("2025-08-01T12:05:00Z"),
                            success = false,
                            cancelled = true,
                            syncError = null,
                        ),
                        SyncedData(
                            id = "3",
                            label = "Sync 3",
                            startTime = Instant.parse("2025-08-01T12:00:00Z"),
                            endTime = Instant.parse("2025-08-01T12:05:00Z"),
                            success = false,
                            cancelled = false,
                            syncError = SyncDataError(
                                title = "Something went wrong",
                                details = "RuntimeException: Something failed",
                            ),
                        ),
                    ),
                    totalTasksCount = 10,
                    successTasksCount = 1,
                    failedTasksCount = 5,
                    skippedTasksCount = 2,
                    cancelledTasksCount = 2,
                ),
            ),
        )
}
