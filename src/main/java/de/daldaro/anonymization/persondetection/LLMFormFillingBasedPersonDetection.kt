/*
 * Finds mentions of a fixed list of known persons in a text in two stages. An LLM form-filling
 * model first picks which persons are mentioned. Each picked person is then located by exact,
 * normalized token matching. Every person gets a slot ID built from their lowercased names, and
 * these IDs serve two purposes: they are the multi-select options offered to the model, and they
 * are the keys that map the model's answer back to persons. For each picked person, matching
 * tokens become single-token salutation, first-name or last-name pieces, which are merged into
 * combined mentions. Raw mentions reduce each merged mention to one span from its smallest to its
 * largest token index.
 */
package de.daldaro.anonymization.persondetection

import de.daldaro.anonymization.matchesSalutation
import de.daldaro.anonymization.persondetection.InformedPersonDetection.Person
import de.daldaro.anonymization.tryMergePiecesWith
import de.daldaro.modelinference.llm.forms.LLMFormConfig
import de.daldaro.modelinference.llm.forms.LLMSlotConfig
import de.daldaro.modelinference.llm.forms.LLMSlotResult
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.modelinference.llm.models.LlmFormFillingModel
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.util.normalize

/**
 * formPrompt and mentionedPersonsPrompt are used only to build llmFormConfig, so they are plain
 * constructor parameters rather than properties.
 */
