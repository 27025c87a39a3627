/*
 * Splits text into alternating runs of non-whitespace and whitespace, and finds which original
 * words reappear in a corrected word list. Case is ignored. It fills a longest-common-subsequence
 * table, then walks back from its end to collect matched original indices.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

/**
 * Every character falls in one alternative, so joining the tokens rebuilds the text exactly, e.g.
 * "a  b" gives "a", "  ", "b".
 */
private val tokenRegex = Regex("(\\S+|\\s+)")

internal fun splitTextTokens(text: String): List<String> =
    tokenRegex.findAll(text).map { it.value }.toList()

internal fun findUnchangedOriginalWordIndices(
    originalWords: List<String>,
    correctedWords: List<String>,
): Set<Int> {
    val rows = originalWords.size
    val cols = correctedWords.size
    // Longest-common-subsequence table over case-insensitive word matches
    val lcs = Array(rows + 1) { IntArray(cols + 1) }
    for (row in 1..rows) {
        for (col in 1..cols) {
            // Each cell holds the common-subsequence length of the first row originals and first
            // col corrected words.
            lcs[row][col] = if (originalWords[row - 1].equals(
                    other = correctedWords[col - 1],
                    ignoreCase = true,
                )
            ) {
                lcs[row - 1][col - 1] + 1
            } else {
                maxOf(lcs[row - 1][col], lcs[row][col - 1])
            }
        }
    }

    // Walk the table backwards to collect original indices that are part of the LCS
    return buildSet {
        var originalIndex = rows
        var correctedIndex = cols
        // An empty list on either side skips the loop and yields an empty set.
        while (originalIndex > 0 && correctedIndex > 0) {
            if (originalWords[originalIndex - 1].equals(
                    other = correctedWords[correctedIndex - 1],
                    ignoreCase = true,
                )
            ) {
                add(originalIndex - 1)
                originalIndex--
                correctedIndex--
            } else if (lcs[originalIndex - 1][correctedIndex] >= lcs[originalIndex][correctedIndex - 1]) {
                originalIndex--
            } else {
                correctedIndex--
            }
        }
    }
}
