/*
 * Reads OpenTelemetry settings from device properties. These are a JSON OTEL_CONFIG holding the
 * collector endpoint, a trace sample rate, and a flag for using the fixed device collector
 * endpoint.
 */
package de.daldaro.core.shared.tracing.otel

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.deviceproperties.getDoubleDeviceProperty
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyOrNull

import kotlinx.serialization.json.Json

/**
 * The endpoint of the device OTEL collector.
 */
const val DALDARO_DEVICE_OTEL_ENDPOINT = "https://device-otel-collector.api.vendor.example"

private val TRACE_CONFIG_JSON = Json { ignoreUnknownKeys = true }

/**
 * Returns null when OTEL_CONFIG is missing, is malformed JSON, lacks endpoint, or is the JSON
 * literal null. Unknown keys are ignored.
 */
internal fun DevicePropertiesManager.getOtelConfig(): OtelConfig? {
    return TRACE_CONFIG_JSON.let { json ->
        getStringDevicePropertyOrNull("OTEL_CONFIG")?.let {
            try {
                json.decodeFromString<OtelConfig?>(it)
            } catch (e: Exception) {
                null
            }
        }
    }
}

/**
 * Defaults to 1.0 and is clamped to the range 0.0 to 1.0, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
 */
internal fun DevicePropertiesManager.getOtelTraceSampleRate(): Double =
    getDoubleDeviceProperty("OTEL_TRACE_SAMPLE_RATE", 1.0)
        .coerceIn(0.0, 1.0)

/**
 * Off unless USE_DALDARO_DEVICE_OTEL_ENDPOINT is set to true.
 */
internal fun DevicePropertiesManager.useDaldaroDeviceOtelEndpoint(): Boolean =
    getBooleanDeviceProperty("USE_DALDARO_DEVICE_OTEL_ENDPOINT", false)
