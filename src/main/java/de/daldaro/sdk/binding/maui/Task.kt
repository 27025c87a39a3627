/*
 * Wraps a Deferred so callers without suspend support receive its outcome through callbacks on the
 * main dispatcher, while Kotlin code can still await it.
 */
package de.daldaro.sdk.binding.maui

import de.daldaro.core.mobile.util.sharedCoroutineScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wrapper around Deferred.
 */
open class Task<T>(private val deferred: Deferred<T>) {
    internal suspend fun await(): T = deferred.await()

    fun registerCallbacks(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        sharedCoroutineScope.launch(Dispatchers.Main) {
            val result = try {
                deferred.await()
            } catch (e: CancellationException) {
                // Cancellation and Errors are rethrown rather than passed to onError, so a
                // cancelled deferred calls neither callback.
                throw e
            } catch (e: Error) {
                throw e
            } catch (e: Exception) {
                onError(e)
                return@launch
            }
            onSuccess(result)
        }
    }
}
