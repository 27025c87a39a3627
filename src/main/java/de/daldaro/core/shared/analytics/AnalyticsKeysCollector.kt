/*
 * Extends the key receiver with a StateFlow of current key values.
 */
package de.daldaro.core.shared.analytics

import kotlinx.coroutines.flow.StateFlow

interface AnalyticsKeysCollector: AnalyticsKeysReceiver {
    val analyticsKeysFlow: StateFlow<Map<String, String>>
}
