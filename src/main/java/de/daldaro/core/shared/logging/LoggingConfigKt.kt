/*
 * Reads the LOGGING_CONFIG device property and decodes it from JSON into a LoggingConfig.
 */
@file:JvmName("LoggingConfigKt")

package de.daldaro.core.shared.logging

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Unknown keys are ignored, so extra fields in the property do not make decoding fail.
 */
private val LOGGING_CONFIG_JSON = Json { ignoreUnknownKeys = true }

// A missing or unparsable config falls back to disabled log export.
public fun DevicePropertiesManager.getLoggingConfig(): LoggingConfig {
    return getStringDevicePropertyOrNull("LOGGING_CONFIG")?.let {
        try {
            LOGGING_CONFIG_JSON.decodeFromString<LoggingConfig>(it)
        } catch (e: Exception) {
            null
        }
    } ?: LoggingConfig.Disabled
}
