/*
 * Keeps device properties as a JSON map in persistent config and exposes defaults overlaid with
 * the stored values as an eagerly started StateFlow; updateProperties fetches and stores fresh
 * values, which then reach the flow through the config stream.
 */
package de.daldaro.core.shared.deviceproperties

import de.daldaro.core.shared.config.PersistentConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json

/**
 * Core DevicePropertiesManager implementation
 */
class CoreDevicePropertiesManager(
    private val persistentConfig: PersistentConfig,
    private val defaultProperties: Map<String, String>,
    private val fetchDeviceProperties: suspend () -> Map<String, String>,
    coroutineScope: CoroutineScope,
) : DevicePropertiesManager {

    /**
     * Stored entries override defaults with the same key, and an absent config value yields only
     * the defaults; before the first emission, the value is just the loading marker.
     */
    override val properties: StateFlow<Map<String, String>> =
        persistentConfig
            .getConfigAsFlow(PERSISTENT_CONFIG_PROPERTIES_KEY)
            .map { it?.let { json -> Json.decodeFromString<Map<String, String>>(json) } ?: mapOf() }
            .map { defaultProperties + it }
            .stateIn(
                coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = mapOf(LOADING_STATE_INDICATOR to "true"),
            )

    /**
     * Only writes to config; the properties flow shows the new map once the config flow emits it.
     */
    suspend fun updateProperties() {
        val properties = fetchDeviceProperties()
        persistentConfig.setConfig(PERSISTENT_CONFIG_PROPERTIES_KEY, Json.encodeToString(properties))
    }

    suspend fun waitForPropertiesToBeLoaded() {
        // Suspends until the first emission without the loading marker, which is the first decoded
        // config value.
        properties.first { !it.containsKey(LOADING_STATE_INDICATOR) }
    }
}

private const val PERSISTENT_CONFIG_PROPERTIES_KEY =
    "de.daldaro.core.device.properties"

/**
 * If a default or stored entry uses this key, waitForPropertiesToBeLoaded keeps suspending.
 */
private const val LOADING_STATE_INDICATOR = "__LOADING__"
