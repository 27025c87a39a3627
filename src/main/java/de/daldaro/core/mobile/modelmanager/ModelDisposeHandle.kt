package de.daldaro.core.mobile.modelmanager

/**
 * close suspends, so it can only be called from a coroutine.
 */
interface ModelDisposeHandle {
    suspend fun close()
}

/**
 * A created model together with the handle that disposes it, as a [ModelFactory] returns it.
 */
typealias DisposeHandle<T> = Pair<T, ModelDisposeHandle>
