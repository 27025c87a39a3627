package de.daldaro.core.shared.featureflags

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement

/**
 * Interface for accessing feature flags as flows, returning the literal
 * variant string for multivariate flags.
 */
interface FeatureFlagManager {
    /**
     * Get a multivariate feature flag variant as a flow.
     *
     * @param flag The multivariate feature flag to monitor.
     * @return Flow emitting the current variant string (null if not available).
     */
    fun getFeatureFlagAsFlow(flag: FeatureFlag.Multivariate): Flow<String?>
    /**
     * Get the payload for a feature flag as a flow.
     * The payload contains additional JSON data associated with the flag.
     *
     * @param flag The feature flag.
     * @return Flow emitting the payload as a JsonElement (null if not available).
     */
    fun getFeatureFlagPayloadAsFlow(flag: FeatureFlag): Flow<JsonElement?>

    /**
     * Reactive boolean variant of a feature flag.
     */
    fun isFeatureEnabledAsFlow(flag: FeatureFlag.Boolean): Flow<Boolean>
}
