/*
 * Loads a Torch wakeword model and its JSON config from a model directory and classifies
 * fixed-size audio windows as wakeword or not. The init block checks metadata and files, decodes
 * the config and loads the module. The config then backs the exposed step and detection settings.
 * predict turns 16-bit samples into a one-row float tensor, runs the module and compares the first
 * output value with the configured threshold.
 */
package de.daldaro.core.mobile.speech.wakeword

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetectionModel
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.TorchModule
import de.daldaro.pytorch_lite_multiplatform.plmScoped
import de.daldaro.util.toNormalizedFloat
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import okio.FileSystem
import okio.Path
import kotlin.time.measureTimedValue

internal class WakewordDetectionModelImpl(
    fileSystem: FileSystem,
    basePath: Path,
    override val modelInfo: ModelInfo
) : WakewordDetectionModel, ModelDisposeHandle {

    private val log = logger("WakewordDetection")

    /**
     * Decoded once in init from config.json; every property getter and predict read from it.
     */
    private val config: WakewordConfig
    private val module: TorchModule
    override val numStepsForInput: Int

    init {
        // This local shadows the constructor's modelInfo, so the type and version checks use the
        // metadata read from basePath, not the value exposed as modelInfo.
        val modelInfo = fileSystem.getModelInfo(basePath)
        modelInfo.assertType(WAKEWORD_MODEL_TYPE)
        modelInfo.assertVersionSupported(WAKEWORD_MODEL_SUPPORTED_VERSIONS)

        val modelPath = basePath.resolve("model_wakeword.script.ptl")
        val configPath = basePath.resolve("config.json")

        // Both files must exist before anything is decoded or loaded; a missing one throws
        // IllegalArgumentException naming the path.
        listOf(configPath, modelPath).forEach {
            require(fileSystem.exists(it)) { "Expected file $it does not exist" }
        }
        val json = Json

        require(fileSystem.exists(configPath)) { "File $configPath does not exist." }
        config = fileSystem.read(configPath) {
            json.decodeFromBufferedSource<WakewordConfig>(this)
        }

        module = TorchModule(modelPath.toString())
        // Integer division: inputSize 16000 with stepSize 4000 gives 4, with stepSize 3000 gives
        // 5, and a stepSize of 0 throws ArithmeticException.
        numStepsForInput = config.inputSize / config.stepSize
    }

    /**
     * Destroys the module that predict runs, so close belongs after the last prediction.
     */
    override suspend fun close() {
        module.destroy()
    }

    override val stepSize: Int
        get() = config.stepSize
    override val successiveDetections: Int
        get() = config.successiveDetections
    override val wakeword: String
        get() = config.wakeword

    override fun predict(input: ShortArray): Boolean {
        // Each call takes exactly one full window of inputSize samples; any other length throws
        // IllegalArgumentException.
        require(input.size == config.inputSize) { "Input must be of size ${config.inputSize}" }
        val inputData = input.map { it.toNormalizedFloat() }.toFloatArray()
        // Batch of one sample: [1, inputSize]
        val inputShape = listOf(1L, inputData.size.toLong()).toLongArray()
        val (prediction, duration) = plmScoped {
            val inputTensor = Tensor.fromBlob(inputData, inputShape, this)
            // The measured duration covers only the forward pass and appears only in the detection
            // log line.
            val (output, inferenceTime) = measureTimedValue { module.forward(IValue.from(inputTensor)) }
            output.toTensor() to inferenceTime
        }
        // Only the first output value is read as the score; an empty output throws
        // NoSuchElementException.
        val probability = prediction.dataAsFloatArray.toList().first()
        // Inclusive: with threshold 0.8, a score of exactly 0.8 counts as a detection.
        val fired = probability >= config.threshold
        if (fired) {
            log.i { "Wakeword detected with score $probability, inference took $duration" }
        }
        return fired
    }
}
