package de.daldaro.core.mobile.modelmanager

/**
 * close suspends, so it can only be called from a coroutine.
 */
interface ModelDisposeHandle {
    suspend fun close()
}
