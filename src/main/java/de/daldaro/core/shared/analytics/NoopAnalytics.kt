package de.daldaro.core.shared.analytics

/**
 * Singleton Analytics that discards errors, warnings and events, for callers that need an
 * Analytics but no logging.
 */
object NoopAnalytics : Analytics {
    @DelicateAnalyticsLogApi
    override suspend fun log(throwable: Throwable, values: Map<String, Any>) {
    }

    override suspend fun logWarning(name: String, warning: String) {
    }

    override suspend fun log(
        logType: String,
        values: Map<String, Any>,
        keys: Map<String, String>,
    ) {
    }
}
