/*
 * Provides salutation checks over normalized strings and token-range helpers for person mentions
 * made of salutation, first-name and last-name ranges. convertToNewTokens remaps each mention from
 * one tokenization to another by matching lowercased, umlaut-folded token runs. A single
 * used-index list is shared across all mentions, so each new-token position is claimed at most
 * once, in list order. tryMergePiecesWith joins partial mentions by token order. tryMergeWith
 * unites mentions whose spans contain one another and then trims overlaps, ranking last name over
 * first name over salutation. mergeWhenOverlapping folds range lists into sorted, disjoint spans.
 */
package de.daldaro.anonymization

import de.daldaro.anonymization.persondetection.PersonDetection
import de.daldaro.util.normalize
import kotlin.math.max
import kotlin.math.min

/**
 * These no-argument variants all delegate to SalutationConfig.german.
 */
fun String.containsDoctorSalutation(): Boolean = containsDoctorSalutation(SalutationConfig.german)
fun String.matchesSalutation(): Boolean = matchesSalutation(SalutationConfig.german)
fun String.containsFemaleDoctorSalutation(): Boolean = containsFemaleDoctorSalutation(SalutationConfig.german)
fun String.containsMaleDoctorSalutation(): Boolean = containsMaleDoctorSalutation(SalutationConfig.german)
fun String.isFemaleSalutation(): Boolean = isFemaleSalutation(SalutationConfig.german)
fun String.isMaleSalutation(): Boolean = isMaleSalutation(SalutationConfig.german)

fun String.containsDoctorSalutation(salutationConfig: SalutationConfig): Boolean {
    return containsSalutationTerm(salutationConfig.doctorSalutations, salutationConfig.doctorMatchMode)
}

fun String.matchesSalutation(salutationConfig: SalutationConfig): Boolean {
    // The whole normalized string must equal a listed salutation; a salutation inside a longer
    // text does not match.
    return salutationConfig.salutations.contains(this.normalize())
}

fun String.containsFemaleDoctorSalutation(salutationConfig: SalutationConfig): Boolean {
    // Both a female term and a doctor term must be found, each under doctorMatchMode; one word
    // present in both sets satisfies both.
    return containsSalutationTerm(salutationConfig.femaleSalutations, salutationConfig.doctorMatchMode) && containsDoctorSalutation(salutationConfig)
}

fun String.containsMaleDoctorSalutation(salutationConfig: SalutationConfig): Boolean {
    return containsSalutationTerm(salutationConfig.maleSalutations, salutationConfig.doctorMatchMode) && containsDoctorSalutation(salutationConfig)
}

/**
 * SUBSTRING also matches terms inside longer words. WORD splits only on single spaces, so a term
 * containing a space can never equal one word.
 */
private fun String.containsSalutationTerm(terms: Set<String>, mode: SalutationMatchMode): Boolean {
    val normalized = this.normalize()
    return when (mode) {
        SalutationMatchMode.SUBSTRING -> terms.any { normalized.contains(it) }
        SalutationMatchMode.WORD -> {
            val words = normalized.split(" ")
            terms.any { words.contains(it) }
        }
    }
}

fun String.isFemaleSalutation(salutationConfig: SalutationConfig): Boolean {
    // Needs the whole normalized string to be both a known salutation and in the female set.
    return matchesSalutation(salutationConfig) && salutationConfig.femaleSalutations.contains(this.normalize())
}

fun String.isMaleSalutation(salutationConfig: SalutationConfig): Boolean {
    return matchesSalutation(salutationConfig) && salutationConfig.maleSalutations.contains(this.normalize())
}

/**
 * Null acts as identity; otherwise the result spans both ranges including any gap, e.g. 2..3 with
 * 7..8 gives 2..8.
 */
fun IntRange?.merge(other: IntRange?): IntRange? {
    return when {
        this == null -> other
        other == null -> this
        else -> IntRange(min(this.first, other.first), max(this.last, other.last))
    }
}

/**
 * Entries are lowercase with ß and umlauts folded, the same form reverseBasicTextProcessing
 * produces.
 */
internal val STANDALONE_SALUTATIONS_TO_FILTER_OUT = listOf(
    "herr",
    "herrn",
    "frau",
    "fraeulein",
    "arzt",
    "doktor",
    "frau doktor",
    "herr doktor",
    "pk",
    "pflegekraft",
    "bw",
    "bewohner",
)

