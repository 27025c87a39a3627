/*
 * A serializable keyed string value with an optional message and an error flag defaulting to
 * false.
 */
package de.daldaro.core.shared.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class AppState(
    val key: String,
    val value: String,
    val message: String? = null,
    val isError: Boolean = false,
)
