/*
 * Finds person mentions in a transcript with a question-answering model in two stages. A first
 * query over the whole transcript returns candidate mention spans, used as focus points. For each
 * focus point, one batch of three queries asks for salutation, first name and last name. In
 * findPersonMentions an optional similarity model also picks one of the configured role labels,
 * which is mapped back to a Role by string equality. All prompts and role labels come from
 * PromptConfiguration.
 */
package de.daldaro.anonymization.persondetection

import de.daldaro.modelinference.qa.QAPredictionRequest
import de.daldaro.modelinference.qa.QAPredictionResult
import de.daldaro.modelinference.qa.QAPredictionResultQuestionAnswer
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.modelinference.similarity.SimilarityModel
import de.daldaro.tokenization.PreTokenizer

/**
 * When similarityModel is null, findPersonMentions returns a null role for every mention.
 */
class ModelPersonDetection(
    private val qaModel: QuestionAnswering,
    private val similarityModel: SimilarityModel? = null,
    private val promptConfiguration: PromptConfiguration,
) : PersonDetection {
    data class PromptConfiguration(
        val topicPrompt: String,
        val personFormPrompt: String,
        val personSalutationSlotPrompt: String,
        val personFirstnameSlotPrompt: String,
        val personLastnameSlotPrompt: String,
        val personRoleSlotPrompt: String,
        val personRoles: PersonRoles,
    ) {

        data class PersonRoles(
            val resident: String,
            val doctor: String,
            val relative: String,
        )

        /**
         * The list is rebuilt on each access in the order resident, doctor, relative, and is
         * passed as the options for the role choice.
         */
        val personRoleOptions: List<String>
            get() = listOf(personRoles.resident, personRoles.doctor, personRoles.relative)
    }

    data class PersonDetailsPrediction(
        val salutation: QAPredictionResult,
        val firstName: QAPredictionResult,
        val lastName: QAPredictionResult,
    )

    /**
     * Sends one request with topicPrompt as the form prompt, personFormPrompt as the slot prompt
     * and an empty focus point. single() throws unless exactly one result comes back. Each
     * answer's text later serves as a focus point.
     */
    private suspend fun findPersonFocusPoints(transcript: String): List<QAPredictionResultQuestionAnswer> = qaModel
        .predict(
            listOf(
                QAPredictionRequest(
                    formPrompt = promptConfiguration.topicPrompt,
                    slotPrompt = promptConfiguration.personFormPrompt,
                    context = PreTokenizer.encode(transcript),
                    focusPoint = "",
                ),
            ),
        )
        .single()
        .answers

    /**
     * Results are read by position 0, 1 and 2, so the order of these three requests decides which
     * result becomes salutation, first name and last name.
     */
    private suspend fun predictPersonDetailsForFocusPoint(
        tokens: List<String>,
        focusPoint: String,
    ) = qaModel
        .predict(
            listOf(
                QAPredictionRequest(
                    formPrompt = promptConfiguration.personFormPrompt,
                    slotPrompt = promptConfiguration.personSalutationSlotPrompt,
                    context = tokens,
                    focusPoint = focusPoint,
                ),
                QAPredictionRequest(
                    formPrompt = promptConfiguration.personFormPrompt,
                    slotPrompt = promptConfiguration.personFirstnameSlotPrompt,
                    context = tokens,
                    focusPoint = focusPoint,
                ),
                QAPredictionRequest(
                    formPrompt = promptConfiguration.personFormPrompt,
                    slotPrompt = promptConfiguration.personLastnameSlotPrompt,
                    context = tokens,
                    focusPoint = focusPoint,
                ),
            ),
        )
        .let { PersonDetailsPrediction(it[0], it[1], it[2]) }

    data class ResolvedPersonMentionWithRange(
        /** Range of individual tokens. */
        val preTokenizerRange: IntRange,
        val salutation: String?,
        val firstName: String?,
        val lastName: String?,
    )

    /**
     * The text is tokenized once here and the tokens are reused for every focus point, while
     * findPersonFocusPoints encodes the raw text itself.
     */
    override suspend fun findPersonMentions(text: String) = PreTokenizer.encode(text).let { tokens ->
        findPersonFocusPoints(text).map { it.text }.map { focusPoint ->
            val (salutationPrediction, firstNamePrediction, lastNamePrediction) = predictPersonDetailsForFocusPoint(
                tokens,
                focusPoint,
            )

            // Stays null when no similarity model is set, which makes the when below yield a null
            // role.
            val roleString = similarityModel?.chooseOneFromOptions(
                text,
                promptConfiguration.personFormPrompt,
                promptConfiguration.personRoleSlotPrompt,
                focusPoint,
                promptConfiguration.personRoleOptions,
            )

            // A field gets a range only when its prediction has exactly one answer with a non-null
            // range; zero or several answers give null. For example, a single answer with range
            // (3, 5) becomes 3..5.
            PersonDetection.PersonMention(
                salutationPrediction.answers.singleOrNull()?.range?.first?.let { it..salutationPrediction.answers.single().range!!.second },
                firstNamePrediction.answers.singleOrNull()?.range?.first?.let { it..firstNamePrediction.answers.single().range!!.second },
                lastNamePrediction.answers.singleOrNull()?.range?.first?.let { it..lastNamePrediction.answers.single().range!!.second },
                role = when (roleString) {
                    // Matching uses string equality in this order, so if two role labels are equal
                    // the earlier branch wins; any other string gives null.
                    promptConfiguration.personRoles.resident -> PersonDetection.PersonMention.Role.RESIDENT
                    promptConfiguration.personRoles.doctor -> PersonDetection.PersonMention.Role.DOCTOR
                    promptConfiguration.personRoles.relative -> PersonDetection.PersonMention.Role.RELATIVE
                    else -> null
                },
            )
        }
    }

    /**
     * Runs only the focus-point query, without the detail queries or role choice, and the !!
     * throws if any answer has no range.
     */
    override suspend fun findRawPersonMentions(text: String): List<PersonDetection.RawPersonMention> =
        findPersonFocusPoints(text)
            .map { answer -> answer.range!!.let { it.first..it.second } }
            .map { PersonDetection.RawPersonMention(it) }

    /**
     * Like findPersonMentions but returns answer texts instead of ranges, keeps the focus point's
     * own range and picks no role.
     */
    suspend fun findResolvedPersonMentionsWithRange(text: String): List<ResolvedPersonMentionWithRange> =
        PreTokenizer.encode(text).let { tokens ->
            findPersonFocusPoints(text).map { answer ->
                val focusPoint = answer.text
                val (salutationPrediction, firstNamePrediction, lastNamePrediction) = predictPersonDetailsForFocusPoint(
                    tokens,
                    focusPoint,
                )

                ResolvedPersonMentionWithRange(
                    preTokenizerRange = answer.range!!.first..answer.range!!.second,
                    salutation = salutationPrediction.answers.singleOrNull()?.text,
                    firstName = firstNamePrediction.answers.singleOrNull()?.text,
                    lastName = lastNamePrediction.answers.singleOrNull()?.text,
                )
            }
        }
}
