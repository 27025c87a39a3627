/*
 * Turns speech amplitude streams into an animation level for the speech button, from 0 to 1. The
 * controller overload merges the handsfree amplitude with the current controller's amplitude, ORs
 * their recording flags, and hands both to the list overload. The list overload takes the loudest
 * amplitude, clamps it and scales it by 100, giving 0 while the device property is off or nothing
 * records.
 */
package de.daldaro.sdk.internal.speech.amplitude

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonControllerInterface
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal class GetSpeechButtonAmplitudeAnimationLevelImpl(
    devicePropertiesManager: DevicePropertiesManager,
    private val handsfreeManager: HandsfreeManager
) : GetSpeechButtonAmplitudeAnimationLevel {
    override val isEnabled: Flow<Boolean> = devicePropertiesManager.getBooleanDevicePropertyAsFlow(
        "SPEECH_BUTTON_ANIMATIONS_AND_HIDDEN_PARTIAL_RESULT",
        false
    )

    override operator fun invoke(
        controller: Flow<SpeechButtonControllerInterface>,
        isRecording: Flow<Boolean>
    ): Flow<Float> {
        return invoke(
            listOf(
                handsfreeManager.amplitude,
                controller.flatMapLatest { it.amplitude }
            ),
            isRecording = combine(
                handsfreeManager.isRecording,
                isRecording
            ) { handsfreeIsRecording, controllerIsRecording ->
                handsfreeIsRecording || controllerIsRecording
            }
        )
    }

    override operator fun invoke(
        amplitudeFlows: List<Flow<Int>>,
        isRecording: Flow<Boolean>
    ): Flow<Float> {
        val amplitudeFlow = when {
            // With no sources, a single 0 amplitude is used.
            amplitudeFlows.isEmpty() -> flowOf(0)
            else -> combine(amplitudeFlows) { p -> p.maxOrNull() ?: 0 }
        }

        // Emits only once all three flows have produced a value, then again on each change.
        return combine(amplitudeFlow, isRecording, isEnabled) {
                amplitude, isRecording, isEnabled ->
            when {
                isEnabled.not() -> 0.0F
                // Example: 150 clamps to 100 and gives 1.0, 37 gives 0.37, and -5 gives 0.0.
                isRecording -> amplitude.coerceIn(0, AMPLITUDE_MAX_VALUE_INT) /
                        AMPLITUDE_MAX_VALUE
                else -> 0.0F
            }
        }
    }

    private companion object {
        const val AMPLITUDE_MAX_VALUE = 100F
        const val AMPLITUDE_MAX_VALUE_INT = 100
    }
}
