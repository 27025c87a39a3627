package de.daldaro.core.mobile.analytics.sentry

import de.daldaro.core.mobile.analytics.Sentry
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.DelicateAnalyticsLogApi

/**
 * [Analytics] implementation that forwards errors and warnings to [Sentry].
 */
public class SentryAnalytics(
    private val sentry: Sentry
) : Analytics {

    /**
     * Reports a Throwable together with its values as an error
     */
    @DelicateAnalyticsLogApi
    override suspend fun log(throwable: Throwable, values: Map<String, Any>) {
        // The values travel to Sentry together with the throwable, with no filtering or renaming
        // here.
        sentry.logError(throwable, values)
    }

    /**
     * Reports a custom warning
     */
    override suspend fun logWarning(name: String, warning: String) {
        // The name and warning text are handed to Sentry unchanged.
        sentry.logWarning(name, warning)
    }

    /**
     * This method does not do anything
     */
    override suspend fun log(
        logType: String,
        values: Map<String, Any>,
        keys: Map<String, String>
    ) {
        // Does nothing
    }
}