class LLMFormFillingBasedPersonDetection(
    private val persons: List<Person>,
    private val llmFormFillingModel: LlmFormFillingModel,
    private val taskName: String = "llm-form-filling",
    formPrompt: String,
    mentionedPersonsPrompt: String
) : PersonDetection {

    private object SlotId {
        /**
         * The same key is used to declare the slot in llmFormConfig and to read its answer in
         * findPersonMentions.
         */
        val mentionedPersons = de.daldaro.modelinference.llm.forms.SlotId("mentioned_persons")
    }

    private enum class TokenType {
        SALUTATION,
        FIRST_NAME,
        LAST_NAME
    }

    /**
     * Property initializers run in declaration order, so this map must stay above personOptions
     * and llmFormConfig, which read it. Example: two persons named Anna Meier get "anna-meier-0"
     * and "anna-meier-1", while a lone Max Ko gets "max-ko".
     */
    private val slotIdToPersonMap: Map<String, Person> =
        persons
            .groupBy {
                getSlotIdForPerson(it)
            }
            .flatMap {
                val groupSize = it.value.size
                if (groupSize > 1) {
                    // If multiple persons share a slot ID, we add an index to the slot ID.
                    it.value.mapIndexed { i: Int, person: Person ->
                        getSlotIdForPerson(person, i) to person
                    }
                } else {
                    listOf(it.key to it.value[0])
                }
            }
            .toMap()

    private fun findPersonInTokens(person: Person, tokens: List<String>): List<PersonDetection.PersonMention> {
        val firstName = person.firstName.normalize()
        val lastName = person.lastName.normalize()
        // Pairs each token index with every piece type the token matches. A token that matches
        // none gets an empty set and yields no piece. A token equal to both the first and the last
        // name yields two pieces.
        val personMentionPieces =
            tokens.mapIndexed { i, token ->
                i to
                    buildSet {
                        val normalizedToken = token.normalize()
                        if (normalizedToken.matchesSalutation()) {
                            add(TokenType.SALUTATION)
                        }
                        if (normalizedToken == firstName) {
                            add(TokenType.FIRST_NAME)
                        }
                        if (normalizedToken == lastName) {
                            add(TokenType.LAST_NAME)
                        }
                    }
            }
        // Every matching occurrence in the text becomes a piece, so one person can produce several
        // mentions after merging.
        val mentions =
            personMentionPieces.flatMap { (index, tokenTypes) ->
                tokenTypes.map { tokenType ->
                    when (tokenType) {
                        TokenType.SALUTATION ->
                            PersonDetection.PersonMention(
                                salutation = IntRange(index, index),
                                firstName = null,
                                lastName = null,
                                role = null
                            )
                        TokenType.FIRST_NAME ->
                            PersonDetection.PersonMention(
                                salutation = null,
                                firstName = IntRange(index, index),
                                lastName = null,
                                role = null
                            )
                        TokenType.LAST_NAME ->
                            PersonDetection.PersonMention(
                                salutation = null,
                                firstName = null,
                                lastName = IntRange(index, index),
                                role = null
                            )
                    }
                }
            }
        return mergePersonMentions(mentions)
    }

    /**
     * Maps each slot ID to the "First Last" text shown to the model as a selectable option.
     */
    private val personOptions: Map<String, String> = slotIdToPersonMap.mapValues {
        "${it.value.firstName} ${it.value.lastName}"
    }

    /**
     * Builds a form with a single multi-select slot whose options are exactly the slot IDs in
     * slotIdToPersonMap.
     */
    private val llmFormConfig: LLMFormConfig = LLMFormConfig(
        PromptInfo(formPrompt, "person-detection/persons"),
        mapOf(
            SlotId.mentionedPersons to
                LLMSlotConfig.MultiSelect(
                    PromptInfo(mentionedPersonsPrompt, "person-detection/mentioned-persons"),
                    true,
                    personOptions
                )
        )
    )

    /**
     * With no index the ID is "first-last". With an index, "-index" is appended, for example
     * "anna-meier-1".
     */
    private fun getSlotIdForPerson(person: Person, index: Int? = null): String {
        val slotId = "${person.firstName.lowercase()}-${person.lastName.lowercase()}"
        return if (index != null) {
            "$slotId-$index"
        } else {
            slotId
        }
    }

    /**
     * Merges single-piece PersonMention objects into combined PersonMention objects. The pieces
     * are sorted by their first index and each piece is merged into the previous mention where
     * possible.
     *
     * @param mentions A list of PersonMention pieces.
     * @return A list of PersonMention objects created from the input pieces.
     */
    private fun mergePersonMentions(mentions: List<PersonDetection.PersonMention>): List<PersonDetection.PersonMention> {
        if (mentions.isEmpty()) return emptyList()

        // E.g., "Mrs. Foo Bar" -> [Mention(salutation=0..0), Mention(firstName=2..2), Mention(lastName=4..4)]

        // Sort by the first index in the piece, preferring salutation over firstName over lastName:
        val orderedPieces =
            mentions.sortedBy { mention ->
                (mention.salutation ?: mention.firstName)?.first ?: mention.lastName?.first ?: Int.MAX_VALUE
            }
        // Shadows the parameter, so from here on the name refers to the merged result list.
        var mentions = mutableListOf<PersonDetection.PersonMention>()

        for (piece in orderedPieces) {
            val lastMention = mentions.lastOrNull()

            val lastMentionHasNull =
                lastMention?.let { it.firstName == null || it.lastName == null } ?: false

            // If the last mention has either no firstName or lastName, we try to merge it with the
            // current piece. If that is not possible, we add the current piece as a new mention
            if (lastMention == null || !lastMentionHasNull) {
                mentions.add(piece)
                continue
            }

            // When tryMergePiecesWith returns a mention, it replaces the last entry. When it
            // returns null, the piece is kept as a separate mention.
            val merged = lastMention.tryMergePiecesWith(piece)

            if (merged != null) {
                mentions = mentions.dropLast(1).toMutableList()
                mentions.add(merged)
            } else {
                mentions.add(piece)
            }
        }

        return mentions
    }

    /**
     * Blank input returns before any model call is made.
     */
    override suspend fun findPersonMentions(text: String): List<PersonDetection.PersonMention> {
        if (text.isBlank()) {
            return emptyList()
        }

        val formResult: Map<de.daldaro.modelinference.llm.forms.SlotId, LLMSlotResult> =
            llmFormFillingModel.predict(taskName, text, llmFormConfig, emptyMap())

        // A failed slot, a missing slot or a value of another type is treated the same as
        // selecting nobody.
        val mentionedPersons: List<String> =
            when (val result = formResult[SlotId.mentionedPersons]) {
                is LLMSlotResult.Success ->
                    when (val value = result.value) {
                        is LLMSlotResult.LLMSlotResultValue.MultiSelect -> value.value
                        else -> emptyList()
                    }
                else -> emptyList()
            }
        if (mentionedPersons.isEmpty()) {
            return emptyList()
        }
        // IDs returned by the model that are not in the map are dropped, and distinct removes
        // persons selected more than once.
        val mappedMentionedPersons: List<Person> =
            mentionedPersons.mapNotNull { slotIdToPersonMap[it] }.distinct()

        // All token ranges in the returned mentions are indices into this one token list. Results
        // are concatenated person by person, not sorted by position.
        val tokens = PreTokenizer.encode(text)
        val mentions = mutableListOf<PersonDetection.PersonMention>()
        for (person in mappedMentionedPersons) {
            val personMentionPieces = findPersonInTokens(person, tokens)
            mentions.addAll(personMentionPieces)
        }
        return mentions
    }

    /**
     * Collapses each mention into one range. Example: salutation 0..0 and lastName 4..4 give 0..4.
     */
    override suspend fun findRawPersonMentions(text: String): List<PersonDetection.RawPersonMention> {
        val personMentions = findPersonMentions(text)
        return personMentions.mapNotNull { mention ->
            val from =
                listOfNotNull(mention.salutation?.first, mention.firstName?.first, mention.lastName?.first)
                    .minOrNull()

            val to =
                listOfNotNull(mention.salutation?.last, mention.firstName?.last, mention.lastName?.last)
                    .maxOrNull()

            // A mention with no ranges at all has nothing to span, so it is skipped.
            if (from == null || to == null) {
                return@mapNotNull null
            }

            PersonDetection.RawPersonMention(IntRange(from, to))
        }
    }
}
