/*
 * Reads the TRACING_CONFIG device property as JSON into a TracingConfig, ignoring unknown keys. It
 * falls back to TracingConfig.Disabled when the property is absent or cannot be decoded.
 */
package de.daldaro.core.shared.tracing

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyOrNull

import kotlinx.serialization.json.Json

private val TRACE_CONFIG_JSON = Json { ignoreUnknownKeys = true }

fun DevicePropertiesManager.getTraceConfig(): TracingConfig {
    val default: TracingConfig = TracingConfig.Disabled

    return TRACE_CONFIG_JSON.let { json ->
        getStringDevicePropertyOrNull("TRACING_CONFIG")?.let {
            try {
                json.decodeFromString<TracingConfig>(it)
            } catch (e: Exception) {
                null
            }
        } ?: default
    }
}
