/*
 * Wraps a session id string; serializable and inlined as that string.
 */
package de.daldaro.core.mobile.speech.ambient

import kotlin.jvm.JvmInline

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class SessionId(val id: String)
