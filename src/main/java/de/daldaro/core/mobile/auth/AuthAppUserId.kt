/*
 * Wraps a string id in its own type, usually stored as a plain String at runtime.
 */
package de.daldaro.core.mobile.auth

@JvmInline
value class AuthAppUserId(val value: String)
