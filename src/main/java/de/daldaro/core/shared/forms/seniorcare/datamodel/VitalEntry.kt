/*
 * Serializable record pairing one resident's vital reading with its id, optional creator and
 * measurement instant.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Serializable
data class VitalEntry @OptIn(ExperimentalTime::class) constructor(
  val id: String,
  val createdBy: String?,
  val residentId: String,
  val date: Instant,

  val value: VitalValue,
)
