package de.daldaro.textprocessing.fr

/**
 * Prepares the input for the unit and number parsing by converting a decimal comma
 * between two digits into a decimal point, e.g. "4,1" becomes "4.1".
 */
public fun processInputForUnitNumberParsingFR(value: String): String = value.replace("(\\d),(\\d)".toRegex(), "$1.$2")
