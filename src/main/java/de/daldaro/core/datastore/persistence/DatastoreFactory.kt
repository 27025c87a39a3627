package de.daldaro.core.datastore.persistence

import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.serialization.JsonSerializationStrategy

/**
 * The store extensions in DatastoreFactoryKt choose the serialization strategy passed here.
 */
public interface DatastoreFactory {
    /**
     * Creates a new datastore with the given [name] and [initial] value
     * and the given [serializationStrategy].
     */
    public fun <T : Any> createStore(
        name: String,
        initial: T,
        serializationStrategy: JsonSerializationStrategy<T>,
    ): Datastore<T>
}
