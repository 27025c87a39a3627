/*
 * Registers a healthcare recordings filter on the recordings manager and feeds it the person names
 * from the anonymization context as a flow.
 */
@file:JvmName("RecordingsPersonNamesPrivacyCheckerKt")

package de.daldaro.core.mobile.util

import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManager
import de.daldaro.core.mobile.speech.recording.getHealthcareRecordingsFilter
import de.daldaro.core.shared.anonymization.AnonymizationContextManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import kotlinx.coroutines.flow.map

fun DaldaroRecordingsManager.addHealthcareRecordingsFilter(
  anonymizationContextManager: AnonymizationContextManager,
  devicePropertiesManager: DevicePropertiesManager,
) {
  addRecordingsFilter(
    getHealthcareRecordingsFilter(anonymizationContextManager.persons.map { it.map { "${it.firstName} ${it.lastName}" } }, devicePropertiesManager)
  )
}
