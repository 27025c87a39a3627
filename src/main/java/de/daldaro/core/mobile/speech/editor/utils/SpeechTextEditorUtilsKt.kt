package de.daldaro.core.mobile.speech.editor.utils

import androidx.compose.ui.text.TextRange
import de.daldaro.tokenization.PreTokenizer

private val punctuations = setOf('.', ',', ':', ';', '?', '!', '%', '°')

private fun stripPunctuation(s: String): String {
    val punctuationString =
        "[" + punctuations.joinToString(prefix = "", postfix = "", separator = "") + "]"
    return s.replace(Regex(punctuationString), "")
}

fun correctCursorPositionBasedOnPunctuation(
    text: String,
    nextText: String,
    cursorPosition: Int,
): Int {
    // Throws IllegalStateException when the cursor lies past the end of text.
    check(cursorPosition <= text.length) { "cursorPosition must be less than or equal to text length" }
    // Only handles texts that differ in punctuation alone; otherwise the else branch throws.
    if (stripPunctuation(text).length == stripPunctuation(nextText).length) {
        // Cursor position counted in non-punctuation characters. E.g. text "a, b" with cursor 3:
        // prefix "a, " has one punctuation char, so the offset is 2.
        val inCursorOffSet =
            cursorPosition - (text.slice(0 until cursorPosition).length - stripPunctuation(
                text.slice(
                    0 until cursorPosition
                )
            ).length)

        var outCursorPosition = inCursorOffSet
        var offSet = 0


        for (i in nextText.indices) {
            // Advance past non-punctuation characters up to the target and count every punctuation
            // char met on the way. Punctuation directly at the cursor is also passed, so "a. b"
            // with offset 1 yields 2, after the dot.
            if (i < outCursorPosition + offSet || punctuations.contains(nextText[i])) {
                if (punctuations.contains(nextText[i])) {
                    offSet++
                }
            } else {
                break
            }
        }
        outCursorPosition += offSet

        check(outCursorPosition <= nextText.length) { "outCursorPosition must be less than or equal to nextText length" }

        return outCursorPosition
    } else {
        // Always throws IllegalArgumentException, so unequal stripped lengths never return.
        require(false) { "texts without punctuation must be of equal length" }
        return cursorPosition
    }
}

/**
 * Finds the token to the left of the cursor and deletes it from [text].
 *
 * If a token is deleted, the returned Pair contains the processed
 * original string and the index of the position directly behind this
 * deletion position. The [TextRange]'s first and second value will be set to it.
 *
 * If the cursor is at the start of the text, the deletion won't be applied and the first value
 * of the returned Pair will have the original text.
 * The second value will set the [TextRange]'s first
 * and second value to it.
 *
 * @param [text] The text to which [selection] refers
 * @return pair of the resulting text and the new cursor position.
 */
