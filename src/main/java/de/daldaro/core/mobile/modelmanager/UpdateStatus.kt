/*
 * The sealed states of a model-file update: UpdateRunning carries progress and Failure the thrown
 * error, so a when over them can be exhaustive.
 */
package de.daldaro.core.mobile.modelmanager

sealed class UpdateStatus {
    data object Idle : UpdateStatus()
    data class UpdateRunning(val progress: ModelProgressStatus) : UpdateStatus()
    data object CheckLocalFiles : UpdateStatus()
    data object FetchingRemoteModel : UpdateStatus()
    data object CleanupLocalFiles : UpdateStatus()
    data class Failure(val error: Throwable) : UpdateStatus()
}
