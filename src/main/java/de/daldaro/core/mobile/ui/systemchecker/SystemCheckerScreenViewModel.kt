/*
 * Runs the system checks and exposes the outcome as screen state. A retry counter and a close flag
 * are combined, and each change to either emits Loading, runs every check with the configured
 * timeout, then emits Content or Error. Actions only change those two flows, so all state comes
 * from one pipeline.
 */
package de.daldaro.core.mobile.ui.systemchecker

import androidx.lifecycle.viewModelScope

import de.daldaro.core.shared.systemcheck.SystemChecker
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.DaldaroViewModelWithParams

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class SystemCheckerScreenViewModel(
    params: Params,
    private val systemChecker: SystemChecker,
    userActionContext: UserActionContext,
) : DaldaroViewModelWithParams<SystemCheckerScreenViewModel.Params, SystemCheckerScreenState, SystemCheckerScreenViewAction>(
    userActionContext,
) {

    data class Params(val checkTimeout: Duration = 15.seconds)

    /**
     * Only changes matter, not the value; incrementing gives a new value each time, since a
     * StateFlow drops equal ones.
     */
    private val retryCounter = MutableStateFlow(0)
    /**
     * Setting this also reruns the checks, because it feeds the same combined flow.
     */
    private val shouldClose = MutableStateFlow(false)

    private val checkTimeout: Duration = params.checkTimeout

    /**
     * Checks start on first collection; upstream stops five seconds after the last collector
     * leaves, so a later collector reruns them.
     */
    override val uiState: StateFlow<SystemCheckerScreenState> = retryCounter
        .combineTransform(shouldClose) { _, shouldClose ->
            emit(SystemCheckerScreenState.Loading(shouldClose))
            try {
                val result = systemChecker.checkAll(checkTimeout)
                emit(SystemCheckerScreenState.Content(shouldClose, result))
            } catch (e: Exception) {
                // A null exception message appears as the text null.
                emit(SystemCheckerScreenState.Error(shouldClose, "An error occurred while checking the system: ${e.message}"))
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), SystemCheckerScreenState.Loading(false))

    override suspend fun handleAction(action: SystemCheckerScreenViewAction) {
        when (action) {
            SystemCheckerScreenViewAction.Retry -> {
                retryCounter.update { it + 1 }
            }

            SystemCheckerScreenViewAction.Close -> {
                // A second Close emits nothing, because the value is already true.
                shouldClose.update { true }
            }
        }
    }
}
