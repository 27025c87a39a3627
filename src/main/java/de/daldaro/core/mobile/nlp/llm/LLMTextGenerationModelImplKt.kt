/*
 * Registers a factory for the LLM text generation model type with the local model manager; each
 * create call builds the model from the given file system and path plus the core's analytics and
 * tracer.
 */
package de.daldaro.core.mobile.nlp.llm

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withDisposeHandle
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import okio.FileSystem
import okio.Path

public fun DaldaroCore.registerLLMTextGenerationFactory() {
    localModelManager.registerModelFactory(DaldaroModelType.LLM_TEXT_GENERATION, object :
        ModelFactory<Any> {
        override suspend fun create(
            system: FileSystem,
            path: Path,
            model: LocalModel
        ) = LLMTextGenerationModelImpl(system, path, analytics, tracer)
            .also { it.initialize() }
            .withDisposeHandle()
    })
}
