/*
 * Implements the similarity model by forwarding each choice or scoring query to the remote
 * inference service's similarity endpoints, always with the injected model selector. Every query
 * carries the same context, form prompt, slot prompt and focus point. The methods differ in
 * whether they pick yes or no, pick one option, pick several options, or score a named option set.
 * The scored variant of multiple choice reuses the plain one, so both go through one service call.
 */
package de.daldaro.core.shared.nlp.similarity

import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseBooleanRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseMultipleRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseOneRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresHugeDictionaryV2Request
import de.daldaro.modelinference.similarity.ChooseMultipleResponse
import de.daldaro.modelinference.similarity.SimilarityModel

class SimilarityInferenceServiceModel(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector,
) : SimilarityModel {

    /**
     * Returns the service's boolean verdict directly; nothing is cached between calls.
     */
    override suspend fun chooseBooleanOption(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String
    ): Boolean =
        inferenceService.similarityV1ChooseBoolean(
            SimilarityChooseBooleanRequest(context, formPrompt, slotPrompt, focusPoint),
            modelSelector,
        ).value

    /**
     * minSelect and maxSelect are not put into the request, so the number of options returned is
     * whatever the service sends back.
     */
    override suspend fun chooseMultipleFromOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
        minSelect: Int,
        maxSelect: Int?
    ): List<String> = inferenceService.similarityV1ChooseMultiple(
        SimilarityChooseMultipleRequest(
            context,
            formPrompt,
            slotPrompt,
            focusPoint,
            options
        ),
        modelSelector,
    ).options

    override suspend fun chooseMultipleFromOptionsWithScores(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
        minSelect: Int,
        maxSelect: Int?
    ): ChooseMultipleResponse {
        // Delegates to chooseMultipleFromOptions, so this makes the same single service call with
        // the same ignored selection bounds.
        val modelResponse =
            chooseMultipleFromOptions(context, formPrompt, slotPrompt, focusPoint, options, minSelect, maxSelect)
        // That call yields no scores, so the second field of the response is always null.
        return ChooseMultipleResponse(modelResponse, null)
    }

    /**
     * The chosen option is nullable, and a null reply from the service is passed on to the caller
     * unchanged.
     */
    override suspend fun chooseOneFromOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>
    ): String? = inferenceService.similarityV1ChooseOne(
        SimilarityChooseOneRequest(
            context,
            formPrompt,
            slotPrompt,
            focusPoint,
            options
        ),
        modelSelector,
    ).option

    /**
     * topK is fixed at 10 for every call, so callers cannot change it. The result maps
     * each option the service scored to its score.
     */
    override suspend fun similarityScoresForOptionsName(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        optionsName: String,
        subsets: Set<String>?
    ): Map<String, Float> = inferenceService.similarityV1SimilarityScoresHugeDictionary(
        SimilarityScoresHugeDictionaryV2Request(
            context = context,
            formPrompt = formPrompt,
            slotPrompt = slotPrompt,
            focusPoint = focusPoint,
            subsets = subsets,
            topK = 10,
            optionsName = optionsName
        ),
        modelSelector,
    ).scores
}
