/*
 * Wraps another datastore factory so that each store name is created only once and then reused.
 */
package de.daldaro.core.mobile.datastore

import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.datastore.persistence.serialization.JsonSerializationStrategy

internal class DatastoreFactoryCache(
    private val delegate: DatastoreFactory,
) : DatastoreFactory {
    private val cache = mutableMapOf<String, Datastore<Any>>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> createStore(
        name: String,
        initial: T,
        serializationStrategy: JsonSerializationStrategy<T>,
    ): Datastore<T> {
        // The first call for a name fixes its store; later calls with that name get it back, even
        // when their initial value, strategy or T differ.
        val datastore =
            cache.getOrPut(name) {
                delegate.createStore(
                    name = name,
                    initial = initial as Any,
                    serializationStrategy = serializationStrategy as JsonSerializationStrategy<Any>,
                )
            }
        return datastore as Datastore<T>
    }
}
