/*
 * Holds one experimental feature switch; enabled defaults to true.
 */
package de.daldaro.core.mobile.settings.model

data class ExperimentalFeatureToggleData(
    val title: String,
    val persistentConfigKey: String,
    val checked: Boolean,
    val enabled: Boolean = true,
)
