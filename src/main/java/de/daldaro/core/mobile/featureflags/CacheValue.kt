package de.daldaro.core.mobile.featureflags

import de.daldaro.core.shared.featureflags.FeatureFlagId
import de.daldaro.core.shared.featureflags.FeatureFlagResult
import kotlin.time.Instant

/**
 * Cached feature flags together with the timestamp of the last time they were stored.
 */
public data class CacheValue(
    val lastUsedTimestamp: Instant,
    val featureFlags: Map<FeatureFlagId, FeatureFlagResult>,
)
