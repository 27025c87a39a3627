package de.daldaro.core.mobile.speech.alignerencoder

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.DaldaroModelType
import de.daldaro.core.mobile.modelmanager.toModelInfo
import de.daldaro.core.mobile.modelmanager.withDisposeHandle

const val ALIGNER_ENCODER_MODEL_TYPE = "aligner-encoder"

val ALIGNER_ENCODER_MODEL_SUPPORTED_VERSIONS = listOf(2, 3)

internal fun DaldaroCore.registerAlignerEncoderFactory() {
    // Each request builds one AlignerEncoder with this core's analytics and tracer, wrapped by
    // withDisposeHandle.
    localModelManager.registerModelFactory<AlignerEncoder>(
        DaldaroModelType.ALIGNER_ENCODER,
    ) { fileSystem, path, model ->
        AlignerEncoder(
            fileSystem,
            path,
            model.toModelInfo(),
            analytics,
            tracer,
        ).withDisposeHandle()
    }
}
