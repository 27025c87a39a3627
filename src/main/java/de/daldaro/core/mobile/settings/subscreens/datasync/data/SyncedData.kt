/*
 * One sync entry with a creation time, an optional sync time, synced and syncing flags, and an
 * optional error. Instant needs the ExperimentalTime opt-in.
 */
package de.daldaro.core.mobile.settings.subscreens.datasync.data

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
data class SyncedData(
    val id: String,
    val title: String,
    val createdAt: Instant,
    val syncedAt: Instant?,
    val isSynced: Boolean,
    val isSyncing: Boolean,
    val error: SyncDataError?,
)
