/*
 * Names the filter choices for sync entries: All, or a single state.
 */
package de.daldaro.core.mobile.settings.subscreens.datasync.data

enum class SyncFilterType { All, Synced, Error, Running, Pending }
