/*
 * Suspending function interface supplying properties merged into device heartbeats.
 */
package de.daldaro.core.shared.analytics

fun interface AnalyticsHeartbeatPropertiesProvider {
    suspend operator fun invoke(): Map<String, Any>
}
