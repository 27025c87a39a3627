/*
 * Defines the ASR model type name and its supported versions. It also registers a DaldaroCore
 * factory that builds an Emformer for EMFORMER models and attaches a dispose handle.
 */
package de.daldaro.core.mobile.speech.asr.emformer

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.DaldaroModelType
import de.daldaro.core.mobile.modelmanager.toModelInfo
import de.daldaro.core.mobile.modelmanager.withDisposeHandle

public const val ASR_MODEL_TYPE: String = "asr"

/**
 * Emformer checks the directory's version against this list, so only version 1 loads.
 */
public val ASR_MODEL_SUPPORTED_VERSIONS: List<Int> = listOf(1)

internal fun DaldaroCore.registerEmformerFactory() =
    localModelManager.registerModelFactory(DaldaroModelType.EMFORMER) { fileSystem, modelPath, model ->
        Emformer(
            fileSystem,
            modelPath,
            model.toModelInfo(),
            analytics,
            tracer
        ).withDisposeHandle()
    }
