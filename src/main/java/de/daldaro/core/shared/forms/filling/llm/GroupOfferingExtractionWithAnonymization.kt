/*
 * Decorates another LLMGroupOfferingsModel so that the context passes through an anonymizer before
 * the prediction. The decorated model receives the value that withAnonymizationNullable passes to
 * its block, while variables pass through unchanged.
 */
package de.daldaro.core.shared.forms.filling.llm

import de.daldaro.anonymization.textanonymizer.withAnonymizationNullable
import de.daldaro.core.shared.forms.TextAnonymizerFactory
import de.daldaro.inferenceservice.models.llm.LLMGroupOfferingPredictionV5
import de.daldaro.modelinference.llm.models.LLMGroupOfferingsModel

class GroupOfferingExtractionWithAnonymization(
    private val decorated: LLMGroupOfferingsModel,
    private val anonymizerFactory: TextAnonymizerFactory,
) : LLMGroupOfferingsModel {
    override suspend fun predict(
        context: String,
        variables: Map<String, String>
    ): LLMGroupOfferingPredictionV5? {
        // A new anonymizer is created on every call, so no anonymizer instance is shared between
        // predictions.
        val anonymizer = anonymizerFactory.create()
        return anonymizer.withAnonymizationNullable(context) {
            decorated.predict(it, variables)
        }
    }
}
