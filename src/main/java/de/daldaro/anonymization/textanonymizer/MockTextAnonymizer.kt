/*
 * Anonymizes each text by tokenizing it and swapping any token found as a key in the fixed
 * mapping. Deanonymizes by tokenizing the text again, applying the inverted mapping and decoding
 * the result. Replacement spans are always left empty.
 */
package de.daldaro.anonymization.textanonymizer

import de.daldaro.tokenization.PreTokenizer

class MockTextAnonymizer(
    val replacements: Map<String, String>,
) : TextAnonymizer {
    /**
     * Tokens that are absent from the mapping pass through unchanged.
     */
    private fun replaceFromMapping(
        s: List<String>,
        mapping: Map<String, String>,
    ): List<String> = s.map { mapping[it] ?: it }

    override suspend fun anonymize(batch: List<String>): List<AnonymizationResult> =
        batch.map {
            val originalText = PreTokenizer.encode(it)
            val anonymizedText =
                replaceFromMapping(
                    originalText,
                    replacements,
                )
            AnonymizationResult(
                originalText = originalText,
                anonymizedText = anonymizedText,
                replacements = emptyList(),
            )
        }

    override suspend fun deanonymize(
        batch: List<String>,
        anonymizationResults: List<AnonymizationResult>,
    ): List<String> =
        batch.map {
            PreTokenizer.decode(
                replaceFromMapping(
                    PreTokenizer.encode(it),
                    replacements.entries.map { (key, value) -> value to key }.toMap(),
                ),
            )
        }
}
