package de.daldaro.sdk.binding.maui

import kotlinx.coroutines.CompletableDeferred

/**
 * Represents a task that can be completed by the caller by completing its underlying deferred.
 */
class CompletableTask<T> private constructor(private val deferred: CompletableDeferred<T>) : Task<T>(deferred) {
    constructor() : this(CompletableDeferred())

    /**
     * Only the first complete or completeExceptionally call takes effect; later calls are silently
     * ignored.
     */
    fun complete(value: T) {
        deferred.complete(value)
    }

    fun completeExceptionally(throwable: Throwable) {
        deferred.completeExceptionally(throwable)
    }
}
