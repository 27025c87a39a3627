/*
 * Maps word-piece model outputs back onto whole tokens, using a WordPieceTokenizer's special
 * tokens and dangling mask. Windowed predictions are trimmed of their overlap and end markers and
 * then joined. Per-piece labels are filtered down to one per token. A word-piece span inside the
 * context between the last two separators is converted to a token span, and a span outside that
 * context returns ERROR_RANGE.
 */
package de.daldaro.modelinference.util

import de.daldaro.tokenization.WordPieceTokenizer
import okio.FileSystem
import okio.Path
import okio.buffer

public fun List<Pair<List<Long>, List<Long>>>.flattenWindowedPrediction(overlapSizes: List<Int>): Pair<List<Long>, List<Long>> =
    this.zip(overlapSizes).map { (ids, overlap) ->
        val (windowedIds, labelIds) = ids
        // Skips the leading marker plus the overlap pieces, and the trailing marker. With overlap
        // 2 and 10 ids, indices 3..8 are kept. reduce throws on an empty list.
        val range = overlap + 1..windowedIds.size - 2
        windowedIds.slice(range) to labelIds.slice(range)
    }.reduce { acc, pair -> (acc.first + pair.first) to (acc.second + pair.second) }

private fun WordPieceTokenizer.getContextRange(ids: List<Long>): Pair<Int, Int> {
    val separator = tokenToId(this.separatorToken)
    val lastSep = ids.lastIndexOf(separator)
    // The context lies between the last two separators, and the searched prefix excludes the last
    // one.
    val firstSep = ids.subList(0, lastSep).lastIndexOf(separator)
    return firstSep + 1 to lastSep - 1
}

public fun FileSystem.loadVocabFile(vocabFile: Path): List<String> = source(vocabFile).buffer().use {
    it.readUtf8().lines()
}

public fun wordPieceLabelsToTokenLabels(
    inputIds: List<Long>,
    wordPieceLabels: List<Long>,
    tokenizer: WordPieceTokenizer,
    strategy: WordPieceLabelsToTokenLabelConversionStrategy,
): List<Long> {
    require(inputIds.size == wordPieceLabels.size) {
        "The number of input ids and word piece labels must be the same" +
            " but were ${inputIds.size} and ${wordPieceLabels.size}."
    }

    val padding = tokenizer.tokenToId(tokenizer.paddingToken)
    val cls = tokenizer.tokenToId(tokenizer.classToken)
    val sep = tokenizer.tokenToId(tokenizer.separatorToken)

    val danglingMask = tokenizer.getDanglingMask(inputIds)
    // Padding, class and separator pieces are dropped. FIRST keeps pieces that are not dangling.
    // LAST keeps a piece whose successor is not dangling, or the final piece.
    return wordPieceLabels.filterIndexed { index, _ ->
        inputIds[index] !in listOf(padding, cls, sep) && when (strategy) {
            WordPieceLabelsToTokenLabelConversionStrategy.FIRST -> danglingMask[index].not()
            WordPieceLabelsToTokenLabelConversionStrategy.LAST -> index == wordPieceLabels.size - 1 || danglingMask[index + 1].not()
        }
    }
}

public val ERROR_RANGE: IntRange = -1..-1

public fun WordPieceTokenizer.wordPieceRangeToTokenRange(
    ids: List<Long>,
    wpRange: IntRange,
): IntRange {
    val start = wpRange.first
    val end = wpRange.last
    val danglingMask = getDanglingMask(ids)
    val (contextStart, contextEnd) = getContextRange(ids)
    if (start !in contextStart..contextEnd || end !in contextStart..contextEnd) {
        return ERROR_RANGE
    }

    val startRel = start.coerceIn(contextStart, contextEnd) - contextStart
    val endRel = end.coerceIn(contextStart, contextEnd) - contextStart
    var tokenStart = startRel
    var tokenEnd = endRel

    // Every dangling word piece up to the end of the range shifts the token positions left.
    for (i in contextStart..contextEnd) {
        val index = i - contextStart
        if (danglingMask[i]) {
            if (index == 0) throw IllegalStateException("First word piece token in context can not be a dangling")

            // With relative pieces [a, ##b, c] where ##b is dangling, the range 2..2 becomes token
            // range 1..1, because ##b sits at or before the start and shifts both ends.
            if (index <= startRel) {
                tokenStart--
            }
            tokenEnd--
        }

        // Dangling pieces after the range end cannot move either bound, so the scan stops there.
        if (index >= endRel) break
    }

    return tokenStart..tokenEnd
}
