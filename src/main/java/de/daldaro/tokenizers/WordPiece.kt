package de.daldaro.tokenizers

import de.daldaro.tokenization.WordPieceTokenizer

/**
 * A model implementation that handles the WordPiece segmentation algorithm.
 *
 * - Parameter vocab [List<String>] The tokens of the vocabulary
 * - Parameter unkToken [String] The token used for out-of-vocabulary words
 */
internal class WordPiece(vocab: List<String>, unkToken: String = "[UNK]") : TokenizerModel {

  @Suppress("TooGenericExceptionThrown")
  private val wordPieceTokenizer =
    WordPieceTokenizer(
      vocab,
      // maxLen is not limited
      Int.MAX_VALUE,
      false,
      unknownToken = unkToken
    )

  /**
   * Encodes a string into a list of tokens using the WordPiece algorithm.
   *
   * @param preToken The segment to encode.
   * @return The list of tokens.
   */
  override fun tokenize(preToken: String): List<Token> {
    // Offsets are paired with tokens by index, so both lists must be equally long.
    val (tokens, offsets) = wordPieceTokenizer.tokenizeTokenWithOffsets(preToken)
    return tokens.mapIndexed { index, token ->
      Token(
        value = token,
        offset = offsets[index].first.toInt() to offsets[index].second.toInt(),
        id = wordPieceTokenizer.tokenToId(token).toInt()
      )
    }
  }
}
