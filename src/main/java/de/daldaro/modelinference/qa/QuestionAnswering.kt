/*
 * Contract for a suspending batch predict that turns requests into results.
 */
package de.daldaro.modelinference.qa

interface QuestionAnswering {
    suspend fun predict(predictionRequests: List<QAPredictionRequest>): List<QAPredictionResult>
}
