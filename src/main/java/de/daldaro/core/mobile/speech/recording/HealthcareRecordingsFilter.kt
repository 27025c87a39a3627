/*
 * Builds a suspending filter that decides per recording whether to keep it. Unless the device
 * property TRANSCRIPTION_PRIVACY_CHECKER_ENABLED reads true (default false), every recording is
 * kept; the property is read on each call, so changing it takes effect without rebuilding the
 * filter.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.mobile.speech.TranscriptionPrivacyChecker
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

public fun getHealthcareRecordingsFilter(
    residentNames: Flow<List<String>>,
    devicePropertiesManager: DevicePropertiesManager,
): suspend (RecordingMetadata) -> RecordingsFilterResult {
    return { metadata ->
        if (!devicePropertiesManager.getBooleanDeviceProperty("TRANSCRIPTION_PRIVACY_CHECKER_ENABLED", false)) {
            RecordingsFilterResult.Keep
        } else {
            // first() suspends until residentNames emits, so each recording is checked against
            // freshly collected names.
            TranscriptionPrivacyChecker.checkTranscript(
                transcription = metadata.transcription,
                names = residentNames.first(),
                logOnDetection = true,
            )
        }
    }
}
