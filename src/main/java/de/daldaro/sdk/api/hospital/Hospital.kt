/*
 * Bundles a conversation manager and a design configuration manager under one hospital.
 */
package de.daldaro.sdk.api.hospital

interface Hospital {
    val hospitalConversationManager: HospitalConversationManager
    val hospitalDesignConfigurationManager: HospitalDesignConfigurationManager
}
