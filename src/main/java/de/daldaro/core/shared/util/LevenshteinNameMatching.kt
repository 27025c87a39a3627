package de.daldaro.core.shared.util

import de.daldaro.anonymization.SalutationConfig
import de.daldaro.anonymization.isFemaleSalutation
import de.daldaro.anonymization.isMaleSalutation
import de.daldaro.core.shared.nlp.levenshteinDistance
import de.daldaro.util.normalize

/**
 * Matches name mentions against a list of candidates by salutation and Levenshtein distance. */
object LevenshteinNameMatching {
    /**
     * Returns list of ids of the candidates which match the given mention by Levenshtein distance.
     *
     * If the mention has a salutation, candidates with a non-matching salutation are dropped first.
     *
     * If the mention has a last name, candidates are matched by [Mention.lastName]. If there are multiple
     * candidates matching by last name and the mention has a first name, then only those candidates are
     * considered for the first name; if none of them matches by first name, the last name matches are returned.
     * Without a last name, candidates are matched by [Mention.firstName] only.
     *
     * The candidate must match with a limited number of name characters replaced, deleted, or inserted:
     * at most [levenshteinDistanceLimitPerNamePart] edits per word of the mentioned name. */
    fun match(
        candidates: List<Candidate>,
        mention: Mention,
        levenshteinDistanceLimitPerNamePart: Int,
        salutationConfig: SalutationConfig?,
    ): List<Candidate.Id> {
        val lastName = mention.lastName
        val firstName = mention.firstName
        val salutation = mention.salutation

        // Filter candidates based on salutation if provided
        val filteredCandidates = if (salutation != null) {
            // Filter based on salutation matching
            candidates.filter { tuple ->
                // Check if candidate salutation matches mention salutation
                if (tuple.salutation != null) {
                    // Filtering applies only when both sides have a salutation. Candidates without
                    // one are always kept.
                    salutationsMatch(tuple.salutation, salutation, salutationConfig)
                } else {
                    // If candidate has no salutation, include by default
                    true
                }
            }
        } else {
            candidates
        }

        // Now proceed with name matching on filtered candidates
        if (lastName != null) {
            // Keyed by id, so when ids repeat, only the last candidate's last name is checked.
            val candidateIdsFromMatchingName = filteredCandidates.associate { it.id to it.lastName } // filter candidates by lastName
                .matchCandidatesByMention(
                    lastName,
                    levenshteinDistanceLimitPerNamePart
                )

            // A single last-name match is returned even when the mention's first name differs.
            if (candidateIdsFromMatchingName.size == 1) {
                return candidateIdsFromMatchingName
            }

            // Once a last name is given, there is no fallback to first-name matching.
            if (candidateIdsFromMatchingName.isEmpty()) {
                return emptyList()
            }

            // The first name only narrows several last-name matches. If none of them match, all
            // last-name matches are kept.
            if (firstName != null) {
                val candidateIdsFromMatchingFirstName =
                    filteredCandidates.filter { it.id in candidateIdsFromMatchingName }
                        .associate { it.id to it.firstName }
                        .matchCandidatesByMention(firstName, levenshteinDistanceLimitPerNamePart)
                if (candidateIdsFromMatchingFirstName.isNotEmpty()) {
                    return candidateIdsFromMatchingFirstName
                }
            }
            return candidateIdsFromMatchingName
        }

        if (firstName != null) {
            return filteredCandidates.associate { it.id to it.firstName }
                .matchCandidatesByMention(firstName, levenshteinDistanceLimitPerNamePart)
        }
        // With neither name given there is no match, even when a salutation is present.
        return emptyList()
    }

    data class Mention(
        val salutation: String?,
        val firstName: String?,
        val lastName: String?,
    )

    data class Candidate(val id: Id, val salutation: String?, val firstName: String, val lastName: String) {

        @JvmInline
        value class Id(
            val value: String
        ) {
            override fun toString(): String = value
        }
    }

    /** Method to match salutations */
    private fun salutationsMatch(candidateSalutation: String, mentionSalutation: String, salutationConfig: SalutationConfig?): Boolean {
        // Without a config, both normalized salutations must be equal after mapping.
        if (salutationConfig == null) {
            return candidateSalutation.normalize().toNormalizedSalutation() == mentionSalutation.normalize().toNormalizedSalutation()
        }
        val mentionIsMale = mentionSalutation.isMaleSalutation(salutationConfig)
        val mentionIsFemale = mentionSalutation.isFemaleSalutation(salutationConfig)
        if (!mentionIsMale && !mentionIsFemale) {
            return true // No gender restrictions to match
        }
        // A salutation counting as both male and female matches either gender.
        return (mentionIsMale && candidateSalutation.isMaleSalutation(salutationConfig)) ||
            (mentionIsFemale && candidateSalutation.isFemaleSalutation(salutationConfig))
    }

    /**
     * Finds all candidates which match the given [mention] by Levenshtein distance.
     * The mention is split on spaces. Only if the distance is in the limit of
     * "[Levenshtein-limit] per word" (i.e., the distance is at most [levenshteinDistanceLimitPerNamePart] * #words),
     * the candidate is returned.
     */
    private fun Map<Candidate.Id, String>.matchCandidatesByMention(
        mention: String,
        levenshteinDistanceLimitPerNamePart: Int,
    ): List<Candidate.Id> {
        // The limit scales with the word count of the normalized mention: "anna maria" with a
        // limit of 2 allows 4 edits. Splitting is on single spaces, so repeated spaces add empty
        // words and raise the limit.
        val normalizedWord = mention.normalize()
        // Candidate names get the same normalization as the mention, so both sides are compared in
        // one form.
        return mapValues { it.value.normalize() }
            .map { (id, word) -> id to levenshteinDistance(word, normalizedWord) } // calculate distance and drop candidate name from result for further analysis
            .filter { (_, distance) -> distance <= normalizedWord.split(" ").size * levenshteinDistanceLimitPerNamePart } // keep candidates within the allowed Levenshtein distance
            .map { (id, _) -> id } // ids of matching candidates
    }
}
