/*
 * Drives the update-processes settings screen. The chosen filter type feeds the process task use
 * case, and each list it emits is wrapped as content state. User actions do one of three things:
 * switch the filter, pass a task name to the refresh controller to cancel or retry it, or set or
 * clear the group whose details are shown. The filter and the group name are separate state flows.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessFilterType
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.usecases.ProcessTaskUseCase
import de.daldaro.core.shared.refresh.RefreshController
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.DaldaroViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class UpdateProcessesViewModel(
    private val refreshController: RefreshController,
    private val processTaskUseCase: ProcessTaskUseCase,
    userActionContext: UserActionContext,
) : DaldaroViewModel<SettingsState<ProcessTaskData>, UpdateProcessesAction>(userActionContext) {

    /**
     * Starts at All, so the first subscriber sees every process.
     */
    private val selectedFilter = MutableStateFlow(ProcessFilterType.All)

    /**
     * Null means no group details are open; ShowGroupDetails sets a name and DismissGroupDetails
     * resets it to null.
     */
    private val _selectedGroupName = MutableStateFlow<String?>(null)
    val selectedGroupName: StateFlow<String?> = _selectedGroupName

    /**
     * flatMapLatest stops collecting the previous filter's flow when a new filter arrives. Loading
     * shows until the first emission. Collection keeps running for 5 seconds after the last
     * subscriber leaves, so a quick resubscribe does not restart it.
     */
    override val uiState: StateFlow<SettingsState<ProcessTaskData>> = selectedFilter
        .flatMapLatest { type ->
            processTaskUseCase(type)
        }.map { data ->
            SettingsState.Content(data)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), SettingsState.Loading)

    /**
     * Emitting the filter that is already selected changes nothing, because MutableStateFlow
     * ignores equal values, so the use case is not called again.
     */
    override suspend fun handleAction(action: UpdateProcessesAction) {
        when (action) {
            UpdateProcessesAction.ViewAll -> selectedFilter.emit(ProcessFilterType.All)
            UpdateProcessesAction.ViewCancelled -> selectedFilter.emit(ProcessFilterType.Cancelled)
            UpdateProcessesAction.ViewCompleted -> selectedFilter.emit(ProcessFilterType.Completed)
            UpdateProcessesAction.ViewFailed -> selectedFilter.emit(ProcessFilterType.Failed)
            UpdateProcessesAction.ViewPending -> selectedFilter.emit(ProcessFilterType.Pending)
            UpdateProcessesAction.ViewRunning -> selectedFilter.emit(ProcessFilterType.Running)
            is UpdateProcessesAction.CancelTask -> refreshController.cancelTask(action.taskName)
            is UpdateProcessesAction.RetryTask -> refreshController.retryImmediatelyIfError(action.taskName)
            is UpdateProcessesAction.ShowGroupDetails -> _selectedGroupName.emit(action.groupName)
            UpdateProcessesAction.DismissGroupDetails -> _selectedGroupName.emit(null)
        }
    }
}
