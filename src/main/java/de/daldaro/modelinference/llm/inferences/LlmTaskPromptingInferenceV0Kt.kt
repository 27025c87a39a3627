/*
 * Declares a file-private constant for the user input template placeholder.
 */
package de.daldaro.modelinference.llm.inferences

private const val USER_INPUT_TEMPLATE_VARIABLE = "{user_input}"
