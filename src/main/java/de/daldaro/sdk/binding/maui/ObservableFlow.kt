package de.daldaro.sdk.binding.maui

import de.daldaro.core.mobile.util.sharedCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * Observable wrapper for Kotlin flows that is written to be usable in .NET MAUI.
 */
class ObservableFlow<T>(private val flow: Flow<T>) {
    /**
     * Subscribes to the flow and dispatches the values to one of the provided callbacks.
     *
     * Returns a callback to cancel the underlying job.
     */
    fun subscribe(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onCompleted: () -> Unit,
        dispatcher: Dispatcher,
    ): () -> Unit {
        val calledDispatcher: CoroutineDispatcher = when (dispatcher) {
            Dispatcher.Default -> Dispatchers.Default
            Dispatcher.Main -> Dispatchers.Main
            Dispatcher.IO -> Dispatchers.IO
        }
        // Runs in the shared scope, not the caller's, so collection continues until the returned
        // callback cancels it. Callbacks run on the chosen dispatcher; flowOn moves only upstream
        // work to Default.
        val job: Job = sharedCoroutineScope.launch(calledDispatcher) {
            flow
                .flowOn(Dispatchers.Default)
                .catch {
                    // Such errors propagate to the shared scope, and onError is never called for
                    // them.
                    if (it is kotlin.Error) {
                        // Errors are rethrown instead of being passed to onError
                        throw it
                    }
                    onError(it)
                }
                .onCompletion {
                    // completion does not mean normal exit. If there was an error, it will call onError AND onCompletion
                    onCompleted()
                }
                .collect { onNext(it) }
        }
        return {
            // Cancelling skips onError but still calls onCompleted.
            job.cancel()
        }
    }
}
