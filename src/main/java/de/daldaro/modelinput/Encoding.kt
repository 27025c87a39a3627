/*
 * Defines the per-sequence Encoding and the helpers that pad a list of encodings to one length and
 * flatten them into batch arrays. toBatchEncoding chooses the target length and pads each
 * encoding. It then flattens the three parallel arrays through flatToLongArray into a
 * BatchEncoding shaped [batch, length].
 */
package de.daldaro.modelinput

data class Encoding(val inputIds: LongArray, val typeIds: LongArray, val attentionMask: LongArray) {
    init {
        // Fails with IllegalArgumentException unless all three arrays have the same length, so
        // that padding and flattening keep them in step.
        require(inputIds.size == typeIds.size && inputIds.size == attentionMask.size) {
            "Input ids, type ids and attention mask must have the same size"
        }

    }
}

fun List<List<Long>>.flatToLongArray(batchSize: Int, sequenceLength: Int): LongArray {
    // Lays the rows out one after another. With sequenceLength 3, row 1 column 2 lands at index 5.
    // Rows shorter than sequenceLength leave zeros in their remaining slots.
    val result = LongArray(batchSize * sequenceLength)
    forEachIndexed { predictionIndex, encoding ->
        encoding.forEachIndexed { wordIndex, value ->
            result[predictionIndex * sequenceLength + wordIndex] = value
        }
    }
    return result
}

fun List<Encoding>.toBatchEncoding(
    paddingStrategy: PaddingStrategy,
    paddingTokenId: Long,
    maxLength: Int
): BatchEncoding {
    var maxLength = maxLength
    val batchMax =
        this.map {
                it.inputIds.size
            }
            .maxOrNull() ?: 0

    when (paddingStrategy) {
        PaddingStrategy.MAX -> {} // max already provided
        // For example, lengths 4 and 7 with maxLength 512 give a target of 7. An empty list gives
        // 0.
        PaddingStrategy.BATCH_MAX -> maxLength = batchMax.coerceIn(0, maxLength)
    }

    val updatedEncodings =
        this.map { encoding ->
            val paddingLength = maxLength - encoding.inputIds.size
            // Pads input ids with paddingTokenId, and pads type ids and attention with 0, so the
            // model ignores padded positions.
            Encoding(
                inputIds = encoding.inputIds + List(paddingLength) { paddingTokenId },
                typeIds = encoding.typeIds + List(paddingLength) { 0L },
                attentionMask = encoding.attentionMask + List(paddingLength) { 0L },
            )
        }

    var updatedSeqLen = maxLength

    val inputIdsBatched =
        updatedEncodings
            .map { it.inputIds.toList() }
            .flatToLongArray(updatedEncodings.size, updatedSeqLen)
    val typeIdsBatched =
        updatedEncodings
            .map { it.typeIds.toList() }
            .flatToLongArray(updatedEncodings.size, updatedSeqLen)
    val attentionMaskBatched =
        updatedEncodings
            .map { it.attentionMask.toList() }
            .flatToLongArray(updatedEncodings.size, updatedSeqLen)

    return BatchEncoding(
        shape = longArrayOf(updatedEncodings.size.toLong(), updatedSeqLen.toLong()),
        inputIds = inputIdsBatched,
        typeIds = typeIdsBatched,
        attentionMask = attentionMaskBatched
    )
}
