/*
 * Turns two error sources into one flag for showing the model download popup. It is true while the
 * form AI state is Inactive.Error caused by UpdateRequiredException, or while the latest speech
 * session error is that exception.
 */
package de.daldaro.core.mobile.ui.modeldownload

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.modelmanager.UpdateRequiredException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ShowModelDownloadPopupUseCase {

    operator fun <T> invoke(
        outputState: Flow<FormAiState<T>>,
        speechSessionError: Flow<Throwable?>,
    ): Flow<Boolean> {
        // combine waits until both flows have emitted once. distinctUntilChanged then drops
        // repeats, for example two updates that both compute false give a single false.
        return combine(
            outputState,
            speechSessionError,
        ) { state, speechSessionErrorValue ->
            val showFromFormAi = state is FormAiState.Inactive.Error && state.error is UpdateRequiredException
            val showFromSpeechSession = speechSessionErrorValue is UpdateRequiredException
            showFromFormAi || showFromSpeechSession
        }.distinctUntilChanged()
    }
}