/**
 * Only original tokens pass through this; new tokens are compared unchanged, so they must already
 * be lowercase and folded.
 */
private fun reverseBasicTextProcessing(text: String): String {
    return text
        .lowercase()
        .replace("ß", "ss")
        .replace("ä", "ae")
        .replace("ö", "oe")
        .replace("ü", "ue")
}

// Looks for the tokens of this range among the not yet used chunks of newTokens
private fun IntRange.findNewRange(
    originalTokens: List<String>,
    newTokens: List<String>,
    usedTokensIndices: MutableList<Int>,
): IntRange? {
    // Candidates start at every index of newTokens. For a two-token range, newTokens 0..1, 1..2,
    // 2..3 and so on are tried. A shorter trailing window is never produced.
    val tokens = originalTokens.subList(start, endInclusive + 1).map { reverseBasicTextProcessing(it) }
    // subList throws if the range reaches past originalTokens, and windowed yields nothing when
    // the range is longer than newTokens. Example: original ["Herr","Müller"] at 0..1 becomes
    // ["herr","mueller"]; in new ["hallo","herr","mueller"] the window at 1 matches, giving 1..2.
    val chunkIndex = newTokens.windowed(tokens.size).withIndex().indexOfFirst { (index, chunkTokens) ->
        val chunkStart = index
        (chunkStart until chunkStart + tokens.size).none { usedTokensIndices.contains(it) } && chunkTokens == tokens
    }
    // No unclaimed matching window exists, so the component is dropped.
    if (chunkIndex == -1) {
        return null
    }
    val usedTokenStart = chunkIndex
    val usedTokenRange = usedTokenStart until usedTokenStart + tokens.size
    // Claiming these indices makes later lookups skip them, so a repeated name maps to successive
    // occurrences.
    usedTokensIndices.addAll(usedTokenRange)
    return usedTokenRange
}

internal fun List<PersonDetection.PersonMention>.convertToNewTokens(
    originalTokens: List<String>,
    newTokens: List<String>,
): List<PersonDetection.PersonMention> {
    // Shared across all mentions; lookups run salutation, first name, last name per mention, in
    // list order.
    val usedTokensIndices = mutableListOf<Int>()
    val mentions = this.map { mention ->
        val salutationRange = mention.salutation?.findNewRange(originalTokens, newTokens, usedTokensIndices)
        val firstNameRange = mention.firstName?.findNewRange(originalTokens, newTokens, usedTokensIndices)
        val lastNameRange = mention.lastName?.findNewRange(originalTokens, newTokens, usedTokensIndices)
        // An unmatched component becomes null while the mention itself is kept, even with all
        // three components null.
        mention.copy(
            salutation = salutationRange,
            firstName = firstNameRange,
            lastName = lastNameRange,
        )
    }
    return mentions
}

internal fun List<PersonDetection.RawPersonMention>.convertToNewTokensFocusPointOnly(
    originalTokens: List<String>,
    newTokens: List<String>,
): List<PersonDetection.RawPersonMention> {
    val usedTokensIndices = mutableListOf<Int>()
    // mapNotNull drops every mention whose focus point cannot be found.
    val mentions = this.mapNotNull { mention ->
        val focusPointRange = mention.focusPoint.findNewRange(originalTokens, newTokens, usedTokensIndices)
        focusPointRange?.let {
            mention.copy(focusPoint = it)
        }
    }
    return mentions
}

/**
 * Keeps the part of this outside other: disjoint stays unchanged, 1..9 against 3..5 keeps the
 * prefix 1..2, 4..9 against 3..5 gives 6..9, and full cover gives null.
 */
private infix fun IntRange.trimOverlapWith(other: IntRange): IntRange? {
    return if (last < other.first || first > other.last) {
        this
    } else if (first < other.first) {
        first ..< other.first
    } else if (last > other.last) {
        other.last + 1 .. last
    } else {
        null
    }
}

/**
 * With either side null, this is returned as is.
 */
private infix fun IntRange?.trimOverlapWithNullable(other: IntRange?): IntRange? {
    return if (this != null && other != null) {
        this trimOverlapWith other
    } else {
        this
    }
}

/**
 * Strict: adjacent ranges count, e.g. 2..3 isBefore 4..5, but shared tokens do not.
 */
internal infix fun IntRange.isBefore(other: IntRange): Boolean {
    return last < other.first
}

