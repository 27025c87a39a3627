package de.daldaro.modelinference.contextualclassifier

/**
 * Picks any number of the given options, using context and prompts.
 */
interface RerankingModel {
    /**
     *  Asks the model to choose multiple options from the given list of options.
     */
    suspend fun chooseMultipleFromOptions(context: String, formPrompt: String, slotPrompt: String, options: List<String>)
        : ChooseMultipleRerankingResponse
}
