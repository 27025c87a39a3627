/*
 * Serializable user profile; the picture and email fields may be null.
 */
package de.daldaro.core.mobile.auth.user

import kotlinx.serialization.Serializable

@Serializable
public data class User(
  val id: String,
  val firstname: String,
  val lastname: String,
  val picture: String?,
  val email: String?,
)
