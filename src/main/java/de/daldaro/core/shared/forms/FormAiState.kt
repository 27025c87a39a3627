package de.daldaro.core.shared.forms

/**
 * This sealed interface is used to represent the state of the form filling process.
 */
sealed interface FormAiState<out T> {
	/**
	 * Inactive uses Nothing, so Idle and Error fit any FormAiState<T>.
	 */
	sealed interface Inactive : FormAiState<Nothing> {
		data object Idle : Inactive
		data class Error(val error: Throwable) : Inactive
	}

	data class Active<T>(val state: T) : FormAiState<T>
}
