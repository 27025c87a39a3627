/*
 * Runs true casing through the inference service while callers keep working with token lists
 * rather than text.
 */
package de.daldaro.core.shared.nlp.truecasing

import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.truecasing.TruecasingRequestV1
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.tokenization.PreTokenizer

class TrueCasingInferenceServiceModel(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector,
) : TrueCasing {

    override suspend fun predict(tokens: List<String>): List<String> {
        // The tokens are joined into one text with the pre-tokenizer, because the service request
        // carries text.
        val decoded = PreTokenizer.decode(tokens)
        val truecasingRequest = TruecasingRequestV1(
            decoded
        )
        val response = inferenceService.truecasingV1Predict(truecasingRequest, modelSelector).prediction
        // The returned tokens come from splitting the service's prediction again, not from the
        // input list.
        return PreTokenizer.encode(response)
    }
}
