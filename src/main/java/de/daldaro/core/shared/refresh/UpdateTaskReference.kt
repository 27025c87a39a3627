package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.refresh.RefreshController.RefreshTask

/**
 * Bound reference to [RefreshController.updateTask] on the given [receiver].
 */
private class UpdateTaskReference(
    private val receiver: RefreshController,
) {
    /**
     * Lets updateTask be passed as a function value bound to one controller.
     */
    suspend operator fun invoke(name: String, update: (RefreshTask) -> RefreshTask?) =
        receiver.updateTask(name, update)
}
