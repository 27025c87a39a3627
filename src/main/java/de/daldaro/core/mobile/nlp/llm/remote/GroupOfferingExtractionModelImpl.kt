/*
 * Builds group-offering extraction models and registers a factory that produces them for the
 * core's local model manager. getGroupOfferingExtractionModel layers
 * GroupOfferingExtractionInferenceV1, together with analytics and a tracer, over an
 * LLMTasksModelImpl built from the given file system, model directory and inference service. The
 * registered factory runs that builder on every create call and returns the result wrapped for
 * anonymization.
 */
package de.daldaro.core.mobile.nlp.llm.remote

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.modelmanager.DisposeHandle
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.modelmanager.ModelFactory
import de.daldaro.core.mobile.modelmanager.withNoopDisposeHandle
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.forms.TextAnonymizerFactory
import de.daldaro.core.shared.forms.filling.llm.GroupOfferingExtractionWithAnonymization
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.inferenceservice.InferenceService
import de.daldaro.modelinference.llm.inferences.GroupOfferingExtractionInferenceV1
import de.daldaro.modelinference.llm.models.LLMGroupOfferingsModel
import okio.FileSystem
import okio.Path

fun getGroupOfferingExtractionModel(
    fileSystem: FileSystem,
    modelDir: Path,
    inferenceService: InferenceService,
    analytics: Analytics,
    tracer: Tracer,
): LLMGroupOfferingsModel {
    return GroupOfferingExtractionInferenceV1(
            LLMTasksModelImpl(fileSystem, modelDir, inferenceService),
            analytics,
            tracer,
        )
}

fun DaldaroCore.registerGroupOfferingExtractionModelFactory(
        inferenceServiceFactory: suspend () -> InferenceService,
        anonymizerFactory: TextAnonymizerFactory,
    ) {
        localModelManager.registerModelFactory(DaldaroModelType.LLM_GROUP_OFFERINGS,
            object : ModelFactory<LLMGroupOfferingsModel> {
                override suspend fun create(
                    fileSystem: FileSystem,
                    modelDir: Path,
                    model: LocalModel
                ): DisposeHandle<LLMGroupOfferingsModel> {
                    // The suspend factory is invoked once per create, so each model built here
                    // uses the service returned by its own call rather than one obtained at
                    // registration time.
                    val inferenceService = inferenceServiceFactory()

                    val model = getGroupOfferingExtractionModel(
                        fileSystem,
                        modelDir,
                        inferenceService,
                        analytics,
                        tracer
                    )

                    // The manager receives the anonymizing wrapper, not the raw model, paired with
                    // a no-op dispose handle. The LocalModel parameter of create is never read,
                    // because the local val named model shadows it.
                    return GroupOfferingExtractionWithAnonymization(model,
                        anonymizerFactory).withNoopDisposeHandle()
                }

            })
    }
