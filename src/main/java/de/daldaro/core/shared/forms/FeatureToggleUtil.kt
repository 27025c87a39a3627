package de.daldaro.core.shared.forms

import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlowOrNull
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

object FeatureToggleUtil {
    /**
     * A device property set to false always wins, true enables without reading the config, and an
     * unset (null) property leaves the decision to the config key.
     */
    fun isEnabled(
        devicePropertyKey: String,
        persistentConfigKey: String,
        persistentConfig: PersistentConfig,
        devicePropertiesManager: DevicePropertiesManager,
    ): Boolean {
        val devicePropertyToggle = devicePropertiesManager.getBooleanDevicePropertyOrNull(devicePropertyKey)
        // If the device property is not set we do not deactivate. If the toggle is set to false in device properties
        // it will never be enabled by the config.
        if (devicePropertyToggle == false) {
            return false
        }
        val devicePropertyEnabled: Boolean = devicePropertyToggle ?: false
        val configToggle = isEnabledViaConfigFactory(persistentConfig, persistentConfigKey)
        // Short-circuits, so the config toggle is only invoked when the device property is null.
        return devicePropertyEnabled || configToggle()
    }

    fun isEnabledAsFlow(
        devicePropertyKey: String,
        persistentConfigKey: String,
        persistentConfig: PersistentConfig,
        devicePropertiesManager: DevicePropertiesManager,
    ): Flow<Boolean> {
        val configToggleFlow = isEnabledViaConfigAsFlowFactory(persistentConfig, persistentConfigKey)
        // combine emits nothing until both flows have emitted once, then re-evaluates whenever
        // either changes.
        return combine(
            devicePropertiesManager.getBooleanDevicePropertyAsFlowOrNull(devicePropertyKey),
            configToggleFlow(),
        ) { devicePropertyToggle, configToggle ->
            if (devicePropertyToggle == false) {
                return@combine false
            }
            val devicePropertyEnabled: Boolean = devicePropertyToggle ?: false
            devicePropertyEnabled || configToggle
        }
    }
}

/**
 * Provides given feature toggle when called the lambda returned by the factory.
 *
 * @param config the config to be used.
 * @param key the key of the config entry to choose.
 * @return a lambda returning a flow of whether or not the feature is enabled via the config; a missing entry counts as disabled.
 */
internal fun isEnabledViaConfigAsFlowFactory(config: PersistentConfig, key: String): () -> Flow<Boolean> = {
    config.getConfigAsFlow(key).map { value ->
        value?.toBoolean() ?: false
    }
}

/**
 * Provides given feature toggle when called the lambda returned by the factory.
 *
 * @param config the config to be used.
 * @param key the key of the config entry to choose.
 * @return a lambda returning whether or not the feature is enabled via the config; a missing entry counts as disabled.
 */
internal fun isEnabledViaConfigFactory(config: PersistentConfig, key: String): () -> Boolean = {
    config.getConfig(key)?.toBoolean() ?: false
}
