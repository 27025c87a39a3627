/*
 * Describes a sync failure: a message plus an optional exception message.
 */
package de.daldaro.core.mobile.settings.subscreens.datasync.data

data class SyncDataError(
    val message: String,
    val exceptionMessage: String?,
)
