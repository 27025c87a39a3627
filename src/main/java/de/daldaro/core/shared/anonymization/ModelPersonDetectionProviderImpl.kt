/*
 * Builds question-answering based detectors from models fetched through the model manager. Entity
 * detection depends on the device language and yields null unless that language maps to English.
 * Person detection picks its model type from device properties and takes its prompts from the
 * shared prompt configuration helper.
 */
package de.daldaro.core.shared.anonymization

import de.daldaro.core.shared.deviceproperties.getModelTypeForPersonDetection
import de.daldaro.anonymization.persondetection.ModelAnonymizationEntityDetection
import de.daldaro.anonymization.persondetection.ModelPersonDetection
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProvider
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.toLanguage

internal class ModelPersonDetectionProviderImpl(
    private val modelManager: ModelManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val promptConfigurationProvider: PromptConfigurationProvider,
) : ModelPersonDetectionProvider {

    override suspend fun getModelAnonymizationEntityDetection(): ModelAnonymizationEntityDetection? {
        val language = devicePropertiesManager.language.toLanguage()

        // Entity detection is only available for English
        if (language != Language.EN) {
            return null
        }

        // The cast throws ClassCastException if the manager returns a model that is not
        // QuestionAnswering.
        val qaAnonymizationModel =
            modelManager.getModel(DaldaroModelType.QA_ANONYMIZATION) as QuestionAnswering

        return ModelAnonymizationEntityDetection(qaAnonymizationModel, ModelAnonymizationEntityDetection.PromptConfiguration("Topic", "Person", "Topic", "Location", "Topic", "Date"))
    }

    override suspend fun getModelPersonDetection(): ModelPersonDetection {
        val personDetectionModelType = devicePropertiesManager.getModelTypeForPersonDetection()
        // The second constructor argument is passed as null. The prompts come from the simple
        // prompt set, the same setup the name-speech provider uses for German, French and English.
        return ModelPersonDetection(modelManager.getModel(personDetectionModelType) as QuestionAnswering, null, promptConfiguration = getPersonDetectionPromptConfiguration(promptConfigurationProvider))
    }
}
