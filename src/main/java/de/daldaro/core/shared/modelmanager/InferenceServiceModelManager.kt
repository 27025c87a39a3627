/*
 * Supplies model instances that run against one shared InferenceService, caching one model per
 * model type. getModel resolves the type's selector from the remote config flow, falling back to
 * the device's industry. It reuses the cached model only if that selector is unchanged; otherwise
 * it asks the ModelFactory for a new model and replaces the cache entry. The service is created on
 * first use under its own mutex, with 30-second HTTP timeouts and a base URL read from device
 * properties. getModelInfo resolves only the selector and touches neither the cache nor the
 * service.
 */
package de.daldaro.core.shared.modelmanager

import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.getStringDeviceProperty
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.Selectors

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InferenceServiceModelManager(
    private val httpClient: HttpClientProvider,
    private val authenticationManager: AuthenticationManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    modelConfigProvider: ModelConfigProvider,
    private val modelFactory: ModelFactory,
) : ModelManager {

    private suspend fun getInferenceServiceClient(): InferenceService {
        val client = httpClient.config {
            installTimeoutPlugin(this)
        }.getClient()
        // The mutex stops concurrent first calls from creating two services; once one is stored,
        // later calls return it unchanged.
        return inferenceServiceMutex.withLock {
            inferenceService ?: InferenceService(
                client,
                authenticationManager::getAccessToken,
                devicePropertiesManager.getStringDeviceProperty(
                    "INFERENCE_SERVICE_URL",
                    "https://inference.api.example/"
                ),
            ).also {
                inferenceService = it
            }
        }
    }

    private var inferenceService: InferenceService? = null
    private val inferenceServiceMutex = Mutex()

    private val cacheMutex = Mutex()
    /**
     * The map is replaced, never mutated, and is only read or reassigned while cacheMutex is held.
     */
    private var cache = emptyMap<ModelType<*>, CachedModel<Any>>()

    /**
     * This is read with first() on every lookup, so each call uses whatever value the flow emits
     * first at that moment.
     */
    private val modelConfig = modelConfigProvider.remote

    // Falls back to the industry's default selector when the remote config has no entry for the model type.
    private suspend fun getModelSelector(modelType: ModelTypeIdentifier): ModelSelector {
        val modelConfig = this.modelConfig.first()
        // An unknown industry throws IllegalStateException, which propagates out of both getModel
        // and getModelInfo.
        return modelConfig.models[modelType] ?: when (val industry =
            devicePropertiesManager.industry) {
            "daldaro-senior-care" -> Selectors.DE_SENIOR_CARE
            "daldaro-disability-care" -> Selectors.DE_DISABILITY_CARE
            "daldaro-hospital" -> Selectors.DE_HOSPITAL
            "daldaro-tuev-kfz" -> Selectors.DE_VEHICLE_INSPECTION
            else -> error("Industry $industry not supported")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Any> getModel(modelType: ModelType<T>): T {
        // The whole lookup runs under cacheMutex, so concurrent callers wait rather than building
        // duplicate models; inferenceServiceMutex is always taken inside it, never the other way
        // round.
        return cacheMutex.withLock {
            val inferenceService = getInferenceServiceClient()
            val modelSelector = getModelSelector(modelType.identifier)
            // A hit counts only when the selector still matches; if the remote config moves a type
            // to another selector, the old model is dropped and rebuilt.
            cache[modelType]?.let { (model, cachedSelector) ->
                if (cachedSelector == modelSelector) {
                    // Returning from inside withLock still releases cacheMutex.
                    return model as T
                }
            }

            val newModel = modelFactory.create(modelType, inferenceService, modelSelector)

            cache += modelType to CachedModel(newModel!!, modelSelector)

            newModel
        }
    }

    override suspend fun getModelInfo(modelType: ModelTypeIdentifier): ModelInfo =
        getModelSelector(modelType).toModelInfo()

    companion object {
        private fun installTimeoutPlugin(config: HttpClientConfig<*>) {
            config.install(HttpTimeout) {
                applyTimeouts(this)
            }
        }

        private fun applyTimeouts(config: HttpTimeoutConfig) {
            // Request, connect and socket timeouts are each 30 s, i.e. 30000 ms.
            config.requestTimeoutMillis = 30.seconds.inWholeMilliseconds
            config.connectTimeoutMillis = 30.seconds.inWholeMilliseconds
            config.socketTimeoutMillis = 30.seconds.inWholeMilliseconds
        }
    }
}
