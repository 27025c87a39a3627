/*
 * Suspending contract that maps a context and optional variables to a nullable
 * LLMGroupOfferingPredictionV5.
 */
package de.daldaro.modelinference.llm.models

import de.daldaro.inferenceservice.models.llm.LLMGroupOfferingPredictionV5

interface LLMGroupOfferingsModel {
    suspend fun predict(context: String, variables: Map<String, String> = emptyMap()): LLMGroupOfferingPredictionV5?
}
