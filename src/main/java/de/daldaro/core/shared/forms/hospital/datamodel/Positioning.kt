/*
 * Pairs a positioning name with the instant it was created.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import kotlin.time.Instant

data class Positioning(val createdAt: Instant, val positioningName: String)
