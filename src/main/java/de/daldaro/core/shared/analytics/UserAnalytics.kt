/*
 * Declares user analytics: nullable contract texts exposed as flows, identifying a speaker with
 * properties, and logging events to a chosen set of targets.
 */
package de.daldaro.core.shared.analytics

import kotlinx.coroutines.flow.Flow

interface UserAnalytics {
    enum class LogTarget { POSTHOG, INFLUXDB }

    val userAnalyticsContractText: Flow<String?>
    val namedUserAnalyticsContractText: Flow<String?>
    val namedSpeakerContractText: Flow<String?>

    suspend fun identify(
        speakerId: String,
        properties: Map<String, Any?>,
        name: String? = null,
        resetIfNotPermitted: Boolean = false
    )

    /**
     * By default each event goes to both targets; pass a smaller set to limit it.
     */
    suspend fun log(
        event: String,
        properties: Map<String, Any?>? = null,
        targets: Set<LogTarget> = setOf(LogTarget.POSTHOG, LogTarget.INFLUXDB)
    )

    fun posthogReset()

    fun posthogScreen(screenName: String)
}
