/*
 * Holds the state in memory in a MutableStateFlow seeded with the initial value; update serializes
 * writers with a mutex and commits the action's result by compare-and-set, and reset reuses
 * update.
 */
package de.daldaro.core.datastore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DefaultStore<T : Any>(
    private val initialState: T,
) : Datastore<T> {

    override val state: MutableStateFlow<T> = MutableStateFlow(initialState)
    private val writeLock = Mutex()

    override suspend fun getState(): T = state.first()

    override suspend fun reset() {
        update { initialState }
    }

    override suspend fun update(action: suspend (T) -> T) {
        writeLock.withLock {
            while (true) {
                val oldState = state.value
                val updatedState = action(oldState)
                // If the state changed after it was read, for example when set directly through
                // the public flow, the action reruns on the newer value.
                if (state.compareAndSet(oldState, updatedState)) {
                    break
                }
            }
        }
    }

    override val sizeInBytes: Long
        get() = state.value.toString().length.toLong()
}
