/*
 * Builds the object that serves a requested model type, using the inference service and model
 * selector passed in for that call. Each call creates a new text-anonymizer factory from the
 * injected device-properties, person-detection and anonymization-context managers. Every LLM
 * branch hands that one instance to a wrapper with "WithAnonymization" in its name, placed around
 * its remote model. Topic classification also goes through TopicClassificationCache. Any type
 * without a remote model here throws an IllegalStateException instead of returning.
 */
package de.daldaro.core.shared.modelmanager

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.anonymization.AnonymizationContextManager
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.CommonTextAnonymizerFactoryForModelInference
import de.daldaro.core.shared.forms.filling.llm.GroupOfferingExtractionWithAnonymization
import de.daldaro.core.shared.forms.matching.LLMTopicClassificationRemoteModelImpl
import de.daldaro.core.shared.forms.matching.TopicClassificationCache
import de.daldaro.core.shared.forms.matching.TopicClassificationWithAnonymization
import de.daldaro.core.shared.nlp.inclusivespeech.local.InclusiveSpeechWithAnonymization
import de.daldaro.core.shared.nlp.inclusivespeech.remote.InclusiveSpeechInferenceServiceModel
import de.daldaro.core.shared.nlp.llm.local.LLMGrammarCorrectionWithAnonymization
import de.daldaro.core.shared.nlp.llm.remote.LLMGrammarCorrectionV2InferenceServiceModel
import de.daldaro.core.shared.nlp.llm.remote.LLMMessageTasksInferenceServiceModel
import de.daldaro.core.shared.nlp.punctuation.PunctuationInferenceServiceModel
import de.daldaro.core.shared.nlp.qa.QuestionAnsweringInferenceServiceModel
import de.daldaro.core.shared.nlp.similarity.SimilarityInferenceServiceModel
import de.daldaro.core.shared.nlp.topics.TopicClassificationInferenceServiceModel
import de.daldaro.core.shared.nlp.truecasing.TrueCasingInferenceServiceModel
import de.daldaro.core.shared.speech.asr.InferenceServiceTranscriber
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.modelinference.llm.inferences.GroupOfferingExtractionInferenceV1

/**
 * Holds the services shared by the models it builds: analytics and tracer go to the transcriber,
 * the caches and several remote models.
 */
class ModelFactoryImpl(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val anonymizationContextManager: AnonymizationContextManager,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val modelPersonDetectionProvider: ModelPersonDetectionProvider,
) : ModelFactory {
    /**
     * The suppressions cover the one long when that maps each supported type to its object graph.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth")
    override fun <T : Any> create(
        modelType: ModelType<T>,
        inferenceService: InferenceService,
        modelSelector: ModelSelector,
    ): T {
        // Built on every call, even when the chosen branch never uses it; every anonymizing
        // wrapper made in this call gets this same instance.
        val inference =
            CommonTextAnonymizerFactoryForModelInference(
                devicePropertiesManager,
                modelPersonDetectionProvider,
                anonymizationContextManager,
            )
        // The compiler can't tie any branch's class to T, so the when's result is cast; with
        // erasure the cast isn't checked here, so the caller's T must match the class the branch
        // builds.
        @Suppress("UNCHECKED_CAST")
        return when (modelType) {
            // Both transcription variants produce the same transcriber, and nothing here tells
            // them apart.
            DaldaroModelType.TRANSCRIBE_REMOTE,
            DaldaroModelType.TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM,
            -> InferenceServiceTranscriber(
                inferenceService,
                modelSelector,
                analytics,
                tracer,
            )

            DaldaroModelType.QA -> QuestionAnsweringInferenceServiceModel(inferenceService, modelSelector)
            DaldaroModelType.SIMILARITY -> SimilarityInferenceServiceModel(inferenceService, modelSelector)
            // The plain topic model sits inside TopicClassificationCache, which also receives
            // analytics and tracer.
            DaldaroModelType.TOPIC_CLASSIFICATION ->
                TopicClassificationCache(
                    TopicClassificationInferenceServiceModel(inferenceService, modelSelector),
                    analytics,
                    tracer,
                )

            DaldaroModelType.TRUECASING -> TrueCasingInferenceServiceModel(inferenceService, modelSelector)
            DaldaroModelType.PUNCTUATION -> PunctuationInferenceServiceModel(inferenceService, modelSelector)
            // The grammar model is placed inside LLMGrammarCorrectionWithAnonymization along with
            // the shared anonymizer factory.
            DaldaroModelType.LLM_GRAMMAR_CORRECTION_V2_REMOTE ->
                LLMGrammarCorrectionWithAnonymization(
                    LLMGrammarCorrectionV2InferenceServiceModel(
                        inferenceService,
                        modelSelector,
                        devicePropertiesManager,
                        analytics,
                        tracer,
                    ),
                    inference,
                )

            // Three layers: the generic message-tasks model, the V1 extraction built on it, and
            // the anonymizing wrapper on the outside.
            DaldaroModelType.LLM_GROUP_OFFERINGS ->
                GroupOfferingExtractionWithAnonymization(
                    GroupOfferingExtractionInferenceV1(
                        LLMMessageTasksInferenceServiceModel(
                            inferenceService,
                            modelSelector,
                        ),
                        analytics,
                        tracer,
                    ),
                    inference,
                )

            // The anonymizing wrapper encloses the cache, so the cache sits between it and the
            // remote model.
            DaldaroModelType.LLM_TOPIC_CLASSIFICATION_REMOTE ->
                TopicClassificationWithAnonymization(
                    TopicClassificationCache(
                        LLMTopicClassificationRemoteModelImpl(
                            inferenceService,
                            modelSelector,
                        ),
                        analytics,
                        tracer,
                    ),
                    inference,
                )

            // Same shape as grammar correction: a remote model given device properties, analytics
            // and tracer, inside an anonymizing wrapper.
            DaldaroModelType.LLM_INCLUSIVE_SPEECH_REMOTE ->
                InclusiveSpeechWithAnonymization(
                    InclusiveSpeechInferenceServiceModel(
                        inferenceService,
                        modelSelector,
                        devicePropertiesManager,
                        analytics,
                        tracer,
                    ),
                    inference,
                )

            // Both the listed types and any unlisted type throw IllegalStateException through
            // error, with the type named in the message.
            DaldaroModelType.VAD,
            DaldaroModelType.WAKEWORD,
            DaldaroModelType.NLI,
            -> error("Model type $modelType not supported via inference-service")

            else -> error("Model type $modelType not supported via inference-service")
        } as T
    }
}
