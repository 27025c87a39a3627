package de.daldaro.core.mobile.auth.user

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Coordinates the execution of an action that waits for an UI event to be completed before returning.
 */
internal class ProcessWithCallback<T> {

    /**
     * Deferred result of the running process, completed through [complete] or [completeWithError].
     */
    private val resultDeferredState =
        MutableStateFlow<CompletableDeferred<T>?>(null)

    private val mutex = Mutex()

    /**
     * Ignored when no process is running.
     */
    fun complete(result: T) {
        resultDeferredState.value?.complete(result)
    }

    fun completeWithError(error: Throwable) {
        resultDeferredState.value?.completeExceptionally(error)
    }

    suspend fun start(action: suspend () -> Unit): T {
        // Fails fast instead of waiting behind a running process.
        if (mutex.isLocked) {
            error("A login already in progress")
        }
        return mutex.withLock {
            val result = CompletableDeferred<T>()
            try {
                // Published before action() so a callback fired during it can already complete.
                resultDeferredState.value = result
                action()
                // No result within 10 minutes counts as the user cancelling.
                withTimeoutOrNull(10.minutes) {
                    result.await()
                } ?: throw UserCanceledActionException()
            } finally {
                // Cleared on every exit, so late callbacks do nothing.
                resultDeferredState.value = null
            }
        }
    }
}
