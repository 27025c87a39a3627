package de.daldaro.core.shared.analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Publishes each value the flow emits under the one given key, as a single-entry map.
 */
fun AnalyticsKeysReceiver.addKey(
    key: String,
    flow: Flow<String>,
) {
    addKeys(flow.map { value ->
        if (value != null) {
            mapOf(key to value)
        } else {
            emptyMap()
        }
    })
}
