/*
 * Registers on a DaldaroCore a factory for the PUNCTUATION model type; it builds a
 * PunctuationModel from a file system and base path, uses the core's analytics and tracer, and
 * returns the model paired with its dispose handle.
 */
package de.daldaro.core.mobile.nlp.punctuation

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withDisposeHandle
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.modelinference.punctuation.Punctuation
import okio.FileSystem
import okio.Path

/**
 * The punctuation model versions listed as supported are 1 and 2; the list is visible only inside
 * this module.
 */
internal val PUNCTUATION_MODEL_SUPPORTED_VERSIONS = listOf(1, 2)

private const val PUNCTUATION_MODEL_TYPE = "punctuation"

public fun DaldaroCore.registerPunctuationFactory() {
    localModelManager.registerModelFactory(
        DaldaroModelType.PUNCTUATION,
        object : ModelFactory<Punctuation> {
            override suspend fun create(
                fileSystem: FileSystem,
                path: Path,
                model: LocalModel,
            ): Pair<Punctuation, ModelDisposeHandle> {
                // The LocalModel argument is not read, so only the file system and path decide
                // what gets loaded.
                return PunctuationModel(
                    fileSystem = fileSystem,
                    basePath = path,
                    analytics = analytics,
                    tracer = tracer,
                ).withDisposeHandle()
            }
        },
    )
}
