package de.daldaro.core.datastore.persistence.serialization

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.rethrowCancellationException
import kotlinx.serialization.json.JsonElement

/**
 * Catches exceptions thrown by the delegate [JsonSerializationStrategy] when deserializing data, passes them to
 * [onMismatch] and returns a fallback value that has been specified in the constructor.
 *
 * @param onMismatch Callback function that will be called when an exception has been thrown by the delegate.
 */
class DropOnMismatchSerializationStrategy<T : Any>(
    private val delegate: JsonSerializationStrategy<T>,
    private val fallback: T,
    private val onMismatch: suspend (e: Throwable) -> Unit,
) : JsonSerializationStrategy<T> {
    /**
     * Any Throwable from the delegate counts as a mismatch, not only serialization errors.
     */
    override suspend fun fromJson(persistedData: JsonElement, tracer: Tracer) = try {
        delegate.fromJson(persistedData, tracer)
    } catch (e: Throwable) {
        // Cancellation must still propagate. Otherwise a cancelled coroutine would be swallowed
        // and given the fallback.
        e.rethrowCancellationException()
        onMismatch(e)
        fallback
    }

    /**
     * Only reads fall back. Write failures reach the caller.
     */
    override suspend fun toJson(data: T, tracer: Tracer) = delegate.toJson(data, tracer)
}
