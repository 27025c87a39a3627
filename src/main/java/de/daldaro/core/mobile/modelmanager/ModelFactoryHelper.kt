/*
 * Builds a RegisterModelFactoriesContext on a DaldaroCore and runs the caller's action on it. The
 * context holds an inference-service factory that uses an HTTP client with 90-second timeouts,
 * plus one shared text-anonymizer factory built from the core's managers.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.deviceproperties.getStringDeviceProperty
import de.daldaro.core.shared.forms.CommonTextAnonymizerFactoryForModelInference
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.inferenceservice.InferenceService
import io.ktor.client.plugins.HttpTimeout
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public fun DaldaroCore.registerModelFactories(
    httpClientProvider: HttpClientProvider,
    action: RegisterModelFactoriesContext.() -> Unit,
) {
    // Shadows the parameter, so the factory lambda below uses the timeout-configured provider
    // rather than the one passed in.
    val httpClientProvider =
        httpClientProvider.config {
            install(HttpTimeout) {
                // 90 seconds becomes 90000 ms; connect and socket timeouts get the same value.
                requestTimeoutMillis = 90.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                connectTimeoutMillis = 90.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                socketTimeoutMillis = 90.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            }
        }

    val textAnonymizerFactoryForModelInference =
        CommonTextAnonymizerFactoryForModelInference(
            devicePropertiesManager,
            modelPersonDetectionProvider,
            anonymizationContextManager,
        )

    RegisterModelFactoriesContext(
        inferenceServiceFactory =
            suspend {
                val inferenceServiceUrl =
                    devicePropertiesManager.getStringDeviceProperty(
                        "INFERENCE_SERVICE_URL",
                        "https://inference.ml.api.example/",
                    )
                InferenceService(
                    httpClientProvider.getClient(),
                    authenticationManager::getAccessToken,
                    inferenceServiceUrl,
                )
            },
        textAnonymizerFactory = textAnonymizerFactoryForModelInference,
    ).apply(action)
}
