package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.refresh.RefreshController.RefreshTask

/**
 * Returns a copy where all tasks which use a worker with the given [workerName] have a cancelled state.
 */
private class CancelWorkersTransform(
    private val workerName: String,
    private val controller: RefreshController,
) {
    /**
     * Matches on worker name, so every task sharing that worker is cancelled; keys are kept.
     */
    operator fun invoke(map: Map<String, RefreshTask>) =
        map.mapValues { (_, task) ->
            if (task.taskSpec.workerName == workerName) {
                with(controller) { task.asCancelled() }
            } else {
                task
            }
        }
}
