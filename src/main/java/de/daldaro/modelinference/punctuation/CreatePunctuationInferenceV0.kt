/*
 * Builds a PunctuationInferenceV0 from a model directory. It reads the optional model info, checks
 * that config.json and vocab.txt exist, and decodes the config in a format chosen by the model
 * version. It then builds a WordPiece tokenizer from the vocabulary. The model from getModel is
 * requested only after these steps succeed. Window predictions are handed over as a factory that
 * wraps them in a cache.
 */
package de.daldaro.modelinference.punctuation

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.util.DefaultCache
import de.daldaro.modelinference.util.SimpleCacheWrapper
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.textprocessing.normalization.NormalizationConfig
import de.daldaro.tokenization.WordPieceTokenizer
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path

private const val PUNCTUATION_MODEL_TYPE = "punctuation"
private val PUNCTUATION_MODEL_SUPPORTED_VERSIONS = listOf(1, 2)

fun createPunctuationInferenceV0(
  fileSystem: FileSystem,
  basePath: Path,
  analytics: Analytics,
  tracer: Tracer,
  getModel: () -> PunctuationInferenceModelV0,
): PunctuationInferenceV0? {
  // Model info is optional; without it the V0 config format is used
  val modelInfo =
    runCatching {
      // Any failure to read the model info leaves it null, which selects the V0 config format;
      // the type is checked below, outside this block, so a mismatch is not swallowed.
      fileSystem.getModelInfo(basePath)
    }.getOrNull()
  // When model info is present, it must name the punctuation type and version 1 or 2; a failed
  // assertion aborts creation.
  if (modelInfo != null) {
    modelInfo.assertType(PUNCTUATION_MODEL_TYPE)
    modelInfo.assertVersionSupported(PUNCTUATION_MODEL_SUPPORTED_VERSIONS)
  }
  val vocabPath = basePath / "vocab.txt"
  val configPath = basePath / "config.json"
  val expectedFiles = listOf(configPath, vocabPath)
  // Both files are checked before any decoding, so a missing file raises a plain Exception naming
  // that file.
  for (file in expectedFiles) {
    if (!fileSystem.exists(file)) {
      throw Exception("Expected file $file does not exist")
    }
  }
  // The strict parser rejects keys the V0 config does not declare, while the lenient parser lets
  // V1 configs carry extra keys.
  val jsonSerializerStrict = Json {
    ignoreUnknownKeys = false
  }
  val jsonSerializerIgnoreUnknownKeys = Json {
    ignoreUnknownKeys = true
  }
  val config =
    when (modelInfo?.modelVersionNumber) {
      // A missing model info or version 1 selects a V0 config with only max_length and labels;
      // version 2 selects a V1 config.
      null,
      1,
      -> {
        if (fileSystem.exists(configPath)) {
          val configString = fileSystem.read(configPath) { readUtf8() }
          jsonSerializerStrict.decodeFromString<PunctuationConfigV0>(configString)
        } else {
          throw IllegalArgumentException("File $configPath does not exist.")
        }
      }
      2 -> {
        if (fileSystem.exists(configPath)) {
          val configString = fileSystem.read(configPath) { readUtf8() }
          jsonSerializerIgnoreUnknownKeys.decodeFromString<PunctuationConfigV1>(configString)
        } else {
          throw IllegalArgumentException("File $configPath does not exist.")
        }
      }
      else ->
        throw IllegalArgumentException("Model version ${modelInfo.modelVersionNumber} is not supported.")
    }
  val vocabulary = fileSystem.loadVocabFile(vocabPath)
  // The tokenizer is bounded by the same maxLength that is passed to the inference object.
  val tokenizer =
    WordPieceTokenizer(
      vocabulary,
      config.maxLength,
      true,
    )

  // getModel is called only after the files, config and vocabulary have loaded without error.
  val model = getModel()
  val maxLength = config.maxLength
  val labels = config.labels
  // Builds a cache around the window prediction, keyed by the window tokens
  val createWindowCache =
    { predictWindows: suspend (windowInputTokens: List<List<String>>) -> List<Pair<List<Long>, List<Long>>> ->
      SimpleCacheWrapper(
        DefaultCache(
          { window: List<String> -> window },
          { windows: List<List<String>>, _: Unit ->
            predictWindows(windows)
          },
          analytics,
          tracer,
          "PUNCTUATION_WINDOW_PREDICTION",
        ),
      )
    }

  // Only V1 configs carry normalization settings; V0 models get null.
  val normalizationConfig: NormalizationConfig? =
    when (config) {
      is PunctuationConfigV0 -> null
      is PunctuationConfigV1 -> config.normalizationConfig
    }

  return PunctuationInferenceV0(
    model,
    tokenizer,
    maxLength,
    labels,
    createWindowCache,
    normalizationConfig,
  )
}
