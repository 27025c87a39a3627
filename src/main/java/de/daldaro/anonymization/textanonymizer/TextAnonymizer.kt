/*
 * Anonymizes texts in batches and restores them from the results of the matching anonymize call.
 */
package de.daldaro.anonymization.textanonymizer

interface TextAnonymizer {
    suspend fun anonymize(batch: List<String>): List<AnonymizationResult>

    suspend fun deanonymize(
        batch: List<String>,
        anonymizationResults: List<AnonymizationResult>,
    ): List<String>
}
