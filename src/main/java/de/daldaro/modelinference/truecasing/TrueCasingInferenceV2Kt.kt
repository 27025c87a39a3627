@file:JvmName("TrueCasingInferenceV2Kt")

package de.daldaro.modelinference.truecasing

/**
 * Apply the wordpiece label predictions to the single original token.
 *
 * The [token] must already be lowercase.
 */
fun applyWordpieceLabelPredictionToPretoken(
    token: String,
    wordPieceLabels: List<Long>,
    offsets: List<Pair<Long, Long>>,
    labels: List<String>,
): String {
    // Labels can only raise case, so anything not labelled keeps lowercase.
    require(token.lowercase() == token)
    require(wordPieceLabels.count() == offsets.count())
    // Slices are joined with no separator, so offsets must cover the token contiguously or
    // characters drop out.
    return offsets.zip(wordPieceLabels).joinToString(separator = "") { (offset, labelIndex) ->
        val charsigment = token.substring(offset.first.toInt(), offset.second.toInt())
        // Example: "berlin", offsets (0,3),(3,6), labels uppercase then any other gives "Berlin".
        when (labels[labelIndex.toInt()]) {
            "uppercase" -> charsigment.replaceFirstChar { if (it.isLowerCase()) it.uppercaseChar() else it }
            "allcaps" -> charsigment.uppercase()
            else -> charsigment
        }
    }
}

/**
 * Apply the wordpiece label predictions to the original tokens.
 *
 * The offsets get unflattened and then a function to apply predictions is mapped onto the pretokens.
 */
fun applyWordpieceLabelPredictionWithOffsets(
    tokens: List<String>,
    wordPieceLabels: List<Long>,
    offsets: List<Pair<Long, Long>>,
    labels: List<String>,
): List<String> {
    require(wordPieceLabels.count() == offsets.count())
    // Use the offsets and the pretokens to map the wordpiece labels to the original tokens
    // reformat the wordpiece labels and offsets to the correct format
    val (labelsFlat, offsetsFlat) = unflattenToPretokenLevel(wordPieceLabels, offsets)
    return tokens.zip(labelsFlat).zip(offsetsFlat).map { (tokenAndLabels, offset) ->
        applyWordpieceLabelPredictionToPretoken(tokenAndLabels.first, tokenAndLabels.second, offset, labels)
    }
}
