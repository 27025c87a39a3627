/*
 * Assembles ordered lists of English text steps, one list for each mode. The pipelines differ in
 * which steps they include and in where spoken punctuation is handled, while the steps they share
 * keep the same relative order. Every call builds a new list from the same step values.
 */
package de.daldaro.textprocessing.en

// // // --- Base Processing Pipelines --- // // //

fun basePipelineEN() = listOf(
    replaceProperNounsEN,
    insertAbbreviationsEN,
    replaceSpokenPunctuationsEN,
    findNumeralsAndReplaceWithNumbersEN,
    convertTimeEN,
    convertDateEN,
    fixOneFollowedByUnitEN,
    convertDistancesEN,
    fixUnitSpacingEN,
    convertFractionEN,
    normalizeBloodPressureSlashEN,
    removeFillerWordsEN,
    fixSpacingEN,
    joinLooseCommaNumbersEN,
    fixRoomNumberCommaJoinEN,
)

/**
 * Unlike basePipelineEN, this list converts spoken punctuation first, before abbreviations, and
 * does not replace proper nouns.
 */
fun baseSpoken2WrittenPipelineEN() = listOf(
    replaceSpokenPunctuationsEN,
    insertAbbreviationsEN,
    findNumeralsAndReplaceWithNumbersEN,
    convertTimeEN,
    convertDateEN,
    fixOneFollowedByUnitEN,
    convertDistancesEN,
    fixUnitSpacingEN,
    convertFractionEN,
    normalizeBloodPressureSlashEN,
    removeFillerWordsEN,
    fixSpacingEN,
    joinLooseCommaNumbersEN,
    fixRoomNumberCommaJoinEN,
)

/**
 * Keeps only proper-noun replacement and the spacing fixes, with no abbreviation, number, time or
 * date conversion.
 */
fun baseWithoutSpoken2WrittenPipelineEN() = listOf(
    replaceProperNounsEN,
    fixSpacingEN,
    fixRoomNumberCommaJoinEN,
)

/**
 * This is basePipelineEN without spoken punctuation, with month-name capitalization appended last.
 */
fun baseWithoutSpokenPunctuationEN() = listOf(
    replaceProperNounsEN,
    insertAbbreviationsEN,
    findNumeralsAndReplaceWithNumbersEN,
    convertTimeEN,
    convertDateEN,
    fixOneFollowedByUnitEN,
    convertDistancesEN,
    fixUnitSpacingEN,
    convertFractionEN,
    normalizeBloodPressureSlashEN,
    removeFillerWordsEN,
    fixSpacingEN,
    joinLooseCommaNumbersEN,
    fixRoomNumberCommaJoinEN,
    capitalizeMonthNamesEN,
)

/** Pipeline for ambient mode: like baseWithoutSpokenPunctuationEN, plus phone number,
 *  street type, state name, apartment designator and zip code normalization. */
fun baseWithoutSpokenPunctuationForAmbientModeEN() = listOf(
    replaceProperNounsEN,
    insertAbbreviationsEN,
    findNumeralsAndReplaceWithNumbersEN,
    convertTimeEN,
    convertDateEN,
    fixOneFollowedByUnitEN,
    convertDistancesEN,
    fixUnitSpacingEN,
    convertFractionEN,
    normalizeBloodPressureSlashEN,
    removeFillerWordsEN,
    fixSpacingEN,
    joinLooseCommaNumbersEN,
    fixRoomNumberCommaJoinEN,
    capitalizeMonthNamesEN,
    convertInternationalPhoneNumberEN,
    normalizeStreetTypesEN,
    normalizeStateNamesEN,
    normalizeApartmentDesignatorsEN,
    formatZipCodeEN,
)

/** Removes the wakeword and, if useRemoveStopword is true (the default), also the stopword. */
fun handsfreePipelineEN(useRemoveStopword: Boolean = true) = if (useRemoveStopword) {
    // Wakeword removal is listed ahead of stopword removal.
    listOf(removeWakewordEN, removeStopwordEN)
} else {
    listOf(removeWakewordEN)
}

/**
 * Single-step list for callers that want only spoken punctuation handled.
 */
fun onlySpokenPunctuationPipelineEN() = listOf(replaceSpokenPunctuationsEN)
