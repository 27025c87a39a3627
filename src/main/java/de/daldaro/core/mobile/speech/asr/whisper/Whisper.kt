/*
 * Loads a whisper model directory and builds ASR transcribers on it. The constructor reads the
 * directory's model info, checks its type and version, and parses config.json into the version 3
 * shape. It then asks WhisperModelsProvider for two loaded contexts. Each optimizedFor call wraps
 * one of those contexts in a new WhisperTranscriber that shares this instance's ACFT config and
 * semaphore, and close hands the contexts back to the provider.
 */
package de.daldaro.core.mobile.speech.asr.whisper

import com.whispercpp.WhisperContext
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.speech.asr.CoreASRTranscriber
import de.daldaro.core.shared.speech.asr.asCoreTranscriber
import de.daldaro.core.shared.speech.asr.whisper.WhisperACFTConfig
import de.daldaro.core.shared.speech.asr.whisper.WhisperTranscriber
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.asr.transcriber.Transcriber
import de.daldaro.modelinference.util.assertType
import de.daldaro.modelinference.util.assertVersionSupported
import de.daldaro.modelinference.util.getModelInfo
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.DaldaroModelType
import de.daldaro.core.mobile.modelmanager.toModelInfo
import de.daldaro.core.mobile.modelmanager.withDisposeHandle

public class Whisper(
    fileSystem: FileSystem,
    modelFilesDir: Path,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val modelInfo: ModelInfo,
    modelFileName: String = "ggml-model.export.bin",
) : ModelDisposeHandle {
    /**
     * The model path is passed on as a string, so a directory /m with the default name gives
     * /m/ggml-model.export.bin.
     */
    private val modelPath = modelFilesDir
        .resolve(modelFileName)
        .toString()

    private val configPath = modelFilesDir.resolve("config.json")

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * This instance has one semaphore, and every model wrapper built here gets it, so both
     * transcriber kinds draw from the same pool of permits.
     */
    private val semaphore = Semaphore(
        permits = WhisperModelsProvider.maximumAllowedConcurrentWhisperStates
    )

    private val acftConfig: WhisperACFTConfig

    private var loadedModels: WhisperLoadedModels

    init {
        val modelFilesInfo = fileSystem.getModelInfo(modelFilesDir)
        modelFilesInfo.assertType("whisper")
        modelFilesInfo.assertVersionSupported(WHISPER_MODEL_SUPPORTED_VERSIONS)
        // Version 3 is parsed as is and version 2 is upgraded below; any other number throws
        // IllegalStateException.
        val config = when (modelFilesInfo.modelVersionNumber) {
            3 -> {
                check(fileSystem.exists(configPath)) { "File $configPath does not exist." }
                val configContent = fileSystem.read(configPath) { readUtf8() }
                json.decodeFromString<WhisperConfigV3>(configContent)
            }

            // For example, a v2 file with nAudioCtx 1500 becomes Static(1500), while a file
            // without it gets None, and a missing preset falls back to small-fast.
            2 -> {
                check(fileSystem.exists(configPath)) { "File $configPath does not exist." }
                val configContent = fileSystem.read(configPath) { readUtf8() }
                val v2Config = json.decodeFromString<WhisperConfigV2>(configContent)
                // Version 2 configs are converted to the version 3 format.
                WhisperConfigV3(
                    dtwAttnHeadsPreset = v2Config.dtwAttnHeadsPreset,
                    acftConfig = v2Config.nAudioCtx
                        ?.let { WhisperACFTConfig.Static(staticAudioContext = it) }
                        ?: WhisperACFTConfig.None
                )
            }
            else -> error("Unknown model version number $modelFilesInfo")
        }
        acftConfig = config.acftConfig
        // Both contexts come from one load call that uses the config's DTW attention-heads preset.
        loadedModels = WhisperModelsProvider.load(
            modelPath = modelPath,
            dtwModel = config.dtwAttnHeadsPreset
        )
    }

    private fun createWhisperTranscriber(whisperContext: WhisperContext): Transcriber {
        return WhisperTranscriber(
            whisperModel = whisperContext.getWhisperCppModelImpl(semaphore),
            acftConfig = acftConfig,
            tracer = tracer,
            analytics = analytics,
        )
    }

    /**
     * Returns the models loaded in init to the provider.
     */
    override suspend fun close() {
        WhisperModelsProvider.release(loadedModels)
    }

    /**
     * Each call builds a new transcriber over the timings context; it shares the semaphore with
     * transcribers from optimizedForTranscription.
     */
    public fun optimizedForTimings(): CoreASRTranscriber =
        createWhisperTranscriber(loadedModels.forTimings).asCoreTranscriber(
            modelInfo = modelInfo,
        )

    public fun optimizedForTranscription(): CoreASRTranscriber =
        createWhisperTranscriber(loadedModels.forTranscription)
            .asCoreTranscriber(modelInfo = modelInfo)
}

const val WHISPER_MODEL_TYPE: String = "whisper"

val WHISPER_MODEL_SUPPORTED_VERSIONS: List<Int> = listOf(2, 3)

/**
 * Registers the [DaldaroModelType.WHISPER] factory on the [DaldaroCore].
 */

fun DaldaroCore.registerSeniorCareWhisperFactory() {
    // Each model directory gets its own Whisper, built with the core's analytics and tracer and
    // the default model file name.
    localModelManager.registerModelFactory(DaldaroModelType.WHISPER) { fileSystem, path, model ->
        Whisper(
            fileSystem = fileSystem,
            modelFilesDir = path,
            analytics = this.analytics,
            tracer = this.tracer,
            modelInfo = model.toModelInfo()
        ).withDisposeHandle()
    }
}
