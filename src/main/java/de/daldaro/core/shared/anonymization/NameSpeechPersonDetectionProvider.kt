/*
 * Produces a full person detector, configured with a list of already known persons, for finding
 * people in text.
 */
package de.daldaro.core.shared.anonymization

import de.daldaro.anonymization.persondetection.FullPersonDetection
import de.daldaro.anonymization.persondetection.InformedPersonDetection

interface NameSpeechPersonDetectionProvider {
    suspend fun getNameSpeechPersonDetection(persons: List<InformedPersonDetection.Person>): FullPersonDetection
}
