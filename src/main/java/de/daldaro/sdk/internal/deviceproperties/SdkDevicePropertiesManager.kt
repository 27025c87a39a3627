/*
 * Passes another DevicePropertiesManager's properties through with one fixed entry forced in.
 */
package de.daldaro.sdk.internal.deviceproperties

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SdkDevicePropertiesManager(
    delegate: DevicePropertiesManager,
    scope: CoroutineScope,
) : DevicePropertiesManager {
    private val overrides =
        mapOf(
            "SPEECH_BUTTON_ANIMATIONS_AND_HIDDEN_PARTIAL_RESULT" to "true",
        )

    /**
     * Map plus lets the override win, so a delegate value "false" for that key becomes "true".
     */
    override val properties: StateFlow<Map<String, String>> =
        delegate.properties
            .map { it + overrides }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = delegate.properties.value + overrides,
            )
}
