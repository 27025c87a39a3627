/*
 * Defines a suspending sink that records one typed event with values and string keys.
 */
package de.daldaro.core.shared.analytics.base

interface BaseAnalytics {
    suspend fun log(logType: String, values: Map<String, Any>, keys: Map<String, String>)
}
