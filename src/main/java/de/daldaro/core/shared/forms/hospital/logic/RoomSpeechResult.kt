/*
 * Room heard in speech and the matching patient ids; empty holds neither.
 */
package de.daldaro.core.shared.forms.hospital.logic

data class RoomSpeechResult(
    val matchedRoom: String?,
    val patientIdsFromRoom: List<PatientId>,
) {
    companion object {
        val empty
            get() = RoomSpeechResult(null, emptyList())
    }
}
