/*
 * Serves punctuation prediction by joining the token list into text and sending it to the remote
 * inference service under the injected model selector, then splitting the punctuated reply back
 * into tokens.
 */
package de.daldaro.core.shared.nlp.punctuation

import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.punctuation.PunctuationRequestV1
import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.tokenization.PreTokenizer

class PunctuationInferenceServiceModel(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector,
) : Punctuation {

    override suspend fun predict(tokens: List<String>): List<String> {
        val text = PreTokenizer.decode(tokens)
        val response = inferenceService.punctuationV1Predict(
            PunctuationRequestV1(text),
            modelSelector
        )
        // Nothing here aligns the returned tokens with the input ones, so the output list can
        // differ in length.
        return PreTokenizer.encode(response.prediction)
    }
}
