/*
 * Decorates another grammar-correction model so it is handed the anonymized form of the context
 * produced through withAnonymizedTextFlow, while its output flow is re-emitted to the caller.
 */
package de.daldaro.core.shared.nlp.llm.local

import de.daldaro.anonymization.textanonymizer.withAnonymizedTextFlow
import de.daldaro.core.shared.forms.TextAnonymizerFactory
import de.daldaro.modelinference.llm.models.LLMGrammarCorrectionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LLMGrammarCorrectionWithAnonymization(
    private val decorated: LLMGrammarCorrectionModel,
    private val anonymizerFactory: TextAnonymizerFactory
) : LLMGrammarCorrectionModel {

    override fun predictGrammarCorrection(
        context: String,
        maxTokens: Int,
        gender: LLMGrammarCorrectionModel.Gender
    ): Flow<String> =
        flow {
            // Creating the anonymizer inside the cold flow builder means every collection gets a
            // fresh anonymizer, and nothing runs until collected.
            val anonymizer = anonymizerFactory.create()
            // Only the context is replaced; maxTokens and gender pass through unchanged.
            emitAll(anonymizer.withAnonymizedTextFlow(context) { anonymizedContext ->
                decorated.predictGrammarCorrection(
                    anonymizedContext,
                    maxTokens,
                    gender
                )
            })
        }
}
