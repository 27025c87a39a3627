/*
 * Inline value type wrapping a prompt string, serialized as that plain string.
 */
package de.daldaro.util

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class SlotPrompt(val value: String)
