/*
 * Ties a time frame to a calendar date, giving one concrete slot.
 */
package de.daldaro.core.shared.forms.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable data class TimeFrameWithDate(val timeFrame: TimeFrame, val date: LocalDate)
