/*
 * Supplies fixed SettingsState values for the data sync screen's previews, and the tooling draws
 * one preview per element of the sequence. It covers three cases in order: Loading, Content with
 * no sync entries and all counts at zero, and Content with three entries. Those three entries show
 * one synced item, one still syncing and one failed with an error. The summary counts are set
 * separately from the list rather than computed from it, so they can differ from its size.
 */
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

public class PreviewStateProvider : PreviewParameterProvider<SettingsState<DataSyncData>> {

    /**
     * The sequence is built once, when the provider is constructed. Its two Content entries are
     * opposites, an empty list with zero counts against a filled list with nonzero counts, which
     * gives the screen's isEmpty checks contrasting inputs. The failed entry carries both a user
     * message and an exception message.
     */
    override val values: Sequence<SettingsState<DataSyncData>> =
        sequenceOf(
            SettingsState.Loading,
            SettingsState.Content(
                DataSyncData(
                    syncData = emptyList(),
                    allCount = 0,
                    syncedCount = 0,
                    errorCount = 0,
                    pendingCount = 0,
                    syncingCount = 0,
                ),
            ),
            SettingsState.Content(
                DataSyncData(
                    syncData = listOf(
                        SyncedData(
                            id = "1",
                            title = "Sync 1",
                            createdAt = Instant.parse("2025-08-01T12:00:00Z"),
                            syncedAt = Instant.parse("2025-08-01T12:05:00Z"),
                            isSynced = true,
                            isSyncing = false,
                            error = null,
                        ),
                        SyncedData(
                            id = "2",
                            title = "Sync 2",
                            createdAt = Instant.parse("2025-08-01T12:00:00Z"),
                            syncedAt = Instant.parse("2025-08-01T12:05:00Z"),
                            isSynced = false,
                            isSyncing = true,
                            error = null,
                        ),
                        SyncedData(
                            id = "3",
                            title = "Sync 3",
                            createdAt = Instant.parse("2025-08-01T12:00:00Z"),
                            syncedAt = Instant.parse("2025-08-01T12:05:00Z"),
                            isSynced = false,
                            isSyncing = false,
                            error = SyncDataError(
                                message = "Something went wrong",
                                exceptionMessage = "RuntimeException: Something failed",
                            ),
                        ),
                    ),
                    allCount = 10,
                    syncedCount = 1,
                    errorCount = 5,
                    pendingCount = 2,
                    syncingCount = 2,
                ),
            ),
        )
}
