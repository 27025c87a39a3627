package de.daldaro.core.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Represents a datastore that can be used to store and retrieve
 * data in an observable way.
 *
 */
public interface Datastore<T> {

    /**
     * Reads the current state of the datastore
     */
    public suspend fun getState(): T

    /**
     * Observes the current state of the datastore
     */
    public val state: Flow<T>

    /**
     * Resets the datastore to its initial state
     */
    public suspend fun reset()

    /**
     * Updates the datastore with the given [action]
     */
    public suspend fun update(action: suspend (T) -> T)

    /**
     * Returns the size of the datastore in bytes.
     */
    public val sizeInBytes: Long
}
