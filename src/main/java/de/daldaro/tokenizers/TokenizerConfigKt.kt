/*
 * Builds a tokenizer wrapper from a config by loading the vocabulary file, resolved against a base
 * path, into a WordPiece tokenizer.
 */
package de.daldaro.tokenizers

import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.tokenization.WordPieceTokenizer
import okio.FileSystem
import okio.Path

internal fun loadTokenizer(
  fileSystem: FileSystem,
  basePath: Path,
  config: TokenizerConfig
): WordPieceTokenizerWrapper {
  val vocabPath = basePath.resolve(config.wordPieceTokenizerConfig.vocabPath)
  // The vocabulary is read eagerly here, and lowercasing is switched off.
  val tokenizer =
    WordPieceTokenizer(
      vocab = fileSystem.loadVocabFile(vocabPath),
      maxLength = config.wordPieceTokenizerConfig.maxLength,
      lowercase = false
    )
  // Normalizer and pre-tokenizer are created from their own configs.
  return WordPieceTokenizerWrapper(
    normalizer = config.normalizerConfig.toNormalizer(),
    preTokenizer = config.preTokenizerConfig.toPreTokenizer(),
    wordPieceTokenizer = tokenizer,
  )
}
