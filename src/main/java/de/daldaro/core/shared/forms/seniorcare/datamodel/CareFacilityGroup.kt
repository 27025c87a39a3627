package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * The group of a care facility form ([FormIdentifier.CareFacility]), told apart by its id.
 */
@Serializable
@JvmInline
value class CareFacilityGroup(val id: String)
