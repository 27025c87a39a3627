/*
 * Serializable frame of the day, identified by id and start time.
 */
package de.daldaro.core.shared.forms.datamodel

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
data class TimeFrame(
  val id: String,
  val name: String,
  val start: LocalTime
)
