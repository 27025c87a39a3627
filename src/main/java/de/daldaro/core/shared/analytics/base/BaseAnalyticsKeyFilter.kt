package de.daldaro.core.shared.analytics.base

import de.daldaro.core.shared.analytics.AnalyticsKeysCollector
import de.daldaro.core.shared.analytics.AnalyticsKeysCollectorImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Wrap a base analytics with this wrapper to add the collected analytics keys to every log.
 */
internal class BaseAnalyticsKeyFilter(
    private val wrapped: BaseAnalytics,
    coroutineScope: CoroutineScope,
) : BaseAnalytics, AnalyticsKeysCollector by AnalyticsKeysCollectorImpl(coroutineScope) {
    override suspend fun log(
        logType: String,
        values: Map<String, Any>,
        keys: Map<String, String>,
    ) {
        // The collected keys are read at the moment of logging. Per-call keys come last, so they
        // override collected keys with the same name.
        wrapped.log(logType, values, analyticsKeysFlow.value + keys)
    }
}
