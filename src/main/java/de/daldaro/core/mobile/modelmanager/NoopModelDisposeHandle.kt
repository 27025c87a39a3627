/*
 * Dispose handle whose close returns at once without doing any work.
 */
package de.daldaro.core.mobile.modelmanager

class NoopModelDisposeHandle : ModelDisposeHandle {
    override suspend fun close() {}
}
