/*
 * Gives this id its own type, so the compiler rejects swapping it with AuthAppUserId.
 */
package de.daldaro.core.mobile.auth

@JvmInline
value class AuthIntegrationUserId(val value: String)
