/*
 * Emits the stored error to the manager's updateStatus flow as an UpdateStatus.Failure.
 */
package de.daldaro.core.mobile.modelmanager

internal class FailureStatusReporter(
    private val manager: DaldaroModelManagerImpl,
    private val error: Throwable,
) {

    suspend fun report() {
        manager.updateStatus.emit(UpdateStatus.Failure(error))
    }

}
