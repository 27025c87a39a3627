/*
 * Chooses which text anonymizer to use from the device's language and industry properties. German
 * variants in the three care industries get a German senior-care anonymizer. That anonymizer
 * merges name-based detection of the known persons with model-based detection. English senior care
 * gets a separate English anonymizer, which requires the entity-detection model to be present.
 * Every other combination yields NoOpTextAnonymizer. The persons list is read from the context
 * manager's flow once, at selection time.
 */
package de.daldaro.core.shared.anonymization

import de.daldaro.anonymization.SalutationConfig
import de.daldaro.anonymization.data.AnonymizationDataProvider
import de.daldaro.anonymization.data.DefaultAnonymizationDataProvider
import de.daldaro.anonymization.persondetection.InformedPersonDetection
import de.daldaro.anonymization.persondetection.MergedPersonDetection
import de.daldaro.anonymization.persondetection.ModelAnonymizationEntityDetection
import de.daldaro.anonymization.persondetection.PersonDetection
import de.daldaro.anonymization.textanonymizer.NoOpTextAnonymizer
import de.daldaro.anonymization.textanonymizer.SeniorCareTextAnonymizer
import de.daldaro.anonymization.textanonymizer.SeniorCareTextAnonymizerEn
import de.daldaro.anonymization.textanonymizer.TextAnonymizer
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.isGermanVariant
import de.daldaro.textprocessing.toLanguage

import kotlin.random.Random

import kotlinx.coroutines.flow.first

/**
 * Factory function that selects the appropriate text anonymizer based on device properties and model availability.
 *
 * - Returns: the right anonymizer based on language and industry.
 * - Throws: IllegalStateException if the QA_ANONYMIZATION model is not available
 */
public suspend fun getTextAnonymizer(
    modelPersonDetectionProvider: ModelPersonDetectionProvider,
    devicePropertiesManager: DevicePropertiesManager,
    anonymizationContextManager: AnonymizationContextManager,
    anonymizationDataProvider: AnonymizationDataProvider = DefaultAnonymizationDataProvider(),
    random: Random = Random.Default,
): TextAnonymizer {
    // The language string is converted once; German variants are tested first, then exact
    // Language.EN, and any other language falls through to the no-op case.
    val language =
        devicePropertiesManager.language.toLanguage()
    // Industry is compared as a raw string against fixed literals, so any value outside them, such
    // as a differently cased one, ends in NoOpTextAnonymizer.
    val industry =
        devicePropertiesManager.industry

    return when {
        language.isGermanVariant() -> {
            when (industry) {
                "daldaro-disability-care",
                "daldaro-hospital",
                "daldaro-senior-care",
                -> {
                    // Collect actual persons from the context manager
                    val persons = anonymizationContextManager.persons.first()
                        .map { person ->
                            InformedPersonDetection.Person(
                                firstName = person.firstName,
                                lastName = person.lastName,
                            )
                        }
                    // Known persons are matched by name with German salutations, and the model
                    // detector can find names missing from that list; both detectors are handed to
                    // MergedPersonDetection as one list.
                    SeniorCareTextAnonymizer(
                        personDetection = MergedPersonDetection(
                            listOf(
                                // Detection of the known persons by name
                                InformedPersonDetection(persons, SalutationConfig.german),
                                // Model-based detection of names
                                modelPersonDetectionProvider.getModelPersonDetection(),
                            ),
                        ),
                        anonymizationDataProvider = anonymizationDataProvider,
                        random = random,
                    )
                }

                else -> {
                    NoOpTextAnonymizer()
                }
            }
        }

        language == Language.EN -> {
            when (industry) {
                "daldaro-senior-care" -> {
                    // Unlike the German path, which passes the model detection on unconditionally,
                    // this path throws IllegalStateException through error() when the provider
                    // returns null, before the persons flow is read.
                    val anonymizationEntityDetection = modelPersonDetectionProvider.getModelAnonymizationEntityDetection()
                        ?: error(
                            "QA_ANONYMIZATION model not available: SeniorCare anonymization EN requires the QA anonymization model",
                        )

                    // first() suspends until the context manager emits and keeps only that list as
                    // a snapshot, so later emissions do not change the anonymizer built here.
                    val persons = anonymizationContextManager.persons.first()
                        .map { person ->
                            InformedPersonDetection.Person(
                                firstName = person.firstName,
                                lastName = person.lastName,
                            )
                        }
                    // The informed and model detectors are passed as separate arguments rather
                    // than merged, and neither anonymizationDataProvider nor random is used on
                    // this path.
                    SeniorCareTextAnonymizerEn(
                        informedPersonDetection = InformedPersonDetection(persons, SalutationConfig.english),
                        entityDetection = anonymizationEntityDetection,
                    )
                }

                else -> {
                    NoOpTextAnonymizer()
                }
            }
        }

        else -> {
            NoOpTextAnonymizer()
        }
    }
}
