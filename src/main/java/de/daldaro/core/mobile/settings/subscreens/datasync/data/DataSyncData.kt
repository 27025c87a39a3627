/*
 * Pairs the sync entries with separately stored per-state counts, which are not derived from the
 * list.
 */
package de.daldaro.core.mobile.settings.subscreens.datasync.data

data class DataSyncData(
    val syncData: List<SyncedData>,
    val allCount: Int,
    val syncingCount: Int,
    val syncedCount: Int,
    val errorCount: Int,
    val pendingCount: Int,
)
