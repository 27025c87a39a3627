/*
 * Keeps every logged throwable and event type in memory so tests can read them through
 * loggedErrors and loggedEvents. Warnings, the values maps and the keys maps are not kept.
 */
package de.daldaro.core.shared.analytics

class MockAnalytics : Analytics {
    private val errors = arrayListOf<Throwable>()
    val loggedErrors: List<Throwable> get() = errors
    private val events = arrayListOf<String>()
    val loggedEvents: List<String> get() = events

    @DelicateAnalyticsLogApi
    override suspend fun log(throwable: Throwable, values: Map<String, Any>) {
        errors += throwable
    }

    override suspend fun logWarning(name: String, warning: String) {
    }

    override suspend fun log(
        logType: String,
        values: Map<String, Any>,
        keys: Map<String, String>,
    ) {
        events += logType
    }
}
