/*
 * Contract for models that turn one pre-token into tokens.
 */
package de.daldaro.tokenizers

internal interface TokenizerModel {
  fun tokenize(preToken: String): List<Token>
}
