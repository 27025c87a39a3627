/*
 * Immutable data model for a form: its care type, topic questions, and an optional filled-in entry
 * with per-topic text and risk assessments.
 */
package de.daldaro.core.mobile.seniorcare.sis.formai

data class SISFormConfig(
    val sisType: SISType?,
    val sisTopics: List<SISTopic>,
    val sisEntry: SISEntry?,
) {
    /**
     * Map keys allow one text per topic and one risk assessment per pair of topic and risk type.
     */
    data class SISEntry(
        val entries: Map<SISTopic.Type, String>,
        val risks: Map<Pair<SISTopic.Type, SISRiskType>, SISRiskEntry>,
        val status: Status,
    ) {
        enum class Status {
            NEW,
            IN_PROGRESS,
            COMPLETED,
        }
        data class SISTopicEntry(
            val text: String
        )
        /**
         * Nullable flags keep an unanswered question distinct from false.
         */
        data class SISRiskEntry(
            val isRisk: Boolean?,
            val additionalAssessmentRequired: Boolean?,
        )
    }
    data class SISTopic(
        val topic: Type,
        val question: String,
    ) {
        enum class Type {
            TOPIC_0,
            TOPIC_1,
            TOPIC_2,
            TOPIC_3,
            TOPIC_4,
            TOPIC_5,
            TOPIC_6
        }
    }
    enum class SISRiskType {
        DECUBITUS,
        FALL,
        INCONTINENCE,
        PAIN,
        NUTRITION,
        OTHER
    }
}
