package de.daldaro.modelinference.topics

import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.tokenization.WordPieceTokenizer
import okio.FileSystem
import okio.Path

/**
 * Expects vocab.txt directly under basePath; if it is missing this throws IllegalArgumentException
 * instead of falling back.
 */
internal fun getV1Tokenizer(fileSystem: FileSystem, basePath: Path, config: TopicClassificationConfigV1): WordPieceTokenizer {
  val tokenizerVocabPath = basePath.resolve("vocab.txt")
  if (fileSystem.exists(tokenizerVocabPath)) {
    val vocab = loadVocabFile(fileSystem, tokenizerVocabPath)
    return WordPieceTokenizer(vocab, maxSequenceLength = config.maxLength, lowercase = config.lowercase)
  }
  throw IllegalArgumentException("Expected file ${tokenizerVocabPath} does not exist")
}
