/*
 * Replaces person names, locations and dates in each text with numbered placeholders such as
 * <NAME-0>, and can later restore them. Names come from both InformedPersonDetection and the model
 * and are merged first, while locations and dates come only from the model. Each token range
 * becomes a PlaceholderSpan, then a Replacement that keeps the original tokens beside the
 * placeholder so deanonymize can map placeholders back.
 */
package de.daldaro.anonymization.textanonymizer

import de.daldaro.anonymization.persondetection.InformedPersonDetection
import de.daldaro.anonymization.persondetection.ModelAnonymizationEntityDetection
import de.daldaro.anonymization.persondetection.PersonDetection
import de.daldaro.anonymization.tryMergeWith
import de.daldaro.tokenization.PreTokenizer

class SeniorCareTextAnonymizerEn(
    private val informedPersonDetection: InformedPersonDetection,
    private val entityDetection: ModelAnonymizationEntityDetection,
) : TextAnonymizer {

    /**
     * Token range, inclusive at both ends, and the placeholder text that stands for it.
     */
    data class PlaceholderSpan(val range: IntRange, val placeholder: String)

    override suspend fun anonymize(batch: List<String>): List<AnonymizationResult> =
        batch.map { if (it.isBlank()) AnonymizationResult.empty else anonymizeText(it) }

    private suspend fun anonymizeText(text: String): AnonymizationResult {
        val tokens = PreTokenizer.encode(text)

        val modelMentions = entityDetection.findAllEntityMentions(text)
        // Model ranges are token indexes, so one ending past the encoded tokens cannot be used and
        // is skipped.
        val inRange = { range: IntRange -> range.last < tokens.size }
        val modelNames = modelMentions.personNames
            .filter { inRange(it.range) }
            .map { PersonDetection.PersonMention(null, null, it.range, null) }
        val informedNames = informedPersonDetection.findPersonMentions(text)

        // Informed and model mentions become one list ordered by start index, with neighbours
        // combined where tryMergeWith allows.
        val allPersonMentions =
            (informedNames + modelNames)
                .mergePersonMentions()

        // Names are added first, so where spans overlap, a name wins over a location or date in
        // the token mapping below.
        val allSpans =
            buildList {
                addAll(
                    tokens.placeholderSpans(
                        ranges = allPersonMentions.mapNotNull { it.range() },
                        prefix = "NAME",
                    )
                )
                addAll(
                    tokens.placeholderSpans(
                        ranges = modelMentions.locations.map { it.range },
                        prefix = "LOCATION",
                    )
                )
                addAll(
                    tokens.placeholderSpans(
                        ranges = modelMentions.dates.map { it.range },
                        prefix = "DATE"
                    )
                )
            }

        val replacements = allSpans.buildReplacements(tokens)

        // Each token takes its value from the first replacement covering its index. A three-token
        // span yields the placeholder and then two empty strings, and the filter drops those empty
        // strings, leaving one token.
        val anonymizedTokens =
            tokens
                .mapIndexed { index, token ->
                    replacements
                        .firstOrNull { index >= it.startIndex && index < it.startIndex + it.originalTokens.size }
                        ?.let { replacement -> replacement.anonymizedTokens[index - replacement.startIndex] }
                        ?: token
                }
                .filter { it.isNotEmpty() }

        return AnonymizationResult(
            tokens,
            anonymizedTokens,
            replacements,
        )
    }

    /**
     * Each text is paired with the result at the same index, and zip stops at the shorter list.
     */
    override suspend fun deanonymize(
        batch: List<String>,
        anonymizationResults: List<AnonymizationResult>,
    ): List<String> =
        batch.zip(anonymizationResults).map { (text, anonymizationResult) ->
            val replacements =
                anonymizationResult.replacements
                    .mapNotNull { r ->
                        val properName =
                            r.anonymizedTokens.firstOrNull { it.isNotEmpty() } ?: return@mapNotNull null
                        // Decoding turns the original tokens back into text. The distinct below
                        // then drops pairs repeated by repeated mentions.
                        val properSubstitution = PreTokenizer.decode(r.originalTokens)
                        properName to properSubstitution
                    }
                    .distinct()
            // The possessive form is replaced first, so an original "Mary's" turns "<NAME-0>'s"
            // into "Mary's" rather than "Mary's's".
            replacements
                .fold(text) { result, (anonymized, proper) ->
                    val properConcat = proper.concatAppositiveS()
                    // The closing bracket keeps "<NAME-1>" from matching inside "<NAME-10>".
                    result
                        .replace("${anonymized}'s", properConcat)
                        .replace(anonymized, proper)
                }
        }

    private fun String.concatAppositiveS(): String {
        if (endsWith("'s")) return this
        return this + "'s"
    }

    /**
     * Numbering restarts for each call, so each category counts from 0. For example, names "Anna",
     * "Ben", "Anna" become <NAME-0>, <NAME-1>, <NAME-0>.
     */
    private fun List<String>.placeholderSpans(
        ranges: List<IntRange>,
        prefix: String,
    ): List<PlaceholderSpan> {
        val valueToPlaceholder = mutableMapOf<String, String>()
        return ranges
            .filter { it.last < size }
            .map { range ->
                val value = subList(range.first, range.last + 1).joinToString(" ")
                // The map's size before insertion gives the next number, and equal token text
                // joined with spaces reuses its placeholder.
                val placeholder = valueToPlaceholder.getOrPut(value) { "<$prefix-${valueToPlaceholder.size}>" }
                PlaceholderSpan(range, placeholder)
            }
    }

    /**
     * The anonymized tokens match the original token count so that indexes stay aligned with the
     * token list.
     */
    private fun List<PlaceholderSpan>.buildReplacements(
        tokens: List<String>,
    ): List<AnonymizationResult.Replacement> =
        map { span ->
            val originalTokenCount = span.range.last - span.range.first + 1
            AnonymizationResult.Replacement(
                startIndex = span.range.first,
                originalTokens = tokens.subList(span.range.first, span.range.last + 1),
                anonymizedTokens = (0..<originalTokenCount).map { if (it == 0) span.placeholder else "" },
            ).apply { validate() }
        }

    // Mentions without a range are sorted last.
    private fun List<PersonDetection.PersonMention>.mergePersonMentions():
            List<PersonDetection.PersonMention> = sortedBy { it.range()?.first ?: Int.MAX_VALUE }
        .fold(emptyList<PersonDetection.PersonMention>()) { acc, next ->
            val last = acc.lastOrNull()
            // Only the last kept mention is tried, so a mention can merge only with its
            // predecessor in start order.
            val merged =
                if (last != null) {
                    last.tryMergeWith(next)
                } else {
                    null
                }
            if (merged != null) {
                acc.dropLast(1) + merged
            } else {
                acc + next
            }
        }
}
