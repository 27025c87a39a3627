/*
 * Builds one stream of consent status for a speaker across four kinds of permission: recording,
 * named speaker, user analytics and named user analytics. For each kind it merges an
 * organization-level device property, whether the speaker has a contract, and whether the speaker
 * permitted it. The four property flows are created once per instance, the consent flows on each
 * invoke call, and combine merges all twelve into one ContractStatus.
 */
package de.daldaro.core.mobile.ui.usecase

import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetContractStatusUseCase(
    private val consentManager: ConsentManager,
    devicePropertiesManager: DevicePropertiesManager
) {
    /**
     * Holds one snapshot: the Enabled fields come from organization device properties, the Set
     * fields from hasContract, and the PermittedByUser fields from isPermitted.
     */
    data class ContractStatus(
        val isRecordingPermissionEnabled: Boolean,
        val isNamedSpeakerPermissionEnabled: Boolean,
        val isUserAnalyticsPermissionEnabled: Boolean,
        val isNamedUserAnalyticsPermissionEnabled: Boolean,
        val isRecordingPermissionSet: Boolean,
        val isNamedSpeakerPermissionSet: Boolean,
        val isUserAnalyticsPermissionSet: Boolean,
        val isNamedUserAnalyticsPermissionSet: Boolean,
        val isRecordingPermittedByUser: Boolean,
        val isNamedSpeakerPermittedByUser: Boolean,
        val isUserAnalyticsPermittedByUser: Boolean,
        val isNamedUserAnalyticsPermittedByUser: Boolean
    )

    /**
     * The two named properties pass false as the second argument to
     * getBooleanDevicePropertyAsFlow, while recording and user analytics pass true.
     */
    private val namedSpeakerPermittedByOrganization = devicePropertiesManager.getBooleanDevicePropertyAsFlow(
        "NAMED_SPEAKER_PERMITTED_BY_ORGANIZATION", false
    )

    private val namedUserAnalyticsPermittedByOrganization = devicePropertiesManager.getBooleanDevicePropertyAsFlow(
        "NAMED_USER_ANALYTICS_PERMITTED_BY_ORGANIZATION", false
    )

    private val recordingPermittedByOrganization = devicePropertiesManager.getBooleanDevicePropertyAsFlow(
        "RECORDINGS_PERMITTED_BY_ORGANIZATION", true
    )

    private val userAnalyticsPermittedByOrganization = devicePropertiesManager.getBooleanDevicePropertyAsFlow(
        "USER_ANALYTICS_PERMITTED_BY_ORGANIZATION", true
    )

    operator fun invoke(speakerId: String): Flow<ContractStatus> {
        /**
         * The order of this list fixes the index mapping below; the isPermitted results are mapped
         * so that both null and false become false.
         */
        val flows = listOf(
            recordingPermittedByOrganization,
            namedSpeakerPermittedByOrganization,
            userAnalyticsPermittedByOrganization,
            namedUserAnalyticsPermittedByOrganization,
            consentManager.hasContract(speakerId, "recording"),
            consentManager.hasContract(speakerId, "named-speaker"),
            consentManager.hasContract(speakerId, "user-analytics"),
            consentManager.hasContract(speakerId, "named-user-analytics"),
            consentManager.isPermitted(speakerId, "recording").map { it == true },
            consentManager.isPermitted(speakerId, "named-speaker").map { it == true },
            consentManager.isPermitted(speakerId, "user-analytics").map { it == true },
            consentManager.isPermitted(speakerId, "named-user-analytics").map { it == true },
        )

        /**
         * combine waits until each of the twelve flows has emitted once, then emits a new
         * ContractStatus whenever any of them changes; swapping two entries in the list would
         * silently swap the matching fields.
         */
        return combine(flows) { data ->
            ContractStatus(
                isRecordingPermissionEnabled = data[0],
                isNamedSpeakerPermissionEnabled = data[1],
                isUserAnalyticsPermissionEnabled = data[2],
                isNamedUserAnalyticsPermissionEnabled = data[3],
                isRecordingPermissionSet = data[4],
                isNamedSpeakerPermissionSet = data[5],
                isUserAnalyticsPermissionSet = data[6],
                isNamedUserAnalyticsPermissionSet = data[7],
                isRecordingPermittedByUser = data[8],
                isNamedSpeakerPermittedByUser = data[9],
                isUserAnalyticsPermittedByUser = data[10],
                isNamedUserAnalyticsPermittedByUser = data[11],
            )
        }
    }
}
