package de.daldaro.core.shared.analytics

/**
 * Implements ProductAnalytics by dropping every event and its properties.
 */
class NoOpProductAnalytics : ProductAnalytics {
    override suspend fun log(event: String, properties: Map<String, Any>?) {
    }
}
