/*
 * Builds a stream of a speaker's four consent states, each pairing the speaker's own permission
 * with an organization-level device property. The flow-based overload switches to a fresh combined
 * stream whenever the speaker changes, delegating to the single-speaker overload. That overload
 * merges four permission flows and four boolean device properties into one AllConsentInfo.
 */
package de.daldaro.core.mobile.permission

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import de.daldaro.core.shared.user.SpeakerId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

fun getConsentInfo(
    consentManager: ConsentManager,
    devicePropertiesManager: DevicePropertiesManager,
    speakerIdFlow: Flow<SpeakerId?>,
): Flow<AllConsentInfo?> {
    // flatMapLatest cancels the previous speaker's combined stream when a new speaker id arrives,
    // so stale consents are not emitted.
    return speakerIdFlow.flatMapLatest { speakerId ->
        getConsentInfo(consentManager, devicePropertiesManager, speakerId)
    }
}

fun getConsentInfo(
    consentManager: ConsentManager,
    devicePropertiesManager: DevicePropertiesManager,
    speakerId: SpeakerId?,
): Flow<AllConsentInfo?> {
    // With no speaker, one null value is emitted and nothing is observed.
    if (speakerId == null) {
        return flowOf(null)
    }
    // combine emits only after all eight flows have emitted once, then again on any change;
    // named-speaker and named-user-analytics organization flags default to false, recordings and
    // user analytics to true.
    return combine(
        consentManager.isPermitted(
            speakerId.value,
            "recording",
        ),
        consentManager.isPermitted(
            speakerId.value,
            "named-speaker",
        ),
        consentManager.isPermitted(
            speakerId.value,
            "user-analytics",
        ),
        consentManager.isPermitted(
            speakerId.value,
            "named-user-analytics",
        ),
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            "NAMED_SPEAKER_PERMITTED_BY_ORGANIZATION",
            false,
        ),
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            "NAMED_USER_ANALYTICS_PERMITTED_BY_ORGANIZATION",
            false,
        ),
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            "RECORDINGS_PERMITTED_BY_ORGANIZATION",
            true,
        ),
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            "USER_ANALYTICS_PERMITTED_BY_ORGANIZATION",
            true,
        ),
    ) { values: Array<Any?> ->
        // Each ConsentInfo pairs the speaker's own consent with the organization's setting
        AllConsentInfo(
            ConsentInfo(
                values[0] == true,
                values[6] as Boolean,
            ),
            ConsentInfo(
                values[1] == true,
                values[4] as Boolean,
            ),
            ConsentInfo(
                values[2] == true,
                values[7] as Boolean,
            ),
            ConsentInfo(
                values[3] == true,
                values[5] as Boolean,
            )
        )
    }
}
