package de.daldaro.core.shared.forms

/**
 * Exception for a [FormAiState] that is not active,
 * i.e. if it is in [Idle][FormAiState.Inactive.Idle] state.
 */
class FormAINotActiveException : IllegalStateException("Form AI is not active.")
