package de.daldaro.core.shared.analytics

import kotlinx.coroutines.flow.Flow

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
