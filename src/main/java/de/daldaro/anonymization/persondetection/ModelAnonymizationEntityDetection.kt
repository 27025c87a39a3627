/*
 * Asks a question-answering model for person-name, location and date spans in one text. It sends
 * three requests that share one pre-tokenized context, each with its form and slot prompt from
 * PromptConfiguration. Each result's answer ranges are then mapped to IntRange mentions grouped in
 * AllEntityMentions.
 */
package de.daldaro.anonymization.persondetection

import de.daldaro.modelinference.qa.QAPredictionRequest
import de.daldaro.modelinference.qa.QAPredictionResult
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.tokenization.PreTokenizer

class ModelAnonymizationEntityDetection(
    private val qaModel: QuestionAnswering,
    private val promptConfiguration: PromptConfiguration
) {

    data class EntityMention(val range: IntRange)
    data class AllEntityMentions(
        val personNames: List<EntityMention>,
        val locations: List<EntityMention>,
        val dates: List<EntityMention>
    )

    /**
     * Both ends of each answer's range are converted with toInt and passed to IntRange, which
     * includes both ends, so a pair of 12 and 17 yields 12..17.
     */
    private fun QAPredictionResult.toEntityMentions(): List<EntityMention> = answers
        .map { EntityMention(range = IntRange(it.range.first.toInt(), it.range.second.toInt())) }

    data class PromptConfiguration(
        val personNameFormPrompt: String,
        val personNameSlotPrompt: String,
        val locationFormPrompt: String,
        val locationSlotPrompt: String,
        val dateFormPrompt: String,
        val dateSlotPrompt: String,
    )

    suspend fun findAllEntityMentions(text: String): AllEntityMentions {
        /**
         * Encoded once so all three requests carry the same context.
         */
        val context = PreTokenizer.encode(text)
        val requests = listOf(
            QAPredictionRequest(
                context = context,
                formPrompt = promptConfiguration.personNameFormPrompt,
                slotPrompt = promptConfiguration.personNameSlotPrompt
            ),
            QAPredictionRequest(
                context = context,
                formPrompt = promptConfiguration.locationFormPrompt,
                slotPrompt = promptConfiguration.locationSlotPrompt
            ),
            QAPredictionRequest(
                context = context,
                formPrompt = promptConfiguration.dateFormPrompt,
                slotPrompt = promptConfiguration.dateSlotPrompt
            )
        )
        val results = qaModel.predict(requests)

        /**
         * Results are read by position, matching request order: 0 names, 1 locations, 2 dates. A
         * list with fewer than three entries would make this indexing throw.
         */
        val personNames = results[0].toEntityMentions()
        val locations = results[1].toEntityMentions()
        val dates = results[2].toEntityMentions()

        return AllEntityMentions(personNames, locations, dates)

    }

}
