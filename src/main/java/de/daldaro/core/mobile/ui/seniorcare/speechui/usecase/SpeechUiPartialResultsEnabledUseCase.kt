/*
 * Turns a boolean device property into a flow that reports whether speech UI partial results are
 * enabled.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.usecase

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SpeechUiPartialResultsEnabledUseCase(private val devicePropertiesManager: DevicePropertiesManager) {

    operator fun invoke(): Flow<Boolean> {
        return devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            "SPEECH_BUTTON_ANIMATIONS_AND_HIDDEN_PARTIAL_RESULT",
            false,
        ).map {
            // The property value is inverted, so a stored true emits false and a stored false
            // emits true.
            !it
        }
    }
}
