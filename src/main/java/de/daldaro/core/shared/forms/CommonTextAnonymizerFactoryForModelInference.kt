/*
 * Builds a TextAnonymizer for model inference by passing the injected device properties, model
 * person detection and context managers to getTextAnonymizer, together with a new
 * LimitedAnonymizationDataProvider and a random generator seeded with 0.
 */
package de.daldaro.core.shared.forms

import de.daldaro.anonymization.data.LimitedAnonymizationDataProvider
import de.daldaro.anonymization.textanonymizer.TextAnonymizer
import de.daldaro.core.shared.anonymization.AnonymizationContextManager
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.getTextAnonymizer
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import kotlin.random.Random

/**
 * Creates text anonymizers that use model-based person detection together with limited anonymization data.
 */
class CommonTextAnonymizerFactoryForModelInference(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val modelPersonDetectionProvider: ModelPersonDetectionProvider,
    private val anonymizationContextManager: AnonymizationContextManager,
) : TextAnonymizerFactory {
    override suspend fun create(): TextAnonymizer {
        // A new provider is made on each call, so anonymizers from separate calls do not share a
        // provider instance.
        val anonymizationDataProvider = LimitedAnonymizationDataProvider()
        // Random(0) yields the same number sequence on every call, so random draws repeat across
        // created anonymizers.
        return getTextAnonymizer(
            modelPersonDetectionProvider = modelPersonDetectionProvider,
            devicePropertiesManager = devicePropertiesManager,
            anonymizationContextManager = anonymizationContextManager,
            anonymizationDataProvider = anonymizationDataProvider,
            random = Random(0),
        )
    }
}
