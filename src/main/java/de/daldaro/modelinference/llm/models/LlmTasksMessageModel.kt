package de.daldaro.modelinference.llm.models

import kotlinx.coroutines.flow.Flow

/**
 * Use a pre-defined task for a specific prompt
 */
interface LlmTasksMessageModel {
    /**
     * Run a predefined [taskName] against the given [context], substituting [variables].
     *
     * Returns the model's text output as a flow.
     */
    fun predictMessage(
        taskName: String,
        context: String,
        variables: Map<String, String> = emptyMap(),
        disableCache: Boolean = false,
    ): Flow<String>
}
