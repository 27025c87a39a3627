/*
 * Splits one pre-token into vocabulary pieces by greedily merging adjacent symbols, and turns id
 * lists back into text. tokenize prefixes the U+2581 marker and makes one symbol per character,
 * keeping surrogate pairs whole, linked by prev/next indices. It queues each adjacent pair whose
 * concatenation is a known piece, then repeatedly takes the best-ordered candidate, merges it and
 * queues the new neighbour pairs. Surviving symbols become tokens; pieces missing from the
 * vocabulary become byte-fallback tokens or runs folded into one unknown token. decode reverses
 * this, regrouping consecutive byte tokens into UTF-8 text.
 */
package de.daldaro.tokenizers

import de.daldaro.util.PriorityQueue
import kotlin.math.max

class SentencePieceBPE(private val config: SentencePieceBPEConfig) : TokenizerModel {

    /**
     * With duplicate pieces or ids, associate keeps the last entry for each key.
     */
    private val pieceToId = config.pieces.associate { it.piece to it.id }
    private val pieceToScore = config.pieces.associate { it.piece to it.score }
    private val idToPiece = config.pieces.associate { it.id to it.piece }

    // Byte fallback tokens (e.g., <0x41>)
    private val byteTokens = if (config.byteFallback) {
        (0..255).mapNotNull { byte ->
            val hex = byte.toString(16).uppercase().padStart(2, '0')
            val tokenStr = "<0x$hex>"
            // Only bytes whose hex token exists in the vocabulary are mapped; for example byte 10
            // is looked up as "<0x0A>" because of the padding.
            pieceToId[tokenStr]?.let { id -> byte to id }
        }.toMap()
    } else {
        emptyMap()
    }

    /**
     * Falls back to the literal "<unk>" when unkId has no piece.
     */
    private val unkPiece = idToPiece[config.unkId] ?: "<unk>"

    override fun tokenize(preToken: String): List<Token> {
        if (preToken.isEmpty()) return emptyList()

        // Prefix with U+2581 as the word boundary marker
        val withSpaces = "\u2581$preToken"

        // Initialize symbols (one per character)
        val symbols = initializeSymbols(withSpaces)
        if (symbols.isEmpty()) return emptyList()

        // Build priority queue of merge candidates
        val queue = buildMergeQueue(symbols)

        // Perform merges in-place
        performMergesInplace(symbols.toMutableList(), queue)

        // Convert symbols to tokens
        return buildTokens(symbols)
    }

    private fun initializeSymbols(text: String): List<Symbol> = buildList {
        var charOffset = 0

        while (charOffset < text.length) {
            // Offsets count UTF-16 units, and a surrogate pair is kept together as one symbol.
            val pieceEnd = if (text[charOffset].isHighSurrogate() && charOffset + 1 < text.length &&
                text[charOffset + 1].isLowSurrogate()) charOffset + 2 else charOffset + 1
            val piece = text.substring(charOffset, pieceEnd)
            val startChar = charOffset
            val endChar = charOffset + piece.length

            val symbol = Symbol(piece, startChar, endChar)
            // size is the index the new symbol will take, so the previous symbol's next points at
            // it.
            val prevIdx = size - 1
            if (prevIdx >= 0) {
                this[prevIdx].next = size
                symbol.prev = prevIdx
            }
            add(symbol)
            charOffset = endChar
        }
    }

    private fun buildMergeQueue(symbols: List<Symbol>): PriorityQueue<MergeCandidate> {
        val queue = PriorityQueue<MergeCandidate>()

        // A single symbol gives an empty range and so an empty queue.
        for (i in 0 until symbols.size - 1) {
            addMergeCandidateIfValid(queue, symbols, i, i + 1)
        }

        return queue
    }

    private fun addMergeCandidateIfValid(
        queue: PriorityQueue<MergeCandidate>,
        symbols: List<Symbol>,
        leftIdx: Int,
        rightIdx: Int
    ) {
        val left = symbols[leftIdx]
        val right = symbols[rightIdx]

        // Indices stay valid after merges because removed symbols are flagged rather than dropped.
        if (left.removed || right.removed) return

        val merged = left.piece + right.piece
        pieceToScore[merged]?.let { score ->
            queue.add(MergeCandidate(leftIdx, rightIdx, merged, score))
        }
    }

    private fun performMergesInplace(
        symbols: MutableList<Symbol>,
        queue: PriorityQueue<MergeCandidate>
    ) {
        // Stale candidates stay in the queue and are discarded only when polled.
        while (!queue.isEmpty()) {
            val candidate = queue.poll()

            val left = symbols[candidate.leftIdx]
            val right = symbols[candidate.rightIdx]

            // Validate: symbols still unmerged and adjacent
            if (left.removed || right.removed || left.next != candidate.rightIdx) continue
            // A candidate goes stale when its left symbol grew through another merge; with
            // "a","b","c" and b+c merged first, the queued "ab" no longer matches "a"+"bc" and is
            // skipped.
            if (left.piece + right.piece != candidate.mergedPiece) continue

            // Perform merge in-place
            left.piece = candidate.mergedPiece
            left.endOffset = right.endOffset
            left.next = right.next
            // A next of -1 means the merged pair ended the word.
            if (right.next >= 0) {
                symbols[right.next].prev = candidate.leftIdx
            }
            // The absorbed right symbol is only flagged, so later candidates naming its index fail
            // validation.
            right.removed = true

            // Queue new merge candidates
            if (left.prev >= 0) {
                // Both new neighbour pairs are queued because the merged piece may now join with
                // either side.
                addMergeCandidateIfValid(queue, symbols, left.prev, candidate.leftIdx)
            }
            if (left.next >= 0) {
                addMergeCandidateIfValid(queue, symbols, candidate.leftIdx, left.next)
            }
        }
    }