/**
 * Trim order is last name over first name over salutation. Example: salutation 0..1, first 1..2,
 * last 2..3 yields first 1..1 and salutation 0..0.
 */
private fun PersonDetection.PersonMention.trimOverlappingComponentsWithPriority(): PersonDetection.PersonMention {
    val newFirstName = firstName trimOverlapWithNullable lastName

    return copy(
        salutation = salutation trimOverlapWithNullable lastName trimOverlapWithNullable newFirstName,
        firstName = newFirstName,
        lastName = lastName,
    )
}


internal fun PersonDetection.PersonMention.tryMergePiecesWith(other: PersonDetection.PersonMention):
            PersonDetection.PersonMention? {
    // Branches are tried in order; once a guard holds, a failed order check returns null without
    // trying later branches.
    return when {
        // Already full mention
        (salutation != null && firstName != null && lastName != null) -> null
        // Passes when this has no last name or its last name does not lie strictly before other's
        // first name. This's own first name is replaced by other's.
        salutation != null && other.firstName != null
                && lastName?.isBefore(other.firstName)?.not() != false -> {
            if (salutation!! isBefore other.firstName!!) {
                PersonDetection.PersonMention(
                    salutation,
                    firstName = other.firstName,
                    lastName = lastName ?: other.lastName,
                    role = this.role ?: other.role,
                )
            } else null
        }

        salutation != null && other.lastName != null -> {
            // Merges only when this has no last name yet; the first name comes from this, else
            // from other.
            if (salutation!! isBefore other.lastName!! && lastName == null) {
                PersonDetection.PersonMention(
                    salutation = salutation,
                    firstName = firstName ?: other.firstName,
                    lastName = other.lastName,
                    role = this.role ?: other.role,
                )
            } else null
        }

        firstName != null && other.lastName != null -> {
            // Any last name already on this is replaced by other's.
            if (firstName!! isBefore other.lastName!!) {
                PersonDetection.PersonMention(
                    salutation = salutation ?: other.salutation,
                    firstName = firstName,
                    lastName = other.lastName,
                    role = this.role ?: other.role,
                )

            } else null
        }

        lastName != null && other.firstName != null -> {
            // Covers inverted order, e.g. last name 3..3 with first name 4..4 merges, but 5..5
            // does not.
            if (lastName!! isBefore other.firstName!!
                // Only merge when the first name directly follows the last name
                && other.firstName.first == lastName!!.last+1
            ) {
                PersonDetection.PersonMention(
                    salutation = salutation ?: other.salutation,
                    firstName = other.firstName,
                    lastName = lastName,
                    role = this.role ?: other.role,
                )
            } else null
        }

        else -> null
    }
}

internal fun PersonDetection.PersonMention.tryMergeWith(other: PersonDetection.PersonMention):
            PersonDetection.PersonMention? {
    val rangeA = this.range()
    val rangeB = other.range()
    // Without both spans no containment can be checked, so no merge.
    if (rangeA == null || rangeB == null) {
        return null
    }

    // Merges only when one span contains the other, e.g. 2..6 with 3..4, not 2..4 with 3..6.
    // Components are spanned via merge, then overlaps trimmed; role prefers this.
    return if (rangeA.first <= rangeB.first && rangeA.last >= rangeB.last ||
        rangeB.first <= rangeA.first && rangeB.last >= rangeA.last
    ) {
        PersonDetection.PersonMention(
            salutation = this.salutation.merge(other.salutation),
            firstName = this.firstName.merge(other.firstName),
            lastName = this.lastName.merge(other.lastName),
            role = this.role ?: other.role,
        ).trimOverlappingComponentsWithPriority()
    } else {
        null
    }
}

fun List<IntRange>.mergeWhenOverlapping(others: List<IntRange>): List<IntRange> {
    return if (this.isEmpty() && others.isEmpty()) {
        emptyList()
    } else {
        (this + others)
            .sortedBy { it.first }
            .fold(mutableListOf<IntRange>()) { merged, current ->
                val previousRange = merged.lastOrNull()
                // Adjacent ranges also join: 1..3 then 4..6 gives 1..6, while 1..3 and 5..6 stay
                // apart. max keeps a contained range from shrinking the span.
                if (previousRange != null && current.first <= previousRange.last + 1) {
                    merged[merged.lastIndex] = previousRange.first..max(previousRange.last, current.last)
                } else {
                    merged.add(current)
                }
                merged
            }
    }
}
