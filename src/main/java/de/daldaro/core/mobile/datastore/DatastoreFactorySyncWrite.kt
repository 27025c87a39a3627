/*
 * Creates encrypted JSON datastores backed directly by PersistentStore, without the
 * StoreWithAsyncWrite wrapper that the async factory adds. The file path is basePath/name.json, or
 * basePath/pathPrefix/name.json when a prefix is set. The file's last path segment is also handed
 * to the encryption.
 */
package de.daldaro.core.mobile.datastore

import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.datastore.persistence.PersistentStore
import de.daldaro.core.datastore.persistence.serialization.JsonSerializationStrategy
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.tracing.Tracer
import kotlinx.coroutines.CoroutineScope
import okio.FileSystem
import okio.Path

internal class DatastoreFactorySyncWrite(
    private val fileSystem: FileSystem,
    private val basePath: Path,
    private val initContext: DaldaroInitContext,
    private val tracer: Tracer,
    private val coroutineScope: CoroutineScope,
    private val pathPrefix: String? = null,
) : DatastoreFactory {
    override fun <T : Any> createStore(
        name: String,
        initial: T,
        serializationStrategy: JsonSerializationStrategy<T>,
    ): Datastore<T> {
        // Computed once so that the store and its encryption refer to the same file; the
        // encryption gets only the last segment, such as settings.json.
        val filePath =
            (
                if (pathPrefix != null) {
                    basePath.resolve(pathPrefix)
                } else {
                    basePath
                }
            ).resolve("$name.json")
        // Unlike the async factory, this one neither takes nor passes Analytics.
        return PersistentStore(
            fileSystem = fileSystem,
            filePath = filePath,
            initial = initial,
            serializationStrategy = serializationStrategy,
            encryption = PlatformDatastoreEncryption(initContext, filePath.name),
            tracer = tracer,
            coroutineScope = coroutineScope,
        )
    }
}
