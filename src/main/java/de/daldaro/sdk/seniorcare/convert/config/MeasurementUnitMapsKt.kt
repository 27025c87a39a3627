/*
 * Looks up a unit in a unit map and throws IllegalArgumentException when it is absent, naming the
 * given label and unit.
 */
@file:JvmName("MeasurementUnitMapsKt")

package de.daldaro.sdk.seniorcare.convert.config

import de.daldaro.textprocessing.MeasurementUnit

internal fun <T> Map<MeasurementUnit, T>.requireSupported(unit: MeasurementUnit, label: String): T {
    return this[unit] ?: throw IllegalArgumentException("Unsupported $label unit: $unit")
}
