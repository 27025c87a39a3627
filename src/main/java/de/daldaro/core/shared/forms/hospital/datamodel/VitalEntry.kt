/*
 * Records one vital reading for a patient at an instant, with an optional author.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import kotlin.time.Instant

data class VitalEntry(
  val id: String,
  val createdBy: String?,
  val patientId: String,
  val date: Instant,
  val value: VitalValue,
)
