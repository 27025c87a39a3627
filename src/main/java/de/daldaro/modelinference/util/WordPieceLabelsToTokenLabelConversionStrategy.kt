package de.daldaro.modelinference.util

/**
 * Selects which word piece's label wordPieceLabelsToTokenLabels keeps for a token.
 */
public enum class WordPieceLabelsToTokenLabelConversionStrategy {
    /**
     * Take the first word piece of each token and use its
     * label as the label of that token.
     */
    FIRST,

    /**
     * Take the last word piece of each token and use its
     * label as the label of that token.
     */
    LAST,
}
