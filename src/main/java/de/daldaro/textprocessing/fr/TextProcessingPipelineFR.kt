package de.daldaro.textprocessing.fr

/**
 * Base Text Processing Pipeline for French.
 */
public fun basePipelineFR(): List<suspend (String) -> String> =
    listOf(
        replaceTTSAbbreviationsFR,
        fixAsrMedicalWordsFR,
        convertSpokenDecimalPointFR,
        replaceSpokenPunctuationFR,
        findNumeralsAndReplaceWithNumbersFR,
        convertTimeFR,
        convertDateFR,
        insertAbbreviationsFR,
        normalizeHeightFR,
        fixUnFollowedByUnitFR,
        fixUnitSpacingFR,
        removeFillerWordsFR,
        fixSpacingAndJoinDigitsFR,
        fixRoomNumberCommaJoinFR,
    )

/**
 * Base Text Processing Pipeline for spoken2written.
 * It contains the same steps as the [basePipelineFR].
 */
public fun baseSpoken2WrittenPipelineFR(): List<suspend (String) -> String> =
    listOf(
        replaceTTSAbbreviationsFR,
        fixAsrMedicalWordsFR,
        convertSpokenDecimalPointFR,
        replaceSpokenPunctuationFR,
        findNumeralsAndReplaceWithNumbersFR,
        convertTimeFR,
        convertDateFR,
        insertAbbreviationsFR,
        normalizeHeightFR,
        fixUnFollowedByUnitFR,
        fixUnitSpacingFR,
        removeFillerWordsFR,
        fixSpacingAndJoinDigitsFR,
        fixRoomNumberCommaJoinFR,
    )

/**
 * Text Processing Pipeline without the spoken2written operations. It only fixes
 * medical words, spacing of digits and room numbers joined by a comma.
 */
public fun baseWithoutSpoken2WrittenPipelineFR(): List<suspend (String) -> String> =
    listOf(
        fixAsrMedicalWordsFR,
        fixSpacingAndJoinDigitsFR,
        fixRoomNumberCommaJoinFR,
    )

/**
 * Base Text Processing Pipeline for French without the replacement of spoken punctuation.
 */
public fun baseWithoutSpokenPunctuationFR(): List<suspend (String) -> String> =
    listOf(
        replaceTTSAbbreviationsFR,
        fixAsrMedicalWordsFR,
        convertSpokenDecimalPointFR,
        findNumeralsAndReplaceWithNumbersFR,
        convertTimeFR,
        convertDateFR,
        insertAbbreviationsFR,
        normalizeHeightFR,
        fixUnFollowedByUnitFR,
        fixUnitSpacingFR,
        removeFillerWordsFR,
        fixSpacingAndJoinDigitsFR,
        fixRoomNumberCommaJoinFR,
    )

/**
 * Base Text Processing Pipeline for French without the replacement of spoken punctuation.
 */
public fun baseWithoutSpokenPunctuationForAmbientModeFR(): List<suspend (String) -> String> =
    listOf(
        replaceTTSAbbreviationsFR,
        fixAsrMedicalWordsFR,
        convertSpokenDecimalPointFR,
        findNumeralsAndReplaceWithNumbersFR,
        convertTimeFR,
        convertDateFR,
        insertAbbreviationsFR,
        normalizeHeightFR,
        fixUnFollowedByUnitFR,
        fixUnitSpacingFR,
        removeFillerWordsFR,
        fixSpacingAndJoinDigitsFR,
        fixRoomNumberCommaJoinFR,
    )

/**
 * Text Processing Pipeline for French with just an operation for replacing spoken punctuation.
 */
public fun onlySpokenPunctuationPipelineFR(): List<suspend (String) -> String> =
    listOf(
        replaceSpokenPunctuationFR,
    )
