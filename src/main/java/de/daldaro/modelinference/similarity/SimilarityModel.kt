/*
 * Declares suspending operations that pick among text options from a context, form prompt, slot
 * prompt and focus point, or score an option set given by name.
 */
package de.daldaro.modelinference.similarity

interface SimilarityModel {

    suspend fun chooseBooleanOption(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
    ): Boolean

    /**
     * The nullable result lets an implementation return no option at all.
     */
    suspend fun chooseOneFromOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
    ): String?

    suspend fun chooseMultipleFromOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
        minSelect: Int = 0,
        maxSelect: Int? = null
    ): List<String>

    /**
     * Takes the same inputs and default bounds as chooseMultipleFromOptions, but returns a
     * ChooseMultipleResponse instead of a plain list.
     */
    suspend fun chooseMultipleFromOptionsWithScores(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
        minSelect: Int = 0,
        maxSelect: Int? = null
    ): ChooseMultipleResponse

    /**
     * Names an option set instead of listing options; subsets is nullable, and scores come back as
     * floats keyed by string.
     */
    suspend fun similarityScoresForOptionsName(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        optionsName: String,
        subsets: Set<String>?
    ): Map<String, Float>
}
