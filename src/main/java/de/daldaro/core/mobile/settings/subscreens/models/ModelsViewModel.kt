/*
 * Shows the state of the model files on a settings subscreen and passes the user's actions to the
 * model manager. The manager's status info, its update progress and a local error holder are
 * combined into one Content state, which starts as Loading. Every manager call goes through
 * runShowingErrors, which turns failures into UI error text but lets cancellation through. A
 * status refresh starts once at construction, and user actions launch their work in the injected
 * shared scope.
 */
package de.daldaro.core.mobile.settings.subscreens.models

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.modelmanager.StatusInfo
import de.daldaro.core.mobile.modelmanager.UpdateStatus
import de.daldaro.core.mobile.modelmanager.DaldaroModelManager
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.models.data.CurrentStatus
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.HandleErrorForUI
import de.daldaro.core.viewmodel.DaldaroViewModel
import java.util.concurrent.CancellationException
import kotlin.math.round
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ModelsViewModel(
    private val daldaroModelManager: DaldaroModelManager,
    private val clock: Clock,
    userActionContext: UserActionContext,
    private val sharedCoroutineScope: CoroutineScope,
    private val handleErrorForUI: HandleErrorForUI,
) : DaldaroViewModel<SettingsState<ModelsData>, ModelsAction>(userActionContext) {
    /**
     * Null status values are dropped, so uiState stays Loading until the manager reports a first
     * status.
     */
    private val modelStatus: Flow<StatusInfo> = daldaroModelManager.statusInfo.filterNotNull()
    /**
     * Written only by runShowingErrors; a later failure that maps to null clears it again.
     */
    private val error = MutableStateFlow<UiText?>(null)

    /**
     * Any status other than UpdateRunning shows as Idle. The bytes-per-second value is truncated
     * to a Long before it is rounded.
     */
    private val modelUpdateStatus: Flow<ModelsData.UpdateStatus> =
        daldaroModelManager.updateStatus.map { status ->
            when (status) {
                is UpdateStatus.UpdateRunning ->
                    ModelsData.UpdateStatus.Running(
                        currentMegaBytes = byteToMB(status.progress.currentBytes),
                        totalMegaBytes = byteToMB(status.progress.totalBytes),
                        megaBytesPerSecond = byteToMB(status.progress.bytesPerSecond.toLong()),
                    )

                else ->
                    ModelsData.UpdateStatus.Idle
            }
        }

    /**
     * combine emits only once all three flows have produced a value. lastCheckedAge is computed
     * when an emission happens, so it grows only when one of the sources emits again. An estimated
     * size of zero or less becomes null. WhileSubscribed keeps the upstream alive for 5 seconds
     * after the last collector leaves.
     */
    override val uiState: StateFlow<SettingsState<ModelsData>> =
        combine(
            modelUpdateStatus,
            modelStatus,
            error,
        ) { status, model, error ->
            SettingsState.Content(
                ModelsData(
                    error = error,
                    models = model.localModels,
                    updateStatus =
                        CurrentStatus(
                            lastCheckedAge = clock.now() - model.timestamp,
                            isUpdateAvailable = model.isModelFilesUpdateAvailable,
                            isUpdateRequired = model.isModelFilesUpdateRequired,
                            estimatedUpdateSizeMB = model.estimatedUpdateSizeInBytes.takeIf { it > 0 }?.let { byteToMB(it) },
                        ),
                    isUpdateAvailable = model.isModelFilesUpdateAvailable,
                    isUpdateRunning = status is ModelsData.UpdateStatus.Running,
                ),
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5.seconds),
            initialValue = SettingsState.Loading,
        )

    /**
     * Launched in viewModelScope, so the first refresh is cancelled if the view model is cleared
     * first.
     */
    init {
        viewModelScope.launch {
            runShowingErrors {
                daldaroModelManager.updateStatusInfo()
            }
        }
    }

    /**
     * Rounds to tenths of a megabyte (1 MB = 1,000,000 bytes): 2,750,000 bytes becomes 27.5,
     * rounds to 28, then "2.8".
     */
    private fun byteToMB(bytes: Long) = (round(bytes / (100000.0)) / 10.0).toString()

    /**
     * Cancellation is rethrown so that stopping a coroutine is not shown as an error. Any other
     * throwable is handed to handleErrorForUI and becomes the state's error.
     */
    private suspend fun runShowingErrors(block: suspend () -> Unit) {
        try {
            block()
        } catch (cause: CancellationException) {
            throw cause
        } catch (throwable: Throwable) {
            error.value = handleErrorForUI.handleError(throwable)?.toUiText()
        }
    }

    private fun updateModels() {
        sharedCoroutineScope.launch {
            runShowingErrors {
                daldaroModelManager.updateModelFiles()
            }
        }
    }

    /**
     * Each branch only launches a coroutine and returns at once, so handleAction never waits for
     * the manager's work to finish.
     */
    override suspend fun handleAction(action: ModelsAction) {
        when (action) {
            ModelsAction.UpdateModels -> {
                updateModels()
            }

            // The status is refreshed after deleting so that the list reflects the removed files.
            // If deleting throws, the refresh is skipped.
            ModelsAction.DeleteModels ->
                sharedCoroutineScope.launch {
                    runShowingErrors {
                        daldaroModelManager.deleteModelFiles()
                        daldaroModelManager.updateStatusInfo()
                    }
                }

            ModelsAction.LoadUpdateInfo ->
                sharedCoroutineScope.launch {
                    runShowingErrors {
                        daldaroModelManager.updateStatusInfo()
                    }
                }
        }
    }
}
