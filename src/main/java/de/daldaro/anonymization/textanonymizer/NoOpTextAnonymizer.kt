/*
 * Passes text through unchanged: anonymize returns identical original and anonymized token lists
 * with no replacements, and deanonymize returns the batch as given.
 */
package de.daldaro.anonymization.textanonymizer

import de.daldaro.tokenization.PreTokenizer

class NoOpTextAnonymizer : TextAnonymizer {
    override suspend fun anonymize(batch: List<String>): List<AnonymizationResult> =
        batch.map {
            // Produces one result per input, in batch order.
            AnonymizationResult(
                originalText = PreTokenizer.encode(it),
                anonymizedText = PreTokenizer.encode(it),
                replacements = emptyList(),
            )
        }

    override suspend fun deanonymize(
        batch: List<String>,
        anonymizationResults: List<AnonymizationResult>,
    ): List<String> = batch
}
