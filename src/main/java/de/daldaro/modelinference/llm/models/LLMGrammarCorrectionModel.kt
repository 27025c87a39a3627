/*
 * Contract for grammar correction of a context, returning a Flow of strings, with one of three
 * Gender choices.
 */
package de.daldaro.modelinference.llm.models

import kotlinx.coroutines.flow.Flow

interface LLMGrammarCorrectionModel {
    fun predictGrammarCorrection(context: String, maxTokens: Int, gender: Gender): Flow<String>

    enum class Gender{
        MALE,
        FEMALE,
        NEUTRAL
    }
}
