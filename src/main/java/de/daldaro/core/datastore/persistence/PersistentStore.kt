/*
 * Exposes an androidx DataStore, backed by an encrypted JSON file, as a Datastore and wraps each
 * read and write in a tracing span. The DataStore is created once at construction, with the
 * initial value passed to the serializer as its default value. state is the DataStore's data flow
 * wrapped by flowWithSpan. getState takes the first value of that flow, reset writes initial
 * through update, and update hands the action to updateData. Every span gets the same name pattern
 * and db attributes through createSpan or configureStateSpan.
 */
package de.daldaro.core.datastore.persistence

import androidx.datastore.core.DataStore
import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.serialization.EncryptedJsonOkioSerializer
import de.daldaro.core.datastore.persistence.serialization.JsonSerializationStrategy
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.util.getFileSizeOrZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okio.FileSystem
import okio.Path

internal class PersistentStore<T : Any>(
    private val fileSystem: FileSystem,
    private val filePath: Path,
    private val initial: T,
    serializationStrategy: JsonSerializationStrategy<T>,
    encryption: DatastoreEncryption,
    private val tracer: Tracer,
    coroutineScope: CoroutineScope,
) : Datastore<T> {
    /**
     * The last segment of filePath, so "/data/settings.json" gives "settings.json"; it is used in
     * span names and as the collection attribute.
     */
    private val name = filePath.name
    private val datastore: DataStore<T> =
        createAndroidxDataStore(
            fileSystem = fileSystem,
            filePath = filePath,
            serializer =
                EncryptedJsonOkioSerializer(
                    defaultValue = initial,
                    serializationStrategy = serializationStrategy,
                    encryption = encryption,
                    tracer = tracer,
                ),
            coroutineScope = coroutineScope,
        )

    /**
     * Built once per store, so every collector shares this traced flow, and its span is labelled
     * with the "stateAsFlow" operation.
     */
    override val state: Flow<T> =
        tracer.flowWithSpan(
            name = spanName("stateAsFlow"),
            configureSpan = ::configureStateSpan,
        ) { datastore.data }
    /**
     * Read from the file system on each access, so the value is not cached between calls.
     */
    override val sizeInBytes: Long
        get() = fileSystem.getFileSizeOrZero(filePath)

    /**
     * Gets the current value by taking the first emission of state.
     */
    override suspend fun getState(): T = createSpan("getState") { state.first() }

    override suspend fun reset() {
        // Routes through update, so a reset also creates an "update" span in addition to the
        // "reset" span.
        createSpan("reset") { update { initial } }
    }

    override suspend fun update(action: suspend (T) -> T) {
        // updateData passes the current value to action and persists whatever it returns.
        createSpan("update") { datastore.updateData(action) }
    }

    private fun applyDbAttributes(
        builder: SpanBuilder,
        operationName: String,
    ) {
        builder.setAttribute("db.system.name", "daldaro.PersistentStore")
        builder.setAttribute("db.collection.name", name)
        builder.setAttribute("db.operation.name", operationName)
        builder.setAttribute("store.file.path", filePath.toString())
    }

    /**
     * The db attributes are set before the caller's configureSpan, so the caller can overwrite
     * them.
     */
    private suspend fun <R> createSpan(
        operationName: String,
        configureSpan: SpanBuilder.() -> Unit = {},
        action: suspend Span.() -> R,
    ): R =
        tracer.withSpan(
            name = spanName(operationName),
            configureSpan = {
                applyDbAttributes(this, operationName)
                configureSpan()
            },
            action = action,
        )

    /**
     * For example, operation "update" on "settings.json" gives "update settings.json".
     */
    private fun spanName(operationName: String): String = "$operationName $name"

    private fun configureStateSpan(builder: SpanBuilder) {
        applyDbAttributes(builder, "stateAsFlow")
    }
}
