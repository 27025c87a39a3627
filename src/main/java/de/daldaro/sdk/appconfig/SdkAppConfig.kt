/*
 * Exposes the SDK's app configuration through the shared AppConfig contract as a keyed map of app
 * states plus string properties derived from the config flow, which is collected eagerly in the
 * shared coroutine scope.
 */
package de.daldaro.sdk.appconfig

import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.appconfig.AppConfig
import de.daldaro.core.shared.appconfig.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class SdkAppConfig(
    appConfig: StateFlow<de.daldaro.sdk.api.AppConfig>,
) : AppConfig {
    private val _appStates = MutableStateFlow(mapOf<String, AppState>())

    override val appStates: StateFlow<Map<String, AppState>> = _appStates.asStateFlow()

    override fun updateAppState(state: AppState) {
        // A later state with the same key replaces the earlier one, and update retries on
        // concurrent writes so no state is lost.
        _appStates.update { it + (state.key to state) }
    }

    /**
     * Null config fields are left out rather than stored as empty strings; for example, setting
     * only odmToken yields a one-entry map.
     */
    override val properties: StateFlow<Map<String, String>> = appConfig.map { config ->
        buildMap {
            config.httpsProxy?.let { put("HTTPS_PROXY", it) }
            config.odmToken?.let { put("daldaro/device-management/odm-token", it) }
            // The labels are stored as a single JSON object string, such as {"a":"b"}.
            config.deviceLabels?.let { deviceLabels ->
                put(
                    "daldaro/device-management/device-labels",
                    Json.encodeToString<Map<String, String>>(deviceLabels),
                )
            }
        }
    }.stateIn(
        scope = sharedCoroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = appConfig.value.let { value ->
            buildMap {
                // This repeats the mapping above so that properties is correct before the
                // collector emits, and the two copies must change together.
                value.httpsProxy?.let { put("HTTPS_PROXY", it) }
                value.odmToken?.let { put("daldaro/device-management/odm-token", it) }
                value.deviceLabels?.let { deviceLabels ->
                    put(
                        "daldaro/device-management/device-labels",
                        Json.encodeToString<Map<String, String>>(deviceLabels),
                    )
                }
            }
        },
    )
}
