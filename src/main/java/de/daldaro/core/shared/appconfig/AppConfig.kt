/*
 * Declares a config source exposing keyed app states and string properties, plus writes to app
 * state.
 */
package de.daldaro.core.shared.appconfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AppConfig {
    val appStates: Flow<Map<String, AppState>>
    val properties: StateFlow<Map<String, String>>
    fun updateAppState(state: AppState)
}

/**
 * Reads the current properties snapshot; null when no HTTPS_PROXY entry exists.
 */
val AppConfig.httpsProxy get() = properties.value["HTTPS_PROXY"]
