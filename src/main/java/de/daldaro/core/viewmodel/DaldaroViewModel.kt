/*
 * Base view models get a scope traced by a single span, and `dispatch` runs each action as a
 * traced user action. Subclasses expose `uiState`, usually built by wrapping a flow with
 * `asUiState`, and implement `handleAction`, which is invoked inside the launched user action.
 */
package de.daldaro.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.ui.UserActionContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Base class for Daldaro View Models.
 *
 * @param S The type of the view state, inheriting from ViewState.
 * @param A The type of the view actions, inheriting from ViewAction.
 */
public abstract class DaldaroViewModel<S : ViewState, A : ViewAction>(
    private val userActionContext: UserActionContext,
) : ViewModel(
    createCoroutineScopeForViewModel(userActionContext),
) {
    public abstract val uiState: StateFlow<S>

    public fun Flow<S>.asUiState(initialValue: S): StateFlow<S> {
        val name = this@DaldaroViewModel::class.simpleName ?: "UnknownViewModel"
        return userActionContext.tracer.flowWithSpan("uiState $name") { this@asUiState }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = initialValue,
            )
    }

    public fun dispatch(action: A) {
        // The qualified class name becomes the user-action name, so anonymous or local action
        // classes, which have none, fail here with IllegalArgumentException.
        val actionName =
            requireNotNull(action::class.qualifiedName) {
                "launchUserAction must be called with a named class, but was $action"
            }
        viewModelScope.launchUserAction(actionName, userActionContext) { handleAction(action) }
    }

    public abstract suspend fun handleAction(action: A)
}
