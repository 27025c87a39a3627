/*
 * Holds one text's tokens before and after anonymization, together with the replaced spans; each
 * span is a start index plus original and anonymized token runs of equal length.
 */
package de.daldaro.anonymization.textanonymizer

data class AnonymizationResult(
    val originalText: List<String>,
    val anonymizedText: List<String>,
    val replacements: List<Replacement>,
) {
    data class Replacement(
        val startIndex: Int,
        val originalTokens: List<String>,
        val anonymizedTokens: List<String>,
    ) {
        /**
         * Callers must invoke this explicitly, because constructing a Replacement does not check
         * the sizes.
         */
        fun validate() {
            require(originalTokens.size == anonymizedTokens.size) {
                "Original and anonymized tokens must have the same size"
            }
        }

        /**
         * Gives an inclusive span: a start of 4 with 3 anonymized tokens yields [4, 6].
         */
        fun toList(): List<Int> =
            listOf(
                startIndex,
                startIndex + anonymizedTokens.size - 1,
            )
    }

    companion object {
        val empty = AnonymizationResult(emptyList(), emptyList(), emptyList())
    }
}
