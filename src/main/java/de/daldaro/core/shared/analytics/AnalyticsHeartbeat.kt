/*
 * Merges maps from registered providers into one DEVICE_HEART_BEAT_V2 analytics event per
 * heartbeat call.
 */
package de.daldaro.core.shared.analytics

import de.daldaro.core.shared.util.getOrRethrowWithContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AnalyticsHeartbeat(private val analytics: Analytics) {
    private val providers = MutableStateFlow<Set<AnalyticsHeartbeatPropertiesProvider>>(setOf())

    suspend fun heartbeat() {
        analytics.log(
            logType = "DEVICE_HEART_BEAT_V2",
            values = providers.value.map {
                // Any provider failure aborts the heartbeat; for duplicate keys, the
                // later-registered provider's value wins.
                runCatching { it.invoke() }
                    .getOrRethrowWithContext("Failed to get heart beat properties from provider")
            }.flatMap { it.entries }.associate { it.toPair() }
        )
    }

    fun register(provider: AnalyticsHeartbeatPropertiesProvider) {
        // Atomic update keeps concurrent registrations; an equal provider is stored once.
        providers.update { state ->
            state + provider
        }
    }
}
