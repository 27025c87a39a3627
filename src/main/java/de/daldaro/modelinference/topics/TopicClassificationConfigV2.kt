/*
 * Describes a serializable topic-classification model configuration and builds its tokenizer from
 * it. getV2Tokenizer loads the vocabulary file found under a base path. It then wraps a WordPiece
 * tokenizer with a normalizer and a pre-tokenizer. Each of these is obtained by mapping this
 * package's config variants onto the tokenizer library's config types and converting them.
 */
package de.daldaro.modelinference.topics

import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.tokenization.WordPieceTokenizer
import de.daldaro.tokenizers.NormalizerConfig
import de.daldaro.tokenizers.PreTokenizerConfig
import de.daldaro.tokenizers.WordPieceTokenizerWrapper
import de.daldaro.tokenizers.toNormalizer
import de.daldaro.tokenizers.toPreTokenizer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okio.FileSystem
import okio.Path

/**
 * Snake_case keys map to the properties via SerialName, and all four are required because none has
 * a default.
 */
@Serializable
internal data class TopicClassificationConfigV2(
  @SerialName("hidden_size")
  val hiddenSize: Int,
  @SerialName("topics_threshold")
  val topicsThreshold: Float,
  @SerialName("topics_type_id")
  val topicsTypeId: Long,
  @SerialName("tokenizer_config")
  val tokenizerWrapperConfig: TokenizerConfig,
)

internal fun getV2Tokenizer(fileSystem: FileSystem, basePath: Path, config: TokenizerConfig): WordPieceTokenizerWrapper {
  val vocab = fileSystem.loadVocabFile(basePath.resolve(config.wordPieceTokenizerConfig.vocabPath))
  /**
   * Lowercasing is not done by the tokenizer here; it comes only from the normalizer, e.g.
   * Lowercase, or Bert with lowercase set.
   */
  val tokenizer = WordPieceTokenizer(
    vocab = vocab,
    maxLength = config.wordPieceTokenizerConfig.maxLength,
    lowercase = false,
  )
  return WordPieceTokenizerWrapper(
    normalizer = config.normalizerConfig.toNormalizerConfig().toNormalizer(),
    preTokenizer = config.preTokenizerConfig.toPreTokenizerConfig().toPreTokenizer(),
    wordPieceTokenizer = tokenizer,
  )
}

internal fun TopicClassificationNormalizerConfig.toNormalizerConfig(): NormalizerConfig {
  // The when has no else branch, so adding a variant to the sealed config type requires a matching
  // branch here.
  return when (this) {
    is TopicClassificationNormalizerConfig.Noop -> NormalizerConfig.Noop
    is TopicClassificationNormalizerConfig.Lowercase -> NormalizerConfig.Lowercase
    is TopicClassificationNormalizerConfig.Bert -> NormalizerConfig.Bert(cleanText, stripAccents, lowercase)
  }
}

internal fun TopicClassificationPreTokenizerConfig.toPreTokenizerConfig(): PreTokenizerConfig {
  return when (this) {
    is TopicClassificationPreTokenizerConfig.Bert -> PreTokenizerConfig.Bert
    is TopicClassificationPreTokenizerConfig.Daldaro -> PreTokenizerConfig.Daldaro
  }
}
