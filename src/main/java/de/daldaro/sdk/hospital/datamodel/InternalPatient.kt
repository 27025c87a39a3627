/*
 * Models a patient by a wrapped string id plus a display id and name.
 */
package de.daldaro.sdk.hospital.datamodel

data class InternalPatient(
    val id: Id,
    val displayId: String,
    val displayName: String,
) {

    @JvmInline
    value class Id(
        val id: String,
    )
}
