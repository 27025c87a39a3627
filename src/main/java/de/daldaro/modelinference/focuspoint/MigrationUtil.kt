package de.daldaro.modelinference.focuspoint

import de.daldaro.tokenization.PreTokenizer

// finds the token range of the text within the tokenized context and returns it as a Positional
public fun findRange(tokenizedContext: List<String>, text: String): FocusPoint.Positional? {
    val focusPointTokens = PreTokenizer.encode(text)
    if (focusPointTokens.isEmpty()) {
        return null
    }

    // This is negative when the text has more tokens than the context, so no window fits.
    val maxIndexToCheck = tokenizedContext.size - focusPointTokens.size
    if (maxIndexToCheck < 0) {
        return null
    }
    (0..maxIndexToCheck).forEach { startIndexInTokens ->
        val endIndexInTokens = startIndexInTokens + focusPointTokens.size
        // Only the first match is returned, and later occurrences are ignored.
        if (tokenizedContext.slice(startIndexInTokens until endIndexInTokens) == focusPointTokens) {
            // End is inclusive: three tokens matched at index 2 give Positional(2, 4).
            return FocusPoint.Positional(startIndexInTokens, endIndexInTokens - 1)
        }
    }
    return null
}

public fun sliceFromTokenizedContext(
    tokenizedContext: List<String>,
    focusPoint: FocusPoint.Positional?,
): List<String> {
    return if (focusPoint != null) {
        // The range is inclusive to match findRange. An end index past the context size throws.
        tokenizedContext.slice(focusPoint.start..focusPoint.end)
    } else {
        emptyList()
    }
}

public fun FocusPoint.toLegacyFocusPointString(context: List<String>): String =
    if (positional != null) {
        PreTokenizer.decode(sliceFromTokenizedContext(context, positional))
    } else {
        // in case no focus point string is set we just join all values to the best
        // representation of the legacy focus point string that we can get
        semantic.context.values.joinToString(" ")
    }
