package de.daldaro.core.shared.analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * This interface is providing a way to receive analytics keys from different sources.
 */
interface AnalyticsKeysReceiver {

    /**
     * Adds a flow to the collection of keysFlow which will be merged into a flow of key-value pairs.
     * @param keysFlow the flow of keysFlow to add to the collection
     */
    fun addKeys(keysFlow: Flow<Map<String, String>>)
}

/**
 * Publishes each value the flow emits under the one given key, as a single-entry map.
 */
fun AnalyticsKeysReceiver.addKey(
    key: String,
    flow: Flow<String?>,
) {
    addKeys(flow.map { value ->
        if (value != null) {
            mapOf(key to value)
        } else {
            emptyMap()
        }
    })
}
