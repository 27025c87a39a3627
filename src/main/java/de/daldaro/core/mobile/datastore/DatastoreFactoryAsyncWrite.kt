/*
 * Creates encrypted JSON datastores through persistentStoreWithAsyncWriteAndEncryption, which
 * wraps each PersistentStore in StoreWithAsyncWrite. Each store's file is named after the store
 * and placed under the base path, or under a prefix subdirectory of it when a prefix is given. All
 * stores from one factory share its file system, tracer, analytics and coroutine scope.
 */
package de.daldaro.core.mobile.datastore

import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.datastore.persistence.serialization.JsonSerializationStrategy
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import kotlinx.coroutines.CoroutineScope
import okio.FileSystem
import okio.Path

internal class DatastoreFactoryAsyncWrite(
    private val fileSystem: FileSystem,
    private val basePath: Path,
    private val initContext: DaldaroInitContext,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val coroutineScope: CoroutineScope,
    private val pathPrefix: String? = null,
) : DatastoreFactory {
    override fun <T : Any> createStore(
        name: String,
        initial: T,
        serializationStrategy: JsonSerializationStrategy<T>,
    ): Datastore<T> {
        return persistentStoreWithAsyncWriteAndEncryption(
            fileSystem = fileSystem,
            filePath = (
                if (pathPrefix != null) {
                    // With pathPrefix "user" and name "settings", the file is
                    // basePath/user/settings.json; with no prefix it is basePath/settings.json.
                    basePath.resolve(pathPrefix)
                } else {
                    basePath
                }
            ).resolve("$name.json"),
            initial = initial,
            serializationStrategy = serializationStrategy,
            initContext = initContext,
            analytics = analytics,
            tracer = tracer,
            coroutineScope = coroutineScope,
        )
    }
}
