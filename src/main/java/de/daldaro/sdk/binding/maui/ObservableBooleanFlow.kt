package de.daldaro.sdk.binding.maui

import kotlinx.coroutines.flow.Flow

/**
 * Wrapper class for a Flow<Boolean> which provides a simpler API.
 * @see ObservableFlow for the generic version of this class.
 */
class ObservableBooleanFlow(flow: Flow<Boolean>) {
    /**
     * All behaviour comes from the generic ObservableFlow; this class only fixes the element type
     * to Boolean, so callers need no type parameter.
     */
    private val observableFlow = ObservableFlow(flow)

    /**
     * Subscribes to the flow and dispatches the values to one of the provided callbacks.
     *
     * Returns a callback to cancel the underlying job.
     */
    fun subscribe(
        onNext: (Boolean) -> Unit,
        onError: (Throwable) -> Unit,
        onCompleted: () -> Unit,
        dispatcher: Dispatcher,
    ): () -> Unit = observableFlow.subscribe(onNext, onError, onCompleted, dispatcher)
}
