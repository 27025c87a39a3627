/*
 * Immutable value with a non-null current amount and optional target and maximum.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

data class FluidIntake(val target: Int?, val maximum: Int?, val current: Int)
