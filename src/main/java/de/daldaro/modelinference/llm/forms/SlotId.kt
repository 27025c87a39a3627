/*
 * Slot identifier as a string value class; construction throws IllegalArgumentException for blank
 * values, including whitespace-only strings.
 */
package de.daldaro.modelinference.llm.forms

import kotlinx.serialization.Serializable

/**
 * Identifier for a slot.
 */
@Serializable
@JvmInline
public value class SlotId(public val value: String) {
    init {
        require(value.isNotBlank()) {
            "SlotId must not be blank"
        }
    }
}
