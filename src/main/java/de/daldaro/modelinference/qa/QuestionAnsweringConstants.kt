/*
 * Holds a shared constant prompt value, "Topic", for focus point retrieval.
 */
package de.daldaro.modelinference.qa

@Suppress("ktlint:standard:property-naming")
object QuestionAnsweringConstants {
    const val formPromptForFocusPointRetrieval = "Topic"
}
