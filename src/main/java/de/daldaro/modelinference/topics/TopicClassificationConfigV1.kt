/*
 * Holds version-one topic classification settings, whose snake_case JSON keys are mapped by
 * SerialName, and builds a WordPiece tokenizer from them. The tokenizer reads vocab.txt under the
 * given base path and takes its maximum length and lowercasing from the same config.
 */
package de.daldaro.modelinference.topics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.tokenization.WordPieceTokenizer
import okio.FileSystem
import okio.Path

@Serializable
data class TopicClassificationConfigV1(
    val lowercase: Boolean,
    @SerialName("max_length")
    val maxLength: Int,
    @SerialName("needs_attention_mask")
    val needsAttentionMask: Boolean,
    @SerialName("hidden_size")
    val hiddenSize: Int,
    @SerialName("topics_lowercase")
    val topicsLowercase: Boolean,
    @SerialName("topics_threshold")
    val topicsThreshold: Float,
    @SerialName("topics_type_id")
    val topicsTypeId: Long
)

internal fun getV1Tokenizer(fileSystem: FileSystem, basePath: Path, config: TopicClassificationConfigV1): WordPieceTokenizer {
  val tokenizerVocabPath = basePath.resolve("vocab.txt")
  /**
   * A missing vocabulary file becomes an IllegalArgumentException that names the resolved path.
   */
  if (fileSystem.exists(tokenizerVocabPath)) {
    val vocab = fileSystem.loadVocabFile(tokenizerVocabPath)
    return WordPieceTokenizer(vocab, maxLength = config.maxLength, lowercase = config.lowercase)
  }
  throw IllegalArgumentException("Expected file ${tokenizerVocabPath} does not exist")
}
