package de.daldaro.core.shared.forms.generic

/**
 * The state of a slot whose value is converted to a form-specific type: either the converted
 * value with its filling flag, or a retryable error.
 */
sealed interface GenericSlotState<out T> {
    data class Result<out T>(
        val value: T,
        val isFilling: Boolean,
    ) : GenericSlotState<T>

    data object RetryableError : GenericSlotState<Nothing>

    /** Runs onResult with the value of a result, onRetryableError for an error. */
    fun <R> whenState(
        onResult: (T) -> R,
        onRetryableError: () -> R,
    ): R = when (this) {
        is Result -> onResult(value)
        RetryableError -> onRetryableError()
    }
}