fun deleteTokenAtSelection(text: String, selection: TextRange): Pair<String, Int> {
    // Since if selection is empty and end index is ambiguous.
    // E.g. "hallo" and selection = [0, 0] could resolve to ("hallo", "")
    // or ("allo", "") etc.
    // Thus, we need to extend selection (if cursor)
    // to contain at least the first word to the left if there is any
    val extendedSelection = extentSelectionToTokens(text, selection)
    val tokens = SpeechTextEditorWhitespaceTokenizer.tokenize(text)

    // Only a cursor at a token boundary stays empty here; a cursor strictly inside a word was
    // widened to cover the word and is handled as a range below.
    if (extendedSelection.end - extendedSelection.start == 0) {
        // Selection only consists of cursor, there is no text selection
        if (extendedSelection.start == 0) {
            return Pair(text, 0)
        }

        // Check if token left of cursor is punctuation, if no punctuation, find last token
        val delBackPosition = extendedSelection.start - 1
        // A punctuation char left of the cursor is deleted on its own, and the cursor lands on its
        // former index.
        if (punctuations.contains(text[delBackPosition])) {
            return Pair(
                text.substring(0, delBackPosition) + text.substring(
                    delBackPosition + 1
                ), delBackPosition
            )
        }

        // Last word that ends before the cursor; whitespace tokens are skipped.
        val leftTokenIndex =
            tokens.indexOfLast { !it.isWhitespace && extendedSelection.start > it.end }
        if (leftTokenIndex == -1) {
            // No word left of the cursor: drop everything before it
            return Pair(text.substring(extendedSelection.start), 0)
        }
        var rightTokenIndexLeftTokenWhitespace = tokens.indexOfLast {
            it.isWhitespace && leftTokenIndex + 1 <= it.start && it.start < extendedSelection.start
        }

        val leftTokenWhitespaceDistance =
            if (rightTokenIndexLeftTokenWhitespace == -1) 0 else rightTokenIndexLeftTokenWhitespace - leftTokenIndex

        // E.g. "ab cd" with cursor 5 gives ("ab ", 2): the word is removed and the cursor sits one
        // before the deleted word's start.
        if (leftTokenWhitespaceDistance <= 1) {
            // Remove redundant whitespaces around the deleted token
            val deleteFrontWhitespaceOffSet =
                (if (text.getOrNull(delBackPosition + 1)?.let { it == ' ' } == true) 1 else 0)

            return Pair(
                text.substring(0, tokens[leftTokenIndex].start) + text.substring(
                    delBackPosition + 1 + deleteFrontWhitespaceOffSet
                ), if (tokens[leftTokenIndex].start > 0) tokens[leftTokenIndex].start - 1 else tokens[leftTokenIndex].start
            )
        } else {
            // Keep text through one char past the left word, then join with a single space.
            return Pair(
                text.substring(0, tokens[leftTokenIndex].end + 1) + " " + text.substring(
                    delBackPosition + 1
                ), tokens[leftTokenIndex].end + 1
            )
        }
    }

    val deleteBeforeSelection = text.getOrNull(extendedSelection.start - 1)
    val deleteAfterSelection = text.getOrNull(extendedSelection.end)
    val preDel = text.substring(0, extendedSelection.start)
    val postDel = text.substring(extendedSelection.end)

    // When whitespace borders both sides of the removed range, leading whitespace of the rest is
    // trimmed so only one separator remains.
    return if (deleteAfterSelection?.isWhitespace() == true && deleteBeforeSelection?.isWhitespace() == true) {
        // selection with whitespace deleted front and whitespace deleted behind
        // -> keep only one whitespace
        Pair(preDel + postDel.trimStart(), preDel.length)
    } else if (deleteAfterSelection?.isWhitespace() == true && deleteBeforeSelection == null) {
        // deleted beginning of text with whitespace deleted behind
        // -> remove whitespace
        Pair(postDel.trimStart().toString(), 0)
    } else if (deleteAfterSelection == null && deleteBeforeSelection?.isWhitespace() == true) {
        // deleted ending of text with whitespace deleted front
        // -> remove whitespace
        Pair(preDel.trimEnd().toString(), preDel.trimEnd().toString().length)
    } else {
        Pair(preDel + postDel.toString(), preDel.length)
    }
}

/**
 * For a given [selection], it returns a [TextRange] which contains the `selection` range
 * and spans at least a whole token of [text].
 *
 * If [selection] is a cursor with [selection] = [selection.start, selection.start] being
 * directly in-front or behind one or multiple token, this token or both tokens are taken
 * in the selection if the cursor is at the beginning of start at the ending of the end token
 *
 * If [selection] is a cursor which is in the middle of one token, the token is taken into
 * the extended selection
 *
 *
 * @param [text] The text to which [selection] refers
 * @return computed extended selection
 */
fun extentSelectionToTokens(text: String, selection: TextRange): TextRange {
    // A cursor at the origin is returned unchanged without tokenizing.
    if (selection.start == 0 && selection.end == 0) {
        return selection
    }

    val tokens = SpeechTextEditorWhitespaceTokenizer.tokenize(text)
    val extendedSelectionStart = findStartEnd(tokens, text, selection.start)
    val extendedSelectionEnd = findStartEnd(tokens, text, selection.end)

    return TextRange(extendedSelectionStart.start, extendedSelectionEnd.end)
}

