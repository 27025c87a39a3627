package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable

/**
 * Combines multiple UI text elements into a single string.
 *
 * @param texts The text elements to concatenate.
 * @param separator An optional separator to put in between a text and its successor.
 * @param lastSeparator An optional separator to put in between the last two elements. If this is null the normal separator will be used.
 */
data class Concatenation(val texts: List<UiText>, val separator: UiText?, val lastSeparator: UiText?) :
    UiText {

    /**
     * Separators are placed only between elements, so zero or one text yields no separator and a
     * null separator is simply left out.
     */
    private fun buildStringWithSeparators(): List<UiText> = when (texts.size) {
        0, 1 -> texts
        2 -> listOfNotNull(
            this.texts.first(),
            this.lastSeparator ?: this.separator,
            this.texts.last()
        )

        else ->
            this.texts.flatMapIndexed { index, text ->
                when (index) {
                    // The next-to-last element takes lastSeparator, e.g. ["a","b","c"] with ", "
                    // and " and " gives "a, b and c".
                    this.texts.lastIndex - 1 -> listOfNotNull(
                        text, this.lastSeparator ?: this.separator
                    )

                    this.texts.lastIndex -> listOf(text)

                    else -> listOfNotNull(text, this.separator)
                }
            }
    }

    @Composable
    override fun resolve(): String {
        // Parts are joined with nothing added, so separators must carry their own spacing.
        return buildStringWithSeparators().map { x -> x.resolve() }.joinToString("")
    }

    override suspend fun resolveAsync(): String {
        return buildStringWithSeparators().map { x -> x.resolveAsync() }.joinToString("")
    }
}
