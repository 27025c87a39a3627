/*
 * Starts a model-file update as soon as the view model is created and exposes the manager's update
 * progress as UI state. The init block runs the update in viewModelScope and logs ordinary
 * failures. uiState wraps each UpdateStatus from the manager in State. RetryModelUpdate runs the
 * same update again through handleAction.
 */
package de.daldaro.core.mobile.ui.modeldownload

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.modelmanager.UpdateStatus
import de.daldaro.core.mobile.modelmanager.DaldaroModelManager
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.ViewAction
import de.daldaro.core.viewmodel.ViewState
import de.daldaro.core.viewmodel.DaldaroViewModel
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ModelDownloadInfoViewModel(
    private val modelManager: DaldaroModelManager,
    userActionContext: UserActionContext,
) : DaldaroViewModel<ModelDownloadInfoViewModel.State, ModelDownloadInfoViewModel.Action>(
    userActionContext = userActionContext,
) {
    init {
        viewModelScope.launch {
            try {
                modelManager.updateModelFiles()
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets the coroutine end when the scope is cleared, rather
                // than logging that as a failed update.
                throw e
            } catch (e: Exception) {
                logger.e(e) { "Model update failed" }
            }
        }
    }

    /**
     * Upstream collection stays active for five seconds after the last subscriber leaves. The
     * initial value reads the manager's current status, so subscribers see it before any new
     * emission.
     */
    override val uiState: StateFlow<State> = modelManager.updateStatus.map {
        State(it)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        initialValue = State(modelManager.updateStatus.value),
    )

    sealed interface Action : ViewAction {
        data object RetryModelUpdate : Action
    }

    override suspend fun handleAction(action: Action) = when (action) {
        // Unlike the init block, this call does not catch exceptions itself.
        Action.RetryModelUpdate -> modelManager.updateModelFiles()
    }

    data class State(
        val updateStatus: UpdateStatus,
    ) : ViewState
}
