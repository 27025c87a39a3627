/*
 * Reads the device property LLM_SIS_CONVERSATION_ENABLED as a boolean, either once or as a flow,
 * passing true as the default in both.
 */
package de.daldaro.core.mobile.speech.seniorcare.sis

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import kotlinx.coroutines.flow.Flow

fun isSISConversationEnabled(
    devicePropertiesManager: DevicePropertiesManager
): Boolean {
    return devicePropertiesManager.getBooleanDeviceProperty("LLM_SIS_CONVERSATION_ENABLED", true)
}

fun isSISConversationEnabledAsFlow(
    devicePropertiesManager: DevicePropertiesManager
): Flow<Boolean> {
    // Uses the same key and default as isSISConversationEnabled; changing one without the other
    // makes the two disagree.
    return devicePropertiesManager.getBooleanDevicePropertyAsFlow("LLM_SIS_CONVERSATION_ENABLED", true)
}
