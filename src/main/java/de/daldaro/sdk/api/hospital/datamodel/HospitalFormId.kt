package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Id of a hospital form; serializes as its bare string.
 */
@Serializable
@JvmInline
value class HospitalFormId(
    val value: String
)
