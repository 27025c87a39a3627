/*
 * Defines named pipelines for German text, each built on every call as a fresh list of suspend
 * string-to-string steps. The lists share most steps but differ in which steps they include and in
 * their relative order. The spoken-to-written variant drops the umlaut, ß and proper-noun fixes
 * and runs joinLooseCommaNumbers before fixSpacing. The ambient variant passes true to
 * combineGermanCompositeNumbers, leaves out joinLooseCommaNumbers, and appends the phone,
 * insurance, street-number and zip-code steps. The hands-free and single-step pipelines stand
 * apart from this shared chain.
 */
package de.daldaro.textprocessing.de

/**
 * The only pipeline that has both replaceSpokenPunctuation and the umlaut, ß and proper-noun
 * fixes. It passes false to combineGermanCompositeNumbers, and fixRoomNumberCommaJoin is its last
 * step.
 */
fun basePipeline(): List<suspend (String) -> String> = listOf(
        fixUmlauts,
        fixSS,
        replaceSpokenPunctuation,
        replaceProperNouns,
        findNumeralsAndReplaceWithNumbers,
        combineGermanCompositeNumbers(false),
        convertTime,
        convertDate,
        insertAbbreviations,
        fixEinFollowedByUnit,
        convertDistances,
        fixUnitSpacing,
        convertFraction,
        removeFillerWords,
        fixSpacing,
        joinLooseCommaNumbers,
        fixRoomNumberCommaJoin)

/**
 * Speech to written-pipeline, including the conversion of spoken punctuation
 */
fun baseSpoken2WrittenPipeline(): List<suspend (String) -> String> = listOf(
        replaceSpokenPunctuation,
        findNumeralsAndReplaceWithNumbers,
        combineGermanCompositeNumbers(false),
        convertTime,
        convertDate,
        insertAbbreviations,
        fixEinFollowedByUnit,
        convertDistances,
        fixUnitSpacing,
        convertFraction,
        removeFillerWords,
        joinLooseCommaNumbers,
        fixSpacing,
        fixRoomNumberCommaJoin)

/**
 * The basePipeline without converting spoken punctuation and without converting spoken numbers to written numbers
 */
fun baseWithoutSpoken2WrittenPipeline(): List<suspend (String) -> String> = listOf(
        fixUmlauts,
        fixSS,
        replaceProperNouns,
        fixSpacing,
        fixRoomNumberCommaJoin
)

/**
 * The basePipeline without converting spoken punctuation
 */
fun baseWithoutSpokenPunctuation(): List<suspend (String) -> String> = listOf(
        fixUmlauts,
        fixSS,
        replaceProperNouns,
        findNumeralsAndReplaceWithNumbers,
        combineGermanCompositeNumbers(false),
        convertTime,
        convertDate,
        insertAbbreviations,
        fixEinFollowedByUnit,
        convertDistances,
        fixUnitSpacing,
        convertFraction,
        removeFillerWords,
        fixSpacing,
        joinLooseCommaNumbers,
        fixRoomNumberCommaJoin,
        capitalizeMonthNames)

/**
 * baseWithoutSpokenPunctuation with ambient mode
 */
fun baseWithoutSpokenPunctuationForAmbientMode(): List<suspend (String) -> String> = listOf(
        fixUmlauts,
        fixSS,
        replaceProperNouns,
        findNumeralsAndReplaceWithNumbers,
        combineGermanCompositeNumbers(true),
        convertTime,
        convertDate,
        insertAbbreviations,
        fixEinFollowedByUnit,
        convertDistances,
        fixUnitSpacing,
        convertFraction,
        removeFillerWords,
        fixSpacing,
        fixRoomNumberCommaJoin,
        capitalizeMonthNames,
        convertInternationalPhoneNumber,
        convertInsuranceNumber,
        concatStreetNumber,
        separateZipCode
)

/**
 * Holds a single step, so its result is just fixProperNounCasing applied to the input.
 */
fun fixProperNounCasingPipeline(): List<suspend (String) -> String> = listOf(fixProperNounCasing)

/**
 * <p>This pipeline removes the wakeword and the stopword. If the useRemoveStopword is set to false, the stopword is not removed.</p>
 * <p>Defaults for useRemoveStopword is true</p>
 */
fun handsfreePipeline(useRemoveStopword: Boolean = true): List<suspend (String) -> String> {
    // When the flag is true, both removals are returned in the order removeWakeword, then
    // removeStopword. When it is false, only removeWakeword is returned.
    if (useRemoveStopword) {
        return listOf(removeWakeword, removeStopword)
    }
    return listOf(removeWakeword)
}

/**
 * Contains only the spoken-punctuation replacement, without any number, date or spacing steps.
 */
fun onlySpokenPunctuationPipeline(): List<suspend (String) -> String> = listOf(replaceSpokenPunctuation)
