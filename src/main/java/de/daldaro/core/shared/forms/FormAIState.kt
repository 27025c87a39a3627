package de.daldaro.core.shared.forms

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Returns the active state, or the result of [block] when inactive.
 */
inline fun <T> FormAiState<T>.getOrElse(block: (FormAiState.Inactive) -> T): T {
    return when (this) {
        is FormAiState.Active -> state
        is FormAiState.Inactive -> block(this)
    }
}

/**
 * Returns the active state, or null when inactive.
 */
fun <T> FormAiState<T>.getOrNull(): T? {
    return when (this) {
        is FormAiState.Active -> state
        is FormAiState.Inactive -> null
    }
}

/**
 * Returns the active state, throws when FormAI is inactive
 * @see FormAINotActiveException
 */
fun <T> FormAiState<T>.getOrThrow(): T {
    // Error rethrows its own stored error, while Idle throws a new FormAINotActiveException.
    return when (this) {
        is FormAiState.Active -> state
        is FormAiState.Inactive.Error -> throw error
        is FormAiState.Inactive.Idle -> throw FormAINotActiveException()
    }
}

/**
 * Inactive states pass through unchanged, and transform is never invoked for them.
 */
inline fun <T, R> FormAiState<T>.mapActive(transform: (T) -> R): FormAiState<R> {
    return when (this) {
        is FormAiState.Active -> FormAiState.Active(transform.invoke(state))
        is FormAiState.Inactive -> this
    }
}

@LegacyFormAiState
fun <T> Flow<FormAiState<T>>.toLegacyFlow(): Flow<FlowState<T>> = map { it.toLegacyState() }

@LegacyFormAiState
fun <T> FormAiState<T>.toLegacyState(): FlowState<T> {
    return when (this) {
        is FormAiState.Active -> FlowState.Normal(state)
        is FormAiState.Inactive.Error -> FlowState.Error(error)
        // FlowState has no idle case, so Idle is reported as an Error wrapping
        // FormAINotActiveException.
        FormAiState.Inactive.Idle -> FlowState.Error(FormAINotActiveException())
    }
}
