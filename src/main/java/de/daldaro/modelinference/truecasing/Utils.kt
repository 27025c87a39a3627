package de.daldaro.modelinference.truecasing

import de.daldaro.tokenization.specialTokenOffset

/**
 * Groups flat wordpiece labels and offsets into lists per pre-token, skipping special tokens.
 * A new pre-token starts at each offset beginning at 0. Returns the labels and the offsets per pre-token.
 */
public fun unflattenToPretokenLevel(
    wordPieceLabels: List<Long>,
    offsets: List<Pair<Long, Long>>,
): Pair<List<List<Long>>, List<List<Pair<Long, Long>>>> {
    // zip stops at the shorter list, dropping any unpaired offsets or labels.
    val zippedOffsets = offsets.zip(wordPieceLabels)

    val newOffsets = mutableListOf<List<Pair<Long, Long>>>()
    var currentPreToken = mutableListOf<Pair<Long, Long>>()
    val newLabels = mutableListOf<List<Long>>()
    var currentLabel = mutableListOf<Long>()
    for ((offset, label) in zippedOffsets) {
        // Special tokens are dropped entirely, keeping neither offset nor label.
        if (offset == specialTokenOffset) {
            continue
        }

        // Offsets (0,2),(2,4),(0,3) give groups [(0,2),(2,4)] and [(0,3)].
        if (offset.first == 0L && currentPreToken.isNotEmpty()) {
            newOffsets.add(currentPreToken)
            currentPreToken = mutableListOf()
            newLabels.add(currentLabel)
            currentLabel = mutableListOf()
        }

        currentPreToken.add(offset)
        currentLabel.add(label)
    }

    // Flushes the final group; empty input yields two empty lists.
    if (currentPreToken.isNotEmpty()) {
        newOffsets.add(currentPreToken)
        newLabels.add(currentLabel)
    }

    return Pair(newLabels, newOffsets)
}
