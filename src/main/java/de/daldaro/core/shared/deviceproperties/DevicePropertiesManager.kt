/*
 * Exposes device properties as an observable map from string keys to string values, held in a
 * StateFlow.
 */
package de.daldaro.core.shared.deviceproperties

import kotlinx.coroutines.flow.StateFlow

interface DevicePropertiesManager {
    val properties: StateFlow<Map<String, String>>
}
