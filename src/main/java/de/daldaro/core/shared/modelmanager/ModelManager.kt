package de.daldaro.core.shared.modelmanager

/**
 * getModelInfo takes only the type identifier because the info never depends on T.
 */
interface ModelManager {
    suspend fun <T : Any> getModel(modelType: ModelType<T>): T
    suspend fun getModelInfo(modelType: ModelTypeIdentifier): ModelInfo
}
