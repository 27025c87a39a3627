package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.anonymization.persondetection.ModelAnonymizationEntityDetection
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.nlp.levenshteinDistance
import de.daldaro.textprocessing.punctuationBasedTrueCasing
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.util.normalize
import kotlin.ranges.IntRange

private const val RESIDENT_ROLE = "resident"

/**
 * This bound is inclusive, so two edits still count as a match.
 */
private const val LEVENSHTEIN_DISTANCE_LIMIT = 2

/**
 * Redacts resident names from transcripts, replacing them with the "resident" role word.
 * Collapses adjacent role words into a single "resident", applies true-casing, and encodes back
 * into tokens.
 */
object ResidentNameRedaction {
    private val ROLE_WORDS = setOf("resident", "patient")

    // English salutations that are ignored when matching names.
    private val ENGLISH_SALUTATIONS = setOf("mr", "mister", "mrs", "ms", "miss", "dr")

    /**
     * Applies punctuation-based true-casing to the decoded text.
     *
     * If the true-cased text, without a trailing comma, is a role word, its first character is
     * capitalized.
     */
    private suspend fun applyTrueCasing(text: String): String {
        val trueCaseFn = punctuationBasedTrueCasing()
        val trueCasedText = trueCaseFn(text)

        val trimmed = trueCasedText.trim().removeSuffix(" ").removeSuffix(",")

        // Casing is only applied when the whole text is a single role word, e.g. "resident,"
        // becomes "Resident,".
        if (normalize(trimmed) in ROLE_WORDS && trueCasedText.isNotEmpty()) {
            val result =
                buildString {
                    append(trueCasedText[0].uppercaseChar())
                    append(trueCasedText.substring(1))
                }
            return result
        }
        return trueCasedText
    }

    /**
     * Collapses runs of role words (optionally separated by commas) into a single "resident",
     * keeping a possessive suffix if any word of the run had one. A comma directly following a
     * collapsed run of more than one role word is dropped.
     */
    private fun collapseAdjacentRoleWords(tokens: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        while (i < tokens.size) {
            if (!isRoleWord(tokens[i])) {
                result += tokens[i]
                i++
            } else {
                var runHasPossessive = hasPossessive(tokens[i])
                var j = i + 1
                var count = 1
                while (j < tokens.size) {
                    // A comma is absorbed only when a role word follows it. A comma before any
                    // other token ends the run.
                    if (tokens[j] == "," && j + 1 < tokens.size && isRoleWord(tokens[j + 1])) {
                        j++
                        continue
                    }
                    if (!isRoleWord(tokens[j])) break
                    count++
                    runHasPossessive = runHasPossessive || hasPossessive(tokens[j])
                    j++
                }
                // Every run is written as the canonical role word, so "patient's" alone becomes
                // "resident's".
                result += "$RESIDENT_ROLE${if (runHasPossessive) "'s" else ""}"
                // The comma after a multi-word run is dropped, but it is kept after a single role
                // word. For example, "resident", ",", "patient", ",", "said" becomes "resident",
                // "said".
                if (count > 1 && j < tokens.size && tokens[j] == ",") j++
                i = j
            }
        }
        return result
    }

    /**
     * Returns `true` when the token ends with `'s` or an apostrophe, indicating a trailing
     * possessive that should be preserved.
     */
    private fun hasPossessive(token: String): Boolean = token.endsWith("'s") || token.endsWith("'")

    /**
     * Returns `true` when the token should be skipped during resident-name
     * redaction comparison. This covers tokens that normalize to an empty string,
     * role words ("resident", "patient"), English salutations, and the selected
     * resident's own salutation.
     *
     * @param token A raw token string as it appears in the transcript.
     * @param resident The currently selected resident providing the reference salutation.
     * @return `true` if the token should be ignored in name matching, `false` otherwise.
     */
    private fun isIgnorableNameToken(
        token: String,
        resident: Resident,
    ): Boolean =
        normalize(token).let { normalized ->
            normalized.isEmpty() ||
                isRoleWord(token) || normalized == resident.salutation?.let { normalize(it) } || normalized in ENGLISH_SALUTATIONS
        }

    private fun isRoleWord(token: String) = normalize(token) in ROLE_WORDS

    private fun matchesResidentName(
        token: String,
        name: String,
    ): Boolean =
        normalize(token).let { tokenNorm ->
            if (tokenNorm.isEmpty()) {
                // An empty token must never match, because it is within two edits of any name part
                // of up to two characters.
                false
            } else {
                name.split(" ").any { part ->
                    val nameNorm = normalize(part)
                    // Empty name parts, such as those from double spaces, are skipped for the same
                    // reason.
                    nameNorm.isNotEmpty() &&
                        levenshteinDistance(tokenNorm, nameNorm) <= LEVENSHTEIN_DISTANCE_LIMIT
                }
            }
        }

