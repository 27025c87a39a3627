package de.daldaro.sdk.internal.speech.amplitude

import de.daldaro.core.mobile.speech.routing.SpeechButtonControllerInterface
import kotlinx.coroutines.flow.Flow

internal interface GetSpeechButtonAmplitudeAnimationLevel {
    /**
     * Provides a normalized current animation level for the speech button based on the amplitudes
     * of the SpeechButtonControllers and the current [HandsfreeManager].
     */
    operator fun invoke(
        controller: Flow<SpeechButtonControllerInterface>,
        isRecording: Flow<Boolean>,
    ): Flow<Float>

    /**
     * Provides a normalized current animation level for the speech button based on a list of
     * animation levels (in the range of [0-100]).
     */
    operator fun invoke(
        amplitudeFlows: List<Flow<Int>>,
        isRecording: Flow<Boolean>,
    ): Flow<Float>

    /**
     * Emits whether the speech button animation is turned on; the levels from invoke stay at 0
     * whenever this is false.
     */
    val isEnabled: Flow<Boolean>
}
