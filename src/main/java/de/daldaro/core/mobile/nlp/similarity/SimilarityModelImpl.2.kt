package de.daldaro.core.mobile.nlp.similarity

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withDisposeHandle
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.modelinference.similarity.SimilarityModel

import kotlin.Pair

import okio.FileSystem
import okio.Path

/**
 * Registers how the local model manager builds a similarity model from a model directory, paired
 * with the handle it later uses to release that model.
 */
public fun DaldaroCore.registerSimilarityFactory() {
    localModelManager.registerModelFactory(DaldaroModelType.SIMILARITY, object : ModelFactory {
        override suspend fun create(
            system: FileSystem,
            path: Path,
            model: LocalModel
        ): Pair<SimilarityModel, ModelDisposeHandle> {
            return SimilarityModelImpl(system, path, analytics, tracer).withDisposeHandle()
        }
    })
}
