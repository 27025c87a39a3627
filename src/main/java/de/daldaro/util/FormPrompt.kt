/*
 * Wraps a prompt string in a serializable value type that serializes as the bare string.
 */
package de.daldaro.util

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class FormPrompt(val value: String)
