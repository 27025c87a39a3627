package de.daldaro.tokenizers

/**
 * Defines how the delimiter should be preserved during splitting.
 */
public enum class SplitDelimiterBehavior {
    /**
     * Discard the delimiter from the output.
     */
    REMOVED,

    /**
     * Keep the delimiter as its own isolated token.
     */
    ISOLATED,
}
