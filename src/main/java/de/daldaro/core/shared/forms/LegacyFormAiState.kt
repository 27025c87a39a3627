package de.daldaro.core.shared.forms

/**
 * Use this annotation to access the deprecated [FormAiState] of the interpreter.
 *
 * Use this only if [formStates] or a custom form state can not be used instead.
 */
@RequiresOptIn("Freezing heavy access")
annotation class LegacyFormAiState
