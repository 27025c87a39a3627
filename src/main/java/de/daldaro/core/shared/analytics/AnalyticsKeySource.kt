package de.daldaro.core.shared.analytics

/**
 * Keys are added by calling addKey on the receiver inside configure.
 */
interface AnalyticsKeySource {

    /**
     * Registers this source's analytics keys on the receiver.
     */
    fun AnalyticsKeysReceiver.configure()
}
