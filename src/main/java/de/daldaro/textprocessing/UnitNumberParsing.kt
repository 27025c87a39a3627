/*
 * Turns localized text holding a number and a unit into a Double, converted to the configured
 * target unit and rounded. The text first goes through the language's preprocessing function, then
 * a bare unit that may stand alone gets a leading 1. A regex then takes the first number and unit
 * word, and the unit is converted with the factors and summands of the language's unit specs. Any
 * exception along the way yields null.
 */
package de.daldaro.textprocessing

import de.daldaro.textprocessing.de.UnitSpecsDE
import de.daldaro.textprocessing.de.processInputForUnitNumberParsingDE
import de.daldaro.textprocessing.en.UnitSpecsEN
import de.daldaro.textprocessing.en.processInputForUnitNumberParsingEN
import de.daldaro.textprocessing.fr.UnitSpecsFR
import de.daldaro.textprocessing.fr.processInputForUnitNumberParsingFR
import kotlin.math.pow
import kotlin.math.round

fun UnitSpec.matches(text: String, synonyms: Boolean = true): Boolean {
    // Case is ignored on both sides; with synonyms false, only the unit's own value is compared.
    return unit.value.lowercase() == text.lowercase() || (synonyms && this.synonyms.map { it.lowercase() }.contains(text.lowercase()))
}

/**
 * A spec whose unit value is empty matches any text, so list order decides which spec is returned.
 */
private fun matchUnit(str: String, unitSpecs: List<UnitSpec>) = unitSpecs.firstOrNull { it.matches(str.trim().lowercase()) || it.unit.value == "" }

private fun matchUnitAndConvert(
    unitConfig: UnitConfig,
    unitSpecs: Map<UnitConfig.UnitType, List<UnitSpec>>,
    number: Double,
    unit: String
): Double {
    return when (val target = unitConfig.target) {
        // Without a target, the number is returned as parsed, whatever unit followed it.
        null -> number
        else -> {
            // getValue throws when the type has no spec list; the runCatching in parseUnitNumber
            // turns that into a null result.
            val unitSpecsOfType = unitSpecs.getValue(unitConfig.type)
            val unitSpec = matchUnit(unit, unitSpecsOfType)

            if (unitSpec != null) {
                val currentFactor = unitSpec.factor
                val currentSummand = unitSpec.summand

                val targetSpec = unitSpecsOfType.firstOrNull { it.unit == target } ?: error("Could not find target unit $target in unit specs of unit type ${unitConfig.type}, available units are ${unitSpecsOfType.map { it.unit }}")
                val targetFactor = targetSpec.factor
                val targetSummand = targetSpec.summand

                // Converts through both specs: number 2, current factor 1000 and summand 0, target
                // factor 1 and summand 0 give 2000.
                currentFactor / targetFactor * (number + currentSummand) - targetSummand
            } else {
                number
            }
        }
    }
}

fun parseUnitNumber(value: String, unitConfig: UnitConfig, maxDecimalPlaces: Int, language: Language): Double? {
    val unitSpecs = when (language) {
        Language.DE, Language.DE_AT -> UnitSpecsDE
        Language.EN -> UnitSpecsEN
        Language.FR -> UnitSpecsFR
    }

    val postProcess: (String) -> String = {
        when (language) {
            Language.DE, Language.DE_AT -> ::processInputForUnitNumberParsingDE
            Language.EN -> ::processInputForUnitNumberParsingEN
            Language.FR -> ::processInputForUnitNumberParsingFR
        }.invoke(it)
    }

    // Failed preprocessing, empty text or text without digits yields null, and only the first
    // regex match is read.
    return runCatching { sharedPostProcessing(unitSpecs, postProcess(value)) }.getOrNull()?.let { input ->
        Regex(
            "((\\.?\\d+)(\\.\\d+)?) ?([a-zäöüß'éèêëàâîôùûç°² ]+|%)?",
            RegexOption.IGNORE_CASE
        ).find(input)?.takeIf { input != "" }
            ?.let { matchResult ->
                val numberStr = matchResult.groupValues[1]
                val unit = matchResult.groupValues[4]

                runCatching {
                    val converted = matchUnitAndConvert(unitConfig, unitSpecs, numberStr.toDouble(), unit)
                    // round to maxDecimalPlaces, adding a small offset below the last kept place first
                    val offset = 10.0.pow(-(maxDecimalPlaces + 2))
                    val scale = 10.0.pow(maxDecimalPlaces)
                    round(converted * scale + offset) / scale
                }.getOrNull()
            }
    }
}

// a bare unit that may stand alone is read as one of that unit
private fun sharedPostProcessing(unitSpecs: Map<UnitConfig.UnitType, List<UnitSpec>>, input: String) =
    unitSpecs.values.flatten().filter { it.isStandaloneAllowed }
        .takeIf { it.isNotEmpty() }?.let { standaloneAllowedUnitSpecs ->
            standaloneAllowedUnitSpecs
                .firstOrNull { it.matches(input, synonyms = false) }
                ?.let { "1 $input" } ?: input
        } ?: input
