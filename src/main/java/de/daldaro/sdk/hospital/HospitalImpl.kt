/*
 * Bundles the conversation and design configuration managers behind the public Hospital interface.
 */
package de.daldaro.sdk.hospital

import de.daldaro.sdk.api.hospital.Hospital

internal class HospitalImpl(
    override val hospitalConversationManager: HospitalConversationManagerImpl,
    override val hospitalDesignConfigurationManager: HospitalDesignConfigurationManagerImpl,
) : Hospital
