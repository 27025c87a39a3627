/*
 * Merges two AppConfig sources into one: state and property maps are combined with the second
 * source winning on duplicate keys, and each state update goes to both.
 */
package de.daldaro.core.shared.appconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class CombinedAppConfig(
    private val appConfig1: AppConfig,
    private val appConfig2: AppConfig,
    scope: CoroutineScope,
) : AppConfig {
    // On duplicate keys, the entries of appConfig2 take precedence.
    override val appStates: Flow<Map<String, AppState>> = combine(
        appConfig1.appStates,
        appConfig2.appStates
    ) { states1, states2 ->
        states1 + states2
    }
    /**
     * Starts eagerly in scope, seeded with both current snapshots merged, so value is filled
     * before combine first emits.
     */
    override val properties: StateFlow<Map<String, String>> = combine(
        appConfig1.properties,
        appConfig2.properties
    ) { props1, props2 ->
        props1 + props2
    }.stateIn(scope, SharingStarted.Eagerly, appConfig1.properties.value + appConfig2.properties.value)

    /**
     * Forwards the same state to appConfig1 first, then appConfig2.
     */
    override fun updateAppState(state: AppState) {
        appConfig1.updateAppState(state)
        appConfig2.updateAppState(state)
    }

}
