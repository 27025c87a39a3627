/*
 * Sends a resource provider's stats to analytics as one RESOURCE_PROVIDER_STATS entry, tagged with
 * the provider's resource name.
 */
@file:JvmName("CachedConfigAwareResourceProviderKt")

package de.daldaro.core.shared.util

import de.daldaro.core.shared.analytics.Analytics

/**
 * The star projection accepts a provider of any type, since only stats and resourceName are read.
 */
suspend fun ResourceProvider<*>.logStats(
    analytics: Analytics,
) = analytics.log(
    logType = "RESOURCE_PROVIDER_STATS",
    values = this.stats(),
    keys = mapOf("resourceName" to this.resourceName),
)
