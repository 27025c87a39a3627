package de.daldaro.core.shared.modelmanager

import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector

/**
 * The manager treats a null result as an error and caches each created instance per model type
 * until its selector changes.
 */
interface ModelFactory {


    /**
     * Creates a new instance of the requested model type.
     *
     * @param modelType model type to be retrieved
     * @param inferenceService instance of [InferenceService] to access the model
     * @param modelSelector instance of [ModelSelector] to select the correct model from the inference service
     */
    fun <T : Any> create(
        modelType: ModelType<T>,
        inferenceService: InferenceService,
        modelSelector: ModelSelector
    ): T

}
