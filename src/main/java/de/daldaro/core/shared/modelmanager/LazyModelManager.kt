package de.daldaro.core.shared.modelmanager

/**
 * A [ModelManager] implementation that lazily resolves the underlying [ModelManager].
 *
 * The underlying [ModelManager] is only instantiated once when it is first used.
 * Since its main responsibility is to only resolve and forward the calls, it does not provide any additional features
 * like caching.
 */
class LazyModelManager(
    getModelManager: () -> ModelManager
) : ModelManager {

    /**
     * The default lazy is synchronized, so concurrent first calls share one instance; if
     * getModelManager throws, the next call retries.
     */
    private val modelManagerDelegate = lazy(getModelManager)

    private val modelManager get() = modelManagerDelegate.value

    override suspend fun <T : Any> getModel(modelType: ModelType<T>): T = modelManager.getModel(modelType)

    override suspend fun getModelInfo(modelType: ModelTypeIdentifier): ModelInfo = modelManager.getModelInfo(modelType)
}
