package de.daldaro.core.shared.forms

import kotlinx.serialization.Serializable

/**
 * Container class of a slot value. Intentionally nullable.
 */
@Serializable
data class Slot(
    val value: ResultValue?,
    val valueSource: ValueSource,
) {
    // Where the slot's value came from
    @Serializable
    enum class ValueSource {
        /**
         * Serialized by name, so renaming an entry breaks previously stored slots.
         */
        USER,
        MODEL,
        DEFAULT,
        NONE,
    }
}
