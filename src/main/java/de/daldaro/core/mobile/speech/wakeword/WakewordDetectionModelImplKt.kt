/*
 * Registers a factory with the local model manager so wakeword models can be built. It also holds
 * the type tag and version list that the implementation's init checks against model metadata.
 */
@file:JvmName("WakewordDetectionModelImplKt")

package de.daldaro.core.mobile.speech.wakeword

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.toModelInfo
import de.daldaro.core.mobile.modelmanager.withDisposeHandle
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetectionModel
import okio.FileSystem
import okio.Path

/**
 * Passed to assertType in the implementation's init.
 */
const val WAKEWORD_MODEL_TYPE = "wakeword"
/**
 * Only version 1 is listed; this list is passed to assertVersionSupported.
 */
val WAKEWORD_MODEL_SUPPORTED_VERSIONS = listOf(1)

/**
 * Each model built for DaldaroModelType.WAKEWORD reads its files from the given path and is wrapped
 * with withDisposeHandle.
 */
fun DaldaroCore.registerWakewordFactory() {
    localModelManager.registerModelFactory(
        DaldaroModelType.WAKEWORD,
        object : ModelFactory<WakewordDetectionModel> {
            // Construction reads files and loads the module inside create, so a failed check or
            // missing file throws out of create.
            override suspend fun create(system: FileSystem, path: Path, model: LocalModel) =
                WakewordDetectionModelImpl(
                    fileSystem = system,
                    basePath = path,
                    modelInfo = model.toModelInfo()
                ).withDisposeHandle()
        }
    )
}
