/*
 * Bundles one patient's forms, transcription, recording length in seconds and timestamps into a
 * single serializable result.
 */
package de.daldaro.sdk.api.hospital.datamodel

import de.daldaro.sdk.api.hospital.HospitalConversationManager
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DaldaroResult(
    val patientId: HospitalConversationManager.Patient.Id,
    val forms: List<HospitalForm>,
    val transcription: String,
    val recordingLengthInSeconds: Long,
    val timestamps: Timestamps,
) {
    /**
     * Groups the three instants so they serialize as one nested object inside the result.
     */
    @Serializable
    data class Timestamps(
        val createdAt: Instant,
        val updatedAt: Instant,
        val consentGrantedAt: Instant,
    )
}
