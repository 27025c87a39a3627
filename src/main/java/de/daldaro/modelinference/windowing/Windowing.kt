package de.daldaro.modelinference.windowing

import de.daldaro.tokenization.WordPieceTokenizer

internal fun WordPieceTokenizer.addSpecialTokens(wordPieces: List<String>): List<String> {
    return listOf(classToken) + wordPieces + listOf(separatorToken)
}

/**
 * Guards the window loop: an empty window would not advance the start index, so windowing would
 * never finish. cutWhenIncompleteLastToken returns an empty list when a whole window is a single
 * token that continues past the window.
 */
private fun assertNotEmpty(wordPieces: List<String>): List<String> {
    if (wordPieces.isEmpty()) {
        error("A window has zero word pieces. This indicates that the word pieces of a single " +
            "token are longer than the maximum window size.")
    }
    return wordPieces
}

/**
 * Convert the token overlap to a word piece overlap.
 *
 * The token overlap is the number of overlapping tokens.
 * The word piece overlap is the number of word pieces of all overlapping tokens.
 *
 * @param wordPieces the word pieces to convert.
 * @param tokenOverlap the number of overlapping tokens.
 * @param tokenizer the tokenizer to use. Should be the same as the tokenizer that was used to create the word pieces.
 * @return the number of overlapping word pieces.
 */
internal fun convertTokenOverlapToWordPieceOverlap(
    wordPieces: List<String>,
    tokenOverlap: Int,
    tokenizer: WordPieceTokenizer,
): Int {
    if (wordPieces.isEmpty() || tokenOverlap <= 0) return 0

    val wordPiecesPerTokenList = mutableListOf<List<String>>()
    var currentWordPiecesPerToken = mutableListOf<String>()
    for (wordPiece in wordPieces) {
        // A non-dangling piece starts a new token, and dangling pieces join the current one. A
        // leading dangling piece opens the first group because the list is still empty.
        if (!tokenizer.isTokenStringDangling(wordPiece) && currentWordPiecesPerToken.isNotEmpty()) {
            // current word piece does not dangle and the current list contains at least one word
            // piece. So a new token starts whose word pieces now need to be collected. Save the
            // word pieces of the previous token.
            wordPiecesPerTokenList.add(currentWordPiecesPerToken)
            currentWordPiecesPerToken = mutableListOf()
        }
        currentWordPiecesPerToken.add(wordPiece)
    }
    if (currentWordPiecesPerToken.isNotEmpty()) {
        wordPiecesPerTokenList.add(currentWordPiecesPerToken)
    }
    // The last token is never counted, so at most (number of tokens - 1) tokens overlap.
    val tokenOverlapClamped = minOf(tokenOverlap, wordPiecesPerTokenList.size - 1).coerceAtLeast(0)
    if (tokenOverlapClamped == 0) {
        return 0
    }
    return wordPiecesPerTokenList.takeLast(tokenOverlapClamped)
        .fold(0) { acc, l -> acc + l.size }
}

