package de.daldaro.core.shared.featureflags

/**
 * Type-safe key for a feature flag.
 */
@JvmInline
value class FeatureFlagId(val value: String)
