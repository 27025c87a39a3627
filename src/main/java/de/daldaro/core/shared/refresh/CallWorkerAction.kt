package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.refresh.RefreshController.Worker
import kotlinx.coroutines.CoroutineScope

/**
 * An action which runs the worker function proxying the given [data].
 */
private class CallWorkerAction<T : Any>(
    private val worker: Worker<T>,
    private val data: Any?,
) {
    @Suppress("UNCHECKED_CAST") // Required to cast the data to the correct type
    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast is unchecked, so data of the wrong type is not caught at this line.
        worker.executeTask(data as T)
    }
}
