package de.daldaro.core.mobile.ui.components.syncingicon

import de.daldaro.core.viewmodel.ViewState

/** All possible presentations of the syncing icon. */
public sealed interface SyncingIconState : ViewState {
  /** Number of syncable items in error, or `null` when not given. */
  public val errorSyncableCount: Int?

  /** Number of syncable items waiting to sync, or `null` when not given. */
  public val syncableCount: Int?

  /** No item is waiting to sync. */
  public data object AllSynced : SyncingIconState {
    // Nothing? narrows the inherited Int?, so reading a count through AllSynced can only ever give
    // null.
    override val errorSyncableCount: Nothing? = null
    override val syncableCount: Nothing? = null
  }

  /**
   * Items are being synced.
   *
   * @property syncableCount number of syncable items being synced.
   * @property errorSyncableCount number of syncable items in error, or `null` when not given.
   */
  public data class Syncing(
    override val syncableCount: Int,
    override val errorSyncableCount: Int?,
  ) : SyncingIconState

  /**
   * There is no Wi-Fi connection.
   *
   * @property syncableCount number of syncable items waiting to sync, or `null` when not given.
   * @property errorSyncableCount number of syncable items in error, or `null` when not given.
   */
  public data class NoWifi(
    override val syncableCount: Int?,
    override val errorSyncableCount: Int?,
  ) : SyncingIconState

  /** Some items failed to sync. */
  public data class Error(
    override val errorSyncableCount: Int,
  ) : SyncingIconState {
    /**
     * Error carries only the error count; its waiting count is always null, typed Nothing? like in
     * AllSynced.
     */
    override val syncableCount: Nothing? = null
  }
}
