@file:JvmName("DaldaroModelManagerKt")

package de.daldaro.core.mobile.modelmanager

/**
 * Helper function to pair a dispose handle with itself.
 */
public fun <T : ModelDisposeHandle> T.withDisposeHandle(): Pair<T, ModelDisposeHandle> {
    // The value is its own handle, so disposing the second element disposes the first.
    return Pair(this, this)
}

/**
 * Helper function to pair a value with a Noop dispose handle.
 */
public fun <T> T.withNoopDisposeHandle(): Pair<T, ModelDisposeHandle> {
    // For values with nothing to release.
    return Pair(this, NoopModelDisposeHandle())
}
