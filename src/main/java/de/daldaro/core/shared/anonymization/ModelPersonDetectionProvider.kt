/*
 * Supplies the detectors that find persons in text. Entity detection may be null, while person
 * detection has a non-null return type.
 */
package de.daldaro.core.shared.anonymization

import de.daldaro.anonymization.persondetection.ModelAnonymizationEntityDetection
import de.daldaro.anonymization.persondetection.ModelPersonDetection

interface ModelPersonDetectionProvider {
    suspend fun getModelAnonymizationEntityDetection(): ModelAnonymizationEntityDetection?
    suspend fun getModelPersonDetection(): ModelPersonDetection
}
