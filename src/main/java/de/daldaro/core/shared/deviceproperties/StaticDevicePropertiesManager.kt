/*
 * Wraps a given map in a MutableStateFlow, so holders of this concrete type can replace it.
 */
package de.daldaro.core.shared.deviceproperties

import kotlinx.coroutines.flow.MutableStateFlow

class StaticDevicePropertiesManager(
    properties: Map<String, String>
) : DevicePropertiesManager {
    override val properties = MutableStateFlow(properties)
}
