package de.daldaro.core.shared.featureflags

/**
 * Represents a feature flag with its key.
 */
sealed interface FeatureFlag {
    val key: FeatureFlagId
    /**
     * Boolean and Multivariate differ only by type; each holds just the key.
     */
    data class Boolean(override val key: FeatureFlagId) : FeatureFlag
    data class Multivariate(override val key: FeatureFlagId) : FeatureFlag
}
