/*
 * Forwards each reported ModelProgress value to the manager's updateStatus flow as an
 * UpdateRunning status.
 */
package de.daldaro.core.mobile.modelmanager

internal class ProgressStatusReporter(
    private val manager: DaldaroModelManagerImpl,
) {

    suspend fun report(progress: ModelProgress) {
        manager.updateStatus.emit(UpdateStatus.UpdateRunning(progress.progress))
    }

}
