/*
 * Builds an androidx DataStore that reads and writes one Okio file with the given serializer.
 */
package de.daldaro.core.datastore.persistence

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.core.okio.OkioStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path

/**
 * The new scope keeps the caller's context, so cancelling the caller's job also stops the
 * DataStore, but Dispatchers.Default replaces the dispatcher; producePath always returns the same
 * filePath.
 */
internal fun <T> createAndroidxDataStore(
    fileSystem: FileSystem,
    filePath: Path,
    serializer: OkioSerializer<T>,
    coroutineScope: CoroutineScope,
): DataStore<T> =
    DataStoreFactory.create(
        storage =
            OkioStorage(
                fileSystem = fileSystem,
                serializer = serializer,
                producePath = { filePath },
            ),
        scope =
            CoroutineScope(
                coroutineScope.coroutineContext +
                    Dispatchers.Default,
            ),
    )
