/*
 * Describes one unit entry: its MeasurementUnit, a factor, an optional summand and synonyms, and
 * usage flags.
 */
package de.daldaro.textprocessing

data class UnitSpec(val unit: MeasurementUnit, val factor: Double,
                             val synonyms: List<String> = emptyList(),
                             val summand: Double = 0.0, val isStandaloneAllowed: Boolean = false,
                             val approximate: Boolean = false, val pluralOnly: Boolean = false)