private fun findStartEnd(
    tokens: List<SpeechTextEditorWhitespaceTokenizer.Token>,
    text: String,
    index: Int,
): TextRange {

    // Matches only when index lies in (start, end], so a cursor exactly at a word's start or right
    // after its end, or on a one-char token, yields no match.
    val tokenIndex = tokens.indexOfFirst { it.start < index && it.end >= index }

    if (tokenIndex == -1) {
        return TextRange(index, index)
    }

    val leftToken = tokens.getOrNull(tokenIndex - 1)
    val rightToken = tokens.getOrNull(tokenIndex + 1)

    // E.g. "hallo welt" with index 2 hits "hallo" (0..4); as the first token it yields (0, 5).
    if(leftToken == null && rightToken == null) {
        return TextRange(0, text.length)
    }
    if(rightToken == null) {
        return TextRange(tokens[tokenIndex].start, text.length)
    }
    if(leftToken == null) {
        return TextRange(0, tokens[tokenIndex].end + 1)
    }

    // end is inclusive in Token, so +1 gives the exclusive TextRange end.
    return TextRange(tokens[tokenIndex].start, tokens[tokenIndex].end + 1)
}

fun getTextPositionFromTokenPosition(text: String, tokenPosition: Int): Int {
    if (text.isEmpty()) {
        // Mirrors getTokenPositionByTextPosition, which returns -1 for empty text.
        check(tokenPosition == -1) { "tokenPosition must be -1 if text is empty" }
        return 0
    }

    val tokens = PreTokenizer.encode(text)

    return PreTokenizer.decode(tokens.subList(0, tokenPosition + 1)).length
}

fun getTokenPositionByTextPosition(text: String, textPosition: Int): Int {
    if (text.isEmpty()) {
        return -1
    }
    // Index of the last token encoded from the text before textPosition.
    val tokens = PreTokenizer.encode(text.slice(0 until textPosition))
    return tokens.size - 1
}

fun handleBackspace(
    workingText: String,
    selection: TextRange,
    forceNormalization: Boolean
): TextUpdate? {
    // Backspace at the very start changes nothing; null signals no update.
    if (selection.start == 0 && selection.end == 0) {
        return null
    }

    val deletionCursorPairAfterBackspace = deleteTokenAtSelection(workingText, selection)

    // Normalizing rewrites spacing, so the cursor is remapped through its token index.
    if (forceNormalization) {
        val pair = normalizeWithPosition(
            deletionCursorPairAfterBackspace.first,
            deletionCursorPairAfterBackspace.second
        )

        return TextUpdate(
            pair.first,
            TextRange(pair.second),
            null
        )
    } else {
        return TextUpdate(
            deletionCursorPairAfterBackspace.first,
            TextRange(deletionCursorPairAfterBackspace.second),
            null
        )
    }
}

fun insertText(originalText: String, selection: TextRange, insertion: String): TextUpdate {
    // min/max accept reversed selections.
    val textBeforeSelection = originalText.substring(0, selection.min)
    val beforeWithWhitespace =
        "$textBeforeSelection${if (textBeforeSelection.isNotEmpty() && textBeforeSelection.last() != ' ') " " else ""}"
    val textAfterSelection = originalText.substring(selection.max)
    // No space is added before punctuation, so "." stays attached. E.g. "hello world", selection
    // (5,5), "big" gives "hello big world" with cursor 9.
    val afterWithWhitespace =
        "${if (textAfterSelection.isNotEmpty() && textAfterSelection.first() != ' ' && !punctuations.contains(textAfterSelection.first())) " " else ""}$textAfterSelection"
    return TextUpdate(
        "${beforeWithWhitespace}${insertion}${afterWithWhitespace}",
        TextRange(beforeWithWhitespace.length + insertion.length),
        null
    )
}

private fun normalize(text: String): String {
    return PreTokenizer.decode(PreTokenizer.encode(text))
}

fun normalizeWithPosition(text: String, textPosition: Int): Pair<String, Int> {
    val normalizedText = normalize(text)
    // Token position is taken on the original text and applied to the normalized text, so the
    // cursor stays after the same token.
    val tokenPosition = getTokenPositionByTextPosition(text, textPosition)
    val adjustedTextPosition = getTextPositionFromTokenPosition(normalizedText, tokenPosition)
    return Pair(normalizedText, adjustedTextPosition)
}
