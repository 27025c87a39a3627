/*
 * Models a feature flag's value as either a nullable on/off state or a nullable variant name, and
 * each form carries an optional JSON payload.
 */
package de.daldaro.core.shared.featureflags

import kotlinx.serialization.json.JsonElement

sealed interface FeatureFlagResult {
    val payload: JsonElement?

    data class BooleanResult(
        val enabled: kotlin.Boolean?,
        override val payload: JsonElement?
    ) : FeatureFlagResult

    data class MultivariateResult(
        val variant: String?,
        override val payload: JsonElement?
    ) : FeatureFlagResult
}