/**
 * Create windows of word pieces.
 *
 * The window size is the maximum number of word pieces in a single window, see [maxLength].
 * The [maxLength] includes the special tokens. In other words, [maxLength] - 2 word pieces can
 * be fitted in the [List]s of [String]s that are returned.
 *
 * To give an example: assume the [wordPieces] are ["a", "b", "c", "d"] and [maxLength] is 4.
 * Then the window size would be 2. This method will then return ["a", "b"], ["c", "d"].
 * If there are overlapping tokens (as specified by [tokenOverlap]), the windows overlap.
 * With an overlap of 1, the word pieces would be ["a", "b"], ["b", "c"], ["c", "d"].
 *
 * If there is a remainder, the windows will have different number of word pieces.
 * If for example, ["a", "b", "c"] is passed with a maximum length of 4 and no overlap, then the
 * resulting windows are ["a", "b"] and ["c"].
 *
 * The returned windows always include the special tokens, marking the start and end of each
 * window, i.e. each window starts with the class token and ends with the separator token.
 *
 * Instead of a specified number of overlapping tokens, the window size might decrease if
 * the last word piece in the a window is not the last word piece of its token.
 * This algorithm always cuts away tokens that are possibly cut off, no matter whether there is an
 * overlap or not.
 *
 * @param wordPieces word pieces to be split into windows
 * @param maxLength maximum length of a single window. Includes the special tokens
 * @param tokenOverlap the number of overlapping tokens
 * @return a [Pair] containing the windows and the number of the overlapping word pieces
 * between the windows. The first window has no overlap, so the first element of the
 * overlapping list is always 0. The windows are of type [List] of [String].
*/
internal fun WordPieceTokenizer.createWindowedWordPieces(
    wordPieces: List<String>,
    maxLength: Int,
    tokenOverlap: Int
): Pair<List<List<String>>, List<Int>> {
    // Two slots are reserved for the class and separator tokens.
    if (wordPieces.size <= maxLength - 2) {
        return Pair(listOf(addSpecialTokens(wordPieces)), listOf(0))
    }
    val wordPieceWindows = mutableListOf<List<String>>()
    var startIndex = 0
    // first iteration: create the first window
    var wordPieceWindow = wordPieces.slice(0 until maxLength - 2)
    // The index is valid because the input is longer than maxLength - 2; this piece is the first
    // one after the window.
    wordPieceWindow =
        assertNotEmpty(cutWhenIncompleteLastToken(wordPieceWindow, wordPieces[maxLength - 2], this))
    wordPieceWindows.add(addSpecialTokens(wordPieceWindow))
    // The overlap of the first window is always 0
    val wordPieceWindowsOverlaps = mutableListOf<Int>(0)
    // startIndex is the first word piece not yet placed in any window.
    startIndex += wordPieceWindow.size
    // we are handling subsequent windows here
    while (true) {
        // The overlap is measured on the previous window without its special tokens.
        val overlap = convertTokenOverlapToWordPieceOverlap(wordPieceWindow, tokenOverlap, this)
        // Example with ["a","b","c","d"], maxLength 4 and overlap 1: the windows start at 0, 1 and
        // 2, and the overlaps are [0, 1, 1].
        val windowStartIndex = startIndex - overlap
        val wordPiecesToDistribute = wordPieces.slice(windowStartIndex until wordPieces.size)

        wordPieceWindow = if (wordPiecesToDistribute.size <= maxLength - 2) {
            // everything remaining fits in this window
            wordPiecesToDistribute
        } else {
            // window still incomplete
            val wordPieceWindowDraft = wordPieces.slice(
                windowStartIndex until windowStartIndex + maxLength - 2
            )
            assertNotEmpty(cutWhenIncompleteLastToken(
                wordPieceWindowDraft,
                wordPieces[windowStartIndex + maxLength - 2],
                this
            ))
        }
        wordPieceWindows.add(addSpecialTokens(wordPieceWindow))
        wordPieceWindowsOverlaps.add(overlap)
        // The draft branch is always shorter than the remaining pieces, so this holds only when
        // everything left fitted.
        if (wordPieceWindow == wordPiecesToDistribute) {
            // a window had complete fit the remaining parts
            break
        }
        startIndex = windowStartIndex + wordPieceWindow.size // the start index of the next window
    }
    return Pair(wordPieceWindows, wordPieceWindowsOverlaps)
}

/**
 * If [nextWordPiece] is dangling, the word pieces of the last token in [wordPieces] are
 * removed.
 *
 * The given [nextWordPiece] is only checked if it is dangling or not, unlike the last word piece
 * of [wordPieces] it is not interpreted as a word piece that will be cut off. A word piece will
 * only be removed if the subsequent word piece is dangling.
 */
internal fun cutWhenIncompleteLastToken(
    wordPieces: List<String>,
    nextWordPiece: String,
    tokenizer: WordPieceTokenizer,
): List<String> {
    val nextWordPieceDangling = tokenizer.isTokenStringDangling(nextWordPiece)
    if (nextWordPieceDangling) {
        var nrDangling = 0
        // Counts the trailing dangling pieces plus their non-dangling head, so the whole split
        // token is dropped. Example: ["a","b","##c"] followed by "##d" becomes ["a"].
        for (wordPiece in wordPieces.reversed()) {
            if (tokenizer.isTokenStringDangling(wordPiece)) {
                nrDangling++
            } else {
                nrDangling++
                // stop its here, as we found a non dangling word piece
                return wordPieces.dropLast(nrDangling)
            }
        }
    }
    // the current window does not dangle so we just return it
    return wordPieces
}

/**
 * The triple order is ids, type ids, attention mask. The mask is all 1 because no padding is added
 * here.
 */
internal fun WordPieceTokenizer.windowWordpiecesToInput(wordPieces: List<String>):
    Triple<LongArray, LongArray, LongArray> {

    // Convert tokens to IDs
    val tokenIds = tokensToIds(wordPieces)
    val inputIds = tokenIds.toLongArray()

    // Generate the attention mask, where 1 indicates real tokens and 0 indicates padding
    val attentionMask = MutableList(tokenIds.size) { 1L }.toLongArray()

    // All token type IDs are 0
    val tokenTypeIds = MutableList(tokenIds.size) { 0L }.toLongArray()

    return Triple(inputIds, tokenTypeIds, attentionMask)
}
