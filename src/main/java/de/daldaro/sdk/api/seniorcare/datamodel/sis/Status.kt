package de.daldaro.sdk.api.seniorcare.datamodel.sis

import kotlinx.serialization.Serializable

/**
 * How far the host has got with a resident's SIS; serialized by constant name.
 */
@Serializable
enum class Status {
    NEW,
    IN_PROGRESS,
    COMPLETED,
}
