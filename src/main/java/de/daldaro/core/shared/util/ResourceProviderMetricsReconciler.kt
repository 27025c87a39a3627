/*
 * Each reconcile call hands the wrapped provider and analytics to logStats, reporting the
 * provider's stats.
 */
package de.daldaro.core.shared.util

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.reconciler.Reconciler

class ResourceProviderMetricsReconciler(
    private val resourceProvider: ResourceProvider<*>,
    private val analytics: Analytics,
) : Reconciler {
    override suspend fun reconcile() {
        resourceProvider.logStats(analytics)
    }
}
