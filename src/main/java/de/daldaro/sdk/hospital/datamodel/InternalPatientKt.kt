/*
 * Converts an API conversation-manager patient into the internal patient model, rewrapping its id
 * string and copying both display fields.
 */
package de.daldaro.sdk.hospital.datamodel

import de.daldaro.sdk.api.hospital.HospitalConversationManager

internal fun HospitalConversationManager.Patient.toInternalPatient(): InternalPatient {
    return InternalPatient(
        id = InternalPatient.Id(id.id),
        displayId = displayId,
        displayName = displayName
    )
}
