/*
 * Builds a model object from a locally stored model file and records how long loading took. The
 * factory runs inside a traced span tagged with the model's type, name and version. It returns the
 * object paired with its dispose handle, and both are stored on the model data as its current
 * instance before the object is returned.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.getOrRethrowWithContext
import okio.Path
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

internal suspend fun <T : Any> DaldaroModelManagerImpl.createModelInstance(
    localModel: LocalModel,
    modelType: ModelType<T>,
    modelData: DaldaroModelManagerImpl.ModelData<T>,
): T {
    val modelFilePath: Path =
        DaldaroModelManagerImpl.resolveModelPath(modelsBasePath, localModel.modelName, localModel.actualVersion)
    val eventContext = mapOf("modelType" to modelType.identifier.type)
    val eventProperties = emptyMap<String, Any>()
    val startMark = TimeSource.Monotonic.markNow()
    // If the factory throws, the error is rethrown with the type and identifier added, so no
    // duration is logged and the stored instance is not replaced.
    val modelCodeAndHandle = runCatching {
        tracer.withSpan(
            "createModelInstance",
            {
                setAttribute("modelType", modelType.identifier.type)
                setAttribute("modelName", localModel.modelName)
                setAttribute("modelVersion", localModel.actualVersion)
            },
        ) {
            modelData.factory.create(fileSystem, modelFilePath, localModel)
        }
    }.getOrRethrowWithContext("Failed to create new model instance for $modelType, ${localModel.identifier}")
    val loadDuration = startMark.elapsedNow()
    analytics.log(
        "MODEL_MANAGER_LOAD_MODEL_DURATION",
        eventProperties + ("duration" to loadDuration.toDouble(DurationUnit.MILLISECONDS)),
        eventContext,
    )
    val modelObject = modelCodeAndHandle.first

    modelData.instance = DaldaroModelManagerImpl.ModelCodeInstance(
        instance = modelObject,
        disposeHandle = modelCodeAndHandle.second,
        modelNameWithVersion = localModel.identifier,
    )
    return modelObject
}
