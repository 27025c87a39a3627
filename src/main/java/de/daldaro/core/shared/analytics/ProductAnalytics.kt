package de.daldaro.core.shared.analytics

/**
 * Logs a named product event, with properties that default to null.
 */
interface ProductAnalytics {
    suspend fun log(event: String, properties: Map<String, Any>? = null)
}
