package de.daldaro.core.mobile.speech.asr.whisper

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.DaldaroModelType
import de.daldaro.core.mobile.modelmanager.toModelInfo
import de.daldaro.core.mobile.modelmanager.withDisposeHandle

const val WHISPER_MODEL_TYPE: String = "whisper"

val WHISPER_MODEL_SUPPORTED_VERSIONS: List<Int> = listOf(2, 3)

/**
 * Registers the [DaldaroModelType.WHISPER] factory on the [DaldaroCore].
 */
fun DaldaroCore.registerSeniorCareWhisperFactory() {
    // Each Whisper this factory builds gets this core's analytics and tracer, plus the file
    // system, path and model info supplied by the manager.
    localModelManager.registerModelFactory(DaldaroModelType.WHISPER) { fileSystem, path, model ->
        Whisper(
            fileSystem = fileSystem,
            modelPath = path,
            analytics = this.analytics,
            tracer = this.tracer,
            modelInfo = model.toModelInfo()
        ).withDisposeHandle()
    }
}
