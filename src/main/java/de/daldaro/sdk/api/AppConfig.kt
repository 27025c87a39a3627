/*
 * Serializable app settings in which every field is optional and defaults to null.
 */
package de.daldaro.sdk.api

import kotlinx.serialization.Serializable

@Serializable
data class AppConfig(
    val httpsProxy: String? = null,
    val odmToken: String? = null,
    val deviceLabels: Map<String, String>? = null,
)
