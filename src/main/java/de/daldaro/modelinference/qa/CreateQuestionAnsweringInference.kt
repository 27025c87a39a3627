/*
 * Builds a question-answering inference object from a model directory. It reads the model info
 * under basePath, checks that the type is "qa" and the version is supported, and requires that
 * config.json and vocab.txt exist. It then branches on the version number. Version 3 decodes its
 * config and builds two WordPiece tokenizers from one vocabulary. Version 4 hands tokenizer
 * construction to getTokenizer. getModel is invoked only after the config and tokenizers have been
 * built.
 */
package de.daldaro.modelinference.qa

import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import de.daldaro.modelinference.util.loadVocabFile
import de.daldaro.tokenization.WordPieceTokenizer
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path

const val QA_MODEL_TYPE = "qa"

/**
 * Each version listed here needs a matching branch in the when below, or it reaches the else
 * branch and throws.
 */
private val QA_MODEL_SUPPORTED_VERSIONS = listOf(3, 4)

fun createQuestionAnsweringInference(
    fileSystem: FileSystem,
    basePath: Path,
    maxBatchSize: Int,
    getModel: () -> QuestionAnsweringModelV3,
): QuestionAnswering? {
    val modelInfo = fileSystem.getModelInfo(basePath)
    modelInfo.assertType(QA_MODEL_TYPE)
    modelInfo.assertVersionSupported(QA_MODEL_SUPPORTED_VERSIONS)

    val vocabPath = basePath.resolve("vocab.txt")
    val configPath = basePath.resolve("config.json")

    // Both files are checked before branching, so a missing file fails with require's
    // IllegalArgumentException before any parsing.
    for (path in listOf(configPath, vocabPath)) {
        require(fileSystem.exists(path)) {
            "Expected file $path does not exist"
        }
    }

    return when (modelInfo.modelVersionNumber) {
        3 -> {
            val json = Json {
                // Extra keys in config.json are skipped instead of making decoding fail.
                ignoreUnknownKeys = true
            }

            require(fileSystem.exists(configPath)) {
                "File $configPath does not exist."
            }

            // The file is read and closed before its content is decoded
            val configString = fileSystem.read(configPath) {
                readUtf8()
            }
            val config = json.decodeFromString<QuestionAnsweringConfigV3>(configString)

            val vocabFile = fileSystem.loadVocabFile(vocabPath)
            // Both tokenizers share the vocabulary and maxLength and differ only in lowercasing,
            // so contexts and questions can be cased differently.
            val tokenizer = WordPieceTokenizer(vocabFile, config.maxLength, config.lowercaseContext)
            val questionTokenizer = WordPieceTokenizer(vocabFile, config.maxLength, config.lowercaseQuestions)

            // getModel runs only here, so a bad config or vocabulary fails before the model is
            // loaded.
            QuestionAnsweringInferenceV3(
                model = getModel(),
                tokenizerContext = tokenizer,
                tokenizerQuestions = questionTokenizer,
                maxQuestions = config.maxQuestions,
                maxBatchSize = maxBatchSize,
            )
        }
        4 -> {
            val json = Json {
                ignoreUnknownKeys = true
            }

            require(fileSystem.exists(configPath)) {
                "File $configPath does not exist."
            }

            // The file is read and closed before its content is decoded
            val configString = fileSystem.read(configPath) {
                readUtf8()
            }
            val config = json.decodeFromString<QuestionAnsweringConfigV4>(configString)

            val tokenizer = getTokenizer(
                fileSystem = fileSystem,
                basePath = basePath,
                config = config.tokenizerConfig,
            )

            QuestionAnsweringInferenceV4(
                model = getModel(),
                tokenizer = tokenizer,
                maxQuestions = config.maxQuestions,
                maxBatchSize = maxBatchSize,
            )
        }
        else -> throw IllegalArgumentException(
            "Model version ${modelInfo.modelVersionNumber} is not supported."
        )
    }
}
