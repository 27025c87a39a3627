package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * ID of a wound type
 */
@Serializable
@JvmInline
value class WoundTypeId(
    val id: String,
)
