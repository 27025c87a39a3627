/*
 * Immutable resident record: id, names and gender are required, and the other four fields are
 * optional.
 */
package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Serialized fields that are absent from the input fall back to their null defaults.
 */
@Serializable
public data class DaldaroResident(
    val id: String,
    val firstName: String,
    val lastName: String,
    val gender: DaldaroResidentGender,
    val salutation: String? = null,
    val room: String? = null,
    val imageFilePath: String? = null,
    val primaryArea: String? = null,
)
