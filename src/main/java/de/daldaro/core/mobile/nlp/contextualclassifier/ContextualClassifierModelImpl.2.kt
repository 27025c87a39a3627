package de.daldaro.core.mobile.nlp.contextualclassifier

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withDisposeHandle
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.modelinference.contextualclassifier.RerankingModel
import okio.FileSystem
import okio.Path

/**
 * Lets the local model manager create CONTEXTUAL_CLASSIFIER models.
 */
fun DaldaroCore.registerContextualClassifierFactory() {
    localModelManager.registerModelFactory(
        modelType = DaldaroModelType.CONTEXTUAL_CLASSIFIER,
        objectFactory = object : ModelFactory {
            // Each call builds a new model from the given file system and path, sharing this
            // core's analytics and tracer, paired with its dispose handle.
            override suspend fun create(
                system: FileSystem,
                path: Path,
                model: LocalModel
            ): Pair<RerankingModel, ModelDisposeHandle> = ContextualClassifierModelImpl(
                system,
                path,
                analytics,
                tracer
            ).withDisposeHandle()
        },
    )
}
