/*
 * Restores the letter case of tokens with a TorchScript model whose input and output sizes come
 * from a JSON config stored beside it. The constructor loads the config and module and builds the
 * character and label maps. predict lowercases the tokens, runs inference and applies each
 * predicted label to its token. Inference time goes to analytics and the log, and close destroys
 * the module.
 */
package de.daldaro.core.mobile.nlp.truecasing

import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.modelinference.util.NLPUtils
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import okio.FileSystem
import okio.Path

class TrueCasingLSTMModel(
    fileSystem: FileSystem,
    basePath: Path,
    private val analytics: Analytics,
) : ModelDisposeHandle, TrueCasing {
    private val logger = logger("TruecasingLSTM")

    private val module: TorchModule
    private val tokenLength: Int
    private val charToIndex: Map<String, Int>
    private val indexToLabel: Map<Int, String>

    init {
        val modelPath = basePath / "model_truecasing.script.ptl"
        val configPath = basePath / "config.json"
        // Both files are checked before anything is read, so a missing model fails here with its
        // path.
        for (modelFile in listOf(configPath, modelPath)) {
            require(fileSystem.exists(modelFile)) { "Expected file $modelFile does not exist" }
        }
        val json = Json
        require(fileSystem.exists(configPath)) { "File $configPath does not exist." }
        val config: TrueCasingLSTMConfig =
            fileSystem.read(configPath) { json.decodeFromBufferedSource<TrueCasingLSTMConfig>(this) }
        module = TorchModule(modelPath.toString())
        tokenLength = config.tokenLength
        // A character's index is its position in config.chars, and if a character repeats,
        // associate keeps the later position.
        charToIndex = config.chars.withIndex().associate { (idx, char) -> char to idx }
        // Label ids are positions in config.labels, and the size of this map is the number of
        // outputs per token used to decode the result.
        indexToLabel = config.labels.withIndex().associate { (idx, label) -> idx to label }
    }

    override suspend fun close() {
        module.destroy()
    }

    suspend fun inference(tokens: List<String>): List<Int> {
        val floatTensor = NLPUtils.textToInputTensor(tokens, tokenLength, charToIndex)
        // Shape: [1, token count, char vocabulary size * token length]
        val clead = 1L
        val remaining = tokens.size.toLong()
        // For example, 40 characters and a token length of 16 with three tokens give the shape [1,
        // 3, 640], and the input blob is read with this shape.
        val tuple = longArrayOf(
            clead,
            remaining,
            (charToIndex.size * tokenLength).toLong()
        )

        val (output, duration) = measureTimedValue {
            plmScoped {
                val data = Tensor.fromBlob(floatTensor, tuple, this)
                val value = IValue.from(data)
                module.forward(value)
            }
        }
        analytics.log(
            "TRUECASING_LSTM_INFERENCE_DURATION",
            mapOf("duration" to duration.toDouble(DurationUnit.MILLISECONDS)),
            emptyMap<String, String>(),
        )
        logger.i("Inference took $duration")
        val array = output.toTensor().dataAsFloatArray
        val ret = NLPUtils.modelOutputToLabels(array, indexToLabel.size)
        return ret
    }

    override suspend fun predict(tokens: List<String>): List<String> {
        // The model sees only lowercase input, so the casing of the input never affects the
        // result.
        val lowercaseTokens = tokens.map { it.lowercase() }
        val predictions = inference(lowercaseTokens)
        // "berlin" labelled uppercase becomes "Berlin", "usa" labelled allcaps becomes "USA", and
        // any other label leaves the token lowercase.
        val final = lowercaseTokens.mapIndexed { index, token ->
            when (indexToLabel[predictions[index]]) {
                "uppercase" -> token.replaceFirstChar { it.uppercase() }
                "allcaps" -> token.uppercase()
                else -> token
            }
        }
        return final
    }
}
