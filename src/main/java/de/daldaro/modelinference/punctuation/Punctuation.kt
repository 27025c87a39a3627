package de.daldaro.modelinference.punctuation

/**
 * Implementations are expected to return one entry for each input token.
 */
interface Punctuation {
  /**
   * Returns the predicted punctuation tokens for each of the input tokens.
   */
  suspend fun predict(tokens: List<String>): List<String>
}
