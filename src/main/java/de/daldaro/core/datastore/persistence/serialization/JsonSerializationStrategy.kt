package de.daldaro.core.datastore.persistence.serialization

import de.daldaro.core.shared.tracing.Tracer
import kotlinx.serialization.json.JsonElement

/**
 * Strategy interface for serializing data to JSON format.
 *
 * @param T The type of data to serialize
 */
public interface JsonSerializationStrategy<T : Any> {
    /**
     * Serializes the given data to a JsonElement.
     */
    public suspend fun toJson(data: T, tracer: Tracer): JsonElement

    /**
     * Deserializes a JsonElement back to the data type.
     */
    public suspend fun fromJson(persistedData: JsonElement, tracer: Tracer): T?
}
