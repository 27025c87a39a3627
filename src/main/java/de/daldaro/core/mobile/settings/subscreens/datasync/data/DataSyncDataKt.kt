/*
 * Adds isEmpty, true when there are no entries, whatever the stored counts say.
 */
@file:JvmName("DataSyncDataKt")

package de.daldaro.core.mobile.settings.subscreens.datasync.data

val DataSyncData.isEmpty: Boolean
    get() = syncData.isEmpty()
