/*
 * Chooses a person detection strategy from the device language. German variants and French use
 * only the question-answering model and ignore the known persons. English merges a lookup of the
 * known persons with that model. Every other language merges the lookup with an LLM form-filling
 * detector that also receives the persons. Models come from the model manager and are cast to the
 * expected type, so a mismatched model throws ClassCastException.
 */
package de.daldaro.core.shared.anonymization

import de.daldaro.core.shared.deviceproperties.getModelTypeForPersonDetection
import de.daldaro.anonymization.SalutationConfig
import de.daldaro.anonymization.persondetection.FullPersonDetection
import de.daldaro.anonymization.persondetection.InformedPersonDetection
import de.daldaro.anonymization.persondetection.LLMFormFillingBasedPersonDetection
import de.daldaro.anonymization.persondetection.MergedPersonDetection
import de.daldaro.anonymization.persondetection.ModelPersonDetection
import de.daldaro.anonymization.persondetection.PersonDetection
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProvider
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.modelinference.llm.models.LlmFormFillingModel
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.isGermanVariant
import de.daldaro.textprocessing.toLanguage

internal class NameSpeechPersonDetectionProviderImpl(
    private val modelManager: ModelManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val promptConfigurationProvider: PromptConfigurationProvider,
) : NameSpeechPersonDetectionProvider {


    override suspend fun getNameSpeechPersonDetection(persons: List<InformedPersonDetection.Person>): FullPersonDetection {
        val language = devicePropertiesManager.language.toLanguage()
        // German variants and French: model-based detection only
        if (language.isGermanVariant() || language == Language.FR) {
            // The persons argument is unused on this path, so known names have no effect on
            // detection for these languages.
            val fallbackPersonDetectionModelType = devicePropertiesManager.getModelTypeForPersonDetection()
            return ModelPersonDetection(modelManager.getModel(fallbackPersonDetectionModelType) as QuestionAnswering, null, promptConfiguration = getPersonDetectionPromptConfiguration(promptConfigurationProvider))

        }else if (language != Language.EN) {
            // Other non-English languages: known persons merged with LLM form-filling detection
            val personDetectionAvailabilityDetectionModel =
                modelManager.getModel(DaldaroModelType.LLM_FORM_FILLING) as LlmFormFillingModel

            // Uses the detailed prompt set, unlike the model-based detectors, which get the simple
            // set through getPersonDetectionPromptConfiguration.
            val prompts = promptConfigurationProvider.promptConfiguration.personDetection.detailed

            // Both detectors receive the same persons list and are wrapped in a single
            // MergedPersonDetection.
            return MergedPersonDetection(listOf(
                InformedPersonDetection(
                    persons =  persons,
                    salutationConfig = SalutationConfig.german,
                ),
                LLMFormFillingBasedPersonDetection(
                    persons = persons,
                    llmFormFillingModel = personDetectionAvailabilityDetectionModel,
                    formPrompt = prompts.formPrompt,
                    mentionedPersonsPrompt = prompts.mentionedPersonsPrompt,
                )
            ))
        }else {
            // English: known persons merged with model-based detection
            val fallbackPersonDetectionModelType = devicePropertiesManager.getModelTypeForPersonDetection()
            // This mirrors the previous branch, but the LLM detector is swapped for the
            // question-answering model, which is not given the persons. The lookup uses English
            // salutations.
            return MergedPersonDetection(listOf(
                InformedPersonDetection(
                    persons =  persons,
                    salutationConfig = SalutationConfig.english,
                ),
                ModelPersonDetection(modelManager.getModel(fallbackPersonDetectionModelType) as QuestionAnswering, null, promptConfiguration = getPersonDetectionPromptConfiguration(promptConfigurationProvider))
            ))
        }
    }
}
