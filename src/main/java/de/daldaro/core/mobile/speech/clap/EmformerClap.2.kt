package de.daldaro.core.mobile.speech.clap

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.DaldaroModelType
import de.daldaro.core.mobile.modelmanager.toModelInfo
import de.daldaro.core.mobile.modelmanager.withDisposeHandle
import okio.FileSystem
import okio.Path

internal const val EMFORMER_CLAP_MODEL_TYPE = "emformer-clap"

/**
 * Model versions listed for this type; only version 1 is included.
 */
internal val EMFORMER_CLAP_MODEL_SUPPORTED_VERSIONS: List<Int> =
    listOf(1)

internal fun DaldaroCore.registerEmformerClapFactory() = localModelManager
    .registerModelFactory(
        type = DaldaroModelType.EMFORMER_CLAP,
        factory = object : ModelFactory {
            // Analytics and tracer come from the enclosing DaldaroCore, and withDisposeHandle pairs
            // the new model with the handle that releases it.
            override suspend fun create(
                system: FileSystem,
                path: Path,
                model: LocalModel,
            ): Pair<EmformerClap, ModelDisposeHandle> =
                EmformerClap(
                    system = system,
                    modelPath = path,
                    modelInfo = model.toModelInfo(),
                    analytics = analytics,
                    tracer = tracer,
                ).withDisposeHandle()
        },
    )
