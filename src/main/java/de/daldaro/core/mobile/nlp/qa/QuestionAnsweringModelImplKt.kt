/*
 * Registers two model factories on a DaldaroCore, one for the QA model type and one for
 * QA_ANONYMIZATION. Both build the same QuestionAnsweringModelImpl from the given file system and
 * path, using the core's analytics and tracer. Each factory returns the model paired with its
 * dispose handle, and neither reads the LocalModel argument.
 */
package de.daldaro.core.mobile.nlp.qa

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelDisposeHandle
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withDisposeHandle
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.modelinference.qa.QuestionAnswering
import okio.FileSystem
import okio.Path

public fun DaldaroCore.registerQuestionAnsweringFactory() {
    localModelManager.registerModelFactory(
        DaldaroModelType.QA,
        object : ModelFactory<QuestionAnswering> {
            override suspend fun create(
                fileSystem: FileSystem,
                path: Path,
                model: LocalModel,
            ): Pair<QuestionAnswering, ModelDisposeHandle> {
                return QuestionAnsweringModelImpl(
                    fileSystem = fileSystem,
                    basePath = path,
                    analytics = analytics,
                    tracer = tracer,
                ).withDisposeHandle()
            }
        },
    )

    // This factory is declared as ModelFactory<Any>, so the registration hides the
    // QuestionAnswering type. Callers must cast the result before they can call predict.
    localModelManager.registerModelFactory(
        DaldaroModelType.QA_ANONYMIZATION,
        object : ModelFactory<Any> {
            override suspend fun create(
                fileSystem: FileSystem,
                path: Path,
                model: LocalModel,
            ): Pair<Any, ModelDisposeHandle> {
                return QuestionAnsweringModelImpl(
                    fileSystem = fileSystem,
                    basePath = path,
                    analytics = analytics,
                    tracer = tracer,
                ).withDisposeHandle()
            }
        },
    )
}
