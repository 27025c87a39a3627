/*
 * Serializable user with a required id; name fields left out of the input decode as null.
 */
package de.daldaro.sdk.api.user

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
)