    /**
     * Both "'s" and a bare trailing apostrophe are rewritten as "'s".
     */
    private fun possessiveSuffixOf(token: String): String = if (hasPossessive(token)) "'s" else ""

    /**
     * Redacts the resident name from the given transcript tokens using a
     * [ModelAnonymizationEntityDetection] model. Detects all person name entities,
     * filters them to only those that match the selected resident, and collapses
     * adjacent role words.
     *
     * @param text Tokenized text.
     * @param residents The list of available residents.
     * @param selectedResidentId ID of the currently selected resident, or `null`.
     * @param entityDetection The model to use for entity detection, or `null` to skip.
     * @return Tokens with the resident name replaced by the "resident" role word.
     */
    suspend fun applyResidentNameRedaction(
        text: List<String>,
        residents: List<Resident>,
        selectedResidentId: String?,
        entityDetection: ModelAnonymizationEntityDetection?,
    ): List<String> {
        val resident = residents.firstOrNull { it.id == selectedResidentId }
        if (resident == null || entityDetection == null) {
            return text
        }
        val decodedText = PreTokenizer.decode(text)
        val mentions = entityDetection.findAllEntityMentions(decodedText) ?: return text
        val personEntities = mentions.personNames ?: return text
        // The detected ranges are used directly as token indices into `text`.
        val personSpans = personEntities.map { it.range }
        return redactResidentName(text, resident, personSpans)
    }

    /**
     * Checks whether the span identified by [range] in [text] is a mention of
     * [resident] by comparing all non-ignorable tokens within the span against the
     * resident's first and last name.
     */
    internal fun isSelectedResidentMention(
        text: List<String>,
        range: IntRange,
        resident: Resident,
    ): Boolean {
        val spanTokens = range.mapNotNull { text.getOrNull(it) }
        val nameTokens = spanTokens.filter { !isIgnorableNameToken(it, resident) }
        // Without this check, a span holding only salutations or role words would pass `all` and
        // be redacted.
        if (nameTokens.isEmpty()) return false
        // Every remaining token must be within the edit limit of some part of the first or last
        // name. Otherwise the span is left as it is.
        return nameTokens.all { matchesResidentName(it, resident.firstName) || matchesResidentName(it, resident.lastName) }
    }

    /**
     * Replaces each specified span in [text] with the "resident" role word, keeping a
     * possessive suffix if the last token of the span had one.
     *
     * @param text Tokens to redact.
     * @param ranges [IntRange] spans in token space.
     * @return Tokens with each span replaced by "resident".
     */
    internal fun redactRanges(
        text: List<String>,
        ranges: List<IntRange>,
    ): List<String> {
        val pieces = ranges.map { it to it }
        val chunks = chunkByRanges(text, pieces)
        return chunks.flatMap { chunk ->
            val result = chunk.result
            if (result != null) {
                // Only the span's final token decides the possessive.
                val endIndex = result.value.last
                val possessiveSuffix = possessiveSuffixOf(text[endIndex])
                listOf("$RESIDENT_ROLE${possessiveSuffix}")
            } else {
                chunk.values
            }
        }
    }

    /**
     * Replaces the spans of [detectedPersonSpans] that mention [resident] with the "resident"
     * role word, collapses adjacent role words and re-applies true-casing. Returns [text]
     * unchanged if no span matches or the matching spans overlap.
     */
    suspend fun redactResidentName(
        text: List<String>,
        resident: Resident,
        detectedPersonSpans: List<IntRange>,
    ): List<String> {
        if (text.isEmpty()) {
            return text
        }

        // Only spans whose ends both lie inside the token list are kept, so `text[endIndex]`
        // cannot go out of bounds. A reversed range yields no tokens and therefore never counts as
        // a mention.
        val allSpans = detectedPersonSpans.filter { it.first >= 0 && it.first < text.size && it.last >= 0 && it.last < text.size }

        // Sorting is required for the `zipWithNext` overlap check below.
        val residentSpans = allSpans.filter { isSelectedResidentMention(text, it, resident) }.sortedBy { it.first }

        if (residentSpans.isEmpty()) {
            return text
        }

        // Spans are sorted by start, so a span starting at or before the previous span's end
        // overlaps it (e.g. 2..4 and 4..6). Any overlap aborts the whole redaction and the input
        // is returned unchanged.
        val hasOverlap = residentSpans.zipWithNext().any { it.second.first <= it.first.last }
        if (hasOverlap) {
            return text
        }

        val collapsedTokens = collapseAdjacentRoleWords(redactRanges(text, residentSpans))
        val decoded = PreTokenizer.decode(collapsedTokens)
        val trueCased = applyTrueCasing(decoded)
        // The output is re-encoded from the true-cased string. Token boundaries therefore come
        // from `encode`, not from the input list.
        return PreTokenizer.encode(trueCased)
    }
}
