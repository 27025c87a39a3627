/*
 * Builds a WordPiece-based tokenizer from a question-answering tokenizer configuration, loading
 * its vocabulary relative to a base path. The question-answering normalizer and pre-tokenizer
 * configs are first mapped onto the tokenizer library's own config types. Those library configs
 * then produce the normalizer and pre-tokenizer stages, which are wrapped together with the
 * WordPiece tokenizer.
 */
package de.daldaro.modelinference.qa

import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.tokenization.WordPieceTokenizer
import de.daldaro.tokenizers.NormalizerConfig
import de.daldaro.tokenizers.PreTokenizerConfig
import de.daldaro.tokenizers.WordPieceTokenizerWrapper
import de.daldaro.tokenizers.toNormalizer
import de.daldaro.tokenizers.toPreTokenizer
import okio.FileSystem
import okio.Path

fun getTokenizer(
    fileSystem: FileSystem,
    basePath: Path,
    config: TokenizerConfig,
): WordPieceTokenizerWrapper {
    // The vocab path is resolved against basePath, so a relative vocab path is read from under
    // that base directory.
    val wordPieceTokenizer =
        WordPieceTokenizer(
            fileSystem.loadVocabFile(
                basePath.resolve(config.wordPieceTokenizerConfig.vocabPath),
            ),
            config.wordPieceTokenizerConfig.maxLength,
            false,
        )
    return WordPieceTokenizerWrapper(
        normalizer = config.normalizerConfig.toNormalizerConfig().toNormalizer(),
        preTokenizer = config.preTokenizerConfig.toPreTokenizerConfig().toPreTokenizer(),
        wordPieceTokenizer = wordPieceTokenizer,
    )
}

/**
 * Maps each variant one-to-one; only Bert carries settings, and these are copied field by field.
 */
fun QuestionAnsweringNormalizerConfig.toNormalizerConfig(): NormalizerConfig =
    when (this) {
        is QuestionAnsweringNormalizerConfig.Bert ->
            NormalizerConfig.Bert(
                cleanText = this.cleanText,
                stripAccents = this.stripAccents,
                lowercase = this.lowercase,
            )

        is QuestionAnsweringNormalizerConfig.Lowercase -> NormalizerConfig.Lowercase
        is QuestionAnsweringNormalizerConfig.Noop -> NormalizerConfig.Noop
    }

/**
 * Daldaro is the only pre-tokenizer variant this mapping covers.
 */
fun QuestionAnsweringPreTokenizerConfig.toPreTokenizerConfig(): PreTokenizerConfig =
    when (this) {
        is QuestionAnsweringPreTokenizerConfig.Daldaro -> PreTokenizerConfig.Daldaro
    }