    private fun buildTokens(symbols: List<Symbol>): List<Token> = buildList {
        // Holds the start offset of a run of consecutive unknown symbols, which yields a single
        // unknown token.
        var pendingUnk: Int? = null
        var unkEnd = 0

        for (symbol in symbols) {
            if (symbol.removed) continue

            val tokenId = pieceToId[symbol.piece]
            if (tokenId != null) {
                // Found vocabulary token, exit unk mode
                pendingUnk?.let { start ->
                    add(Token(unkPiece, start to unkEnd, config.unkId))
                    pendingUnk = null
                }

                // Remove U+2581 from offset
                val startOffset = max(0, symbol.startOffset - 1)
                val endOffset = max(0, symbol.endOffset - 1)
                add(Token(symbol.piece, startOffset to endOffset, tokenId))
            } else if (config.byteFallback) {
                // Exit unk mode
                pendingUnk?.let { start ->
                    add(Token(unkPiece, start to unkEnd, config.unkId))
                    pendingUnk = null
                }

                // Encode as byte tokens
                addAll(encodeAsByteTokens(symbol))
            } else {
                // Enter or continue unk mode
                val startOffset = max(0, symbol.startOffset - 1)
                unkEnd = max(0, symbol.endOffset - 1)
                if (pendingUnk == null) {
                    pendingUnk = startOffset
                }
            }
        }

        // Handle remaining unk
        pendingUnk?.let { start ->
            add(Token(unkPiece, start to unkEnd, config.unkId))
        }
    }

    private fun encodeAsByteTokens(symbol: Symbol): List<Token> {
        // Each UTF-8 byte gets a one-wide offset at start plus its byte index, and a byte without
        // a vocabulary token becomes an unknown token.
        val bytes = symbol.piece.encodeToByteArray()
        val startOffset = max(0, symbol.startOffset - 1)

        return bytes.mapIndexed { idx, byte ->
            val b = byte.toInt() and 0xFF
            byteTokens[b]?.let { tokenId ->
                val tokenStr = "<0x${b.toString(16).uppercase().padStart(2, '0')}>"
                Token(tokenStr, (startOffset + idx) to (startOffset + idx + 1), tokenId)
            } ?: Token(unkPiece, (startOffset + idx) to (startOffset + idx + 1), config.unkId)
        }
    }

    /**
     * Returns null as soon as any id has no piece.
     */
    fun decode(ids: List<Int>): String? {
        val text = StringBuilder()
        val byteBuffer = mutableListOf<Byte>()

        for (id in ids) {
            val piece = idToPiece[id] ?: return null

            // Check if this is a byte token: <0xXX>
            if (piece.startsWith("<0x") && piece.endsWith(">")) {
                val hex = piece.substring(3, piece.length - 1)
                try {
                    // "<0x41>" yields hex "41" and byte 0x41; a piece with non-hex text between
                    // the brackets lands in the catch and is kept as literal text.
                    val byte = hex.toInt(16).toByte()
                    byteBuffer.add(byte)
                } catch (_: NumberFormatException) {
                    // Flush any pending byte buffer
                    if (byteBuffer.isNotEmpty()) {
                        // Bytes are decoded together so that a multi-byte UTF-8 character spread
                        // over several byte tokens is rebuilt as one character.
                        text.append(byteBuffer.toByteArray().decodeToString())
                        byteBuffer.clear()
                    }
                    text.append(piece)
                }
            } else {
                // Flush any pending byte buffer
                if (byteBuffer.isNotEmpty()) {
                    text.append(byteBuffer.toByteArray().decodeToString())
                    byteBuffer.clear()
                }
                text.append(piece)
            }
        }

        // Flush remaining bytes
        if (byteBuffer.isNotEmpty()) {
            text.append(byteBuffer.toByteArray().decodeToString())
        }

        // Turn each U+2581 into a space and strip a leading one
        return text.toString().replace('\u2581', ' ').let {
            // Only a single leading space is stripped, matching the one marker tokenize prepends.
            if (it.startsWith(" ")) it.substring(1) else it
        }
    }

    /**
     * Nodes of an index-linked list over the symbol list, where -1 in prev or next means no
     * neighbour.
     */
    class Symbol(
        var piece: String,
        var startOffset: Int,
        var endOffset: Int,
        var prev: Int = -1,
        var next: Int = -1,
        var removed: Boolean = false
    )

    data class MergeCandidate(
        val leftIdx: Int,
        val rightIdx: Int,
        val mergedPiece: String,
        val score: Float
    ) : Comparable<MergeCandidate> {
        /**
         * The result is negative when this has the higher score, so higher scores order first and
         * equal scores fall back to the smaller left index.
         */
        override fun compareTo(other: MergeCandidate) =
            other.score.compareTo(score).let { if (it != 0) it else leftIdx.compareTo(other.leftIdx) }
    }
}
