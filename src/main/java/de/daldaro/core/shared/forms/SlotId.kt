/*
 * Wraps a slot identifier string in a serializable inline value class.
 */
package de.daldaro.core.shared.forms

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class SlotId(
    val value: String,
)
