package de.daldaro.core.viewmodel

import de.daldaro.core.shared.ui.UserActionContext

/**
 * Base class for Daldaro View Models with parameters.
 *
 * When using a DaldaroViewModel with parameters, these parameters should alter the identity of the view model.
 *
 */
public abstract class DaldaroViewModelWithParams<P, S : ViewState, A : ViewAction>(
    userActionContext: UserActionContext,
) : DaldaroViewModel<S, A>(userActionContext)
