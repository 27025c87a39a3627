package de.daldaro.core.shared.forms

/**
 * The filling state of a slot
 */
sealed interface SlotState {
    /**
     * A null fallback means no slot accompanies this error.
     */
    data class RetryableError(
        val fallback: Slot?,
    ) : SlotState

    data class Result(
        val slot: Slot,
        val isFilling: Boolean,
    ) : SlotState
}
