/*
 * Declares NLI model operations returning a nullable yes/no prediction, and a map of nullable
 * judgments for several options.
 */
package de.daldaro.modelinference.nli

interface NLIModel {
    suspend fun predictBoolean(taskPrompt: String, focusPoint: String, context: String): Boolean?
    suspend fun selectMultipleIndependently(taskPrompt: String, focusPoint: String, context: String, options: Map<String, String>): Map<String, Boolean?>
}
