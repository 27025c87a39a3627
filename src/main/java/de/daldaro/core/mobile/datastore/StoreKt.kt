/*
 * Builds a datastore that keeps an encrypted JSON file through PersistentStore and puts
 * StoreWithAsyncWrite in front of it. Both layers share one coroutine scope and tracer. The file
 * name serves both as the encryption's associated data and as the name passed to the wrapper.
 */
package de.daldaro.core.mobile.datastore

import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.StoreWithAsyncWrite
import de.daldaro.core.datastore.persistence.PersistentStore
import de.daldaro.core.datastore.persistence.serialization.JsonSerializationStrategy
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import kotlinx.coroutines.CoroutineScope
import okio.FileSystem
import okio.Path

internal fun <T : Any> persistentStoreWithAsyncWriteAndEncryption(
    fileSystem: FileSystem,
    filePath: Path,
    initial: T,
    serializationStrategy: JsonSerializationStrategy<T>,
    initContext: DaldaroInitContext,
    analytics: Analytics,
    tracer: Tracer,
    coroutineScope: CoroutineScope,
): Datastore<T> {
    // Only the outer wrapper receives analytics; the inner persistent store gets the tracer alone.
    return StoreWithAsyncWrite(
        delegateStore =
            PersistentStore(
                fileSystem = fileSystem,
                filePath = filePath,
                initial = initial,
                serializationStrategy = serializationStrategy,
                encryption = PlatformDatastoreEncryption(initContext, filePath.name),
                tracer = tracer,
                coroutineScope = coroutineScope,
            ),
        coroutineScope = coroutineScope,
        name = filePath.name,
        analytics = analytics,
        tracer = tracer,
    )
}
