package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Assessment(
    val id: String,
    val name: String,
    val groups: Map<String, QuestionGroup>,
) {
    /**
     * Subclasses are identified by their SerialName when serialized, so renaming one breaks
     * existing data.
     */
    @Serializable
    sealed class Answer {

        /**
         * The value uses kotlin.Boolean because this class's name shadows it.
         */
        @Serializable
        @SerialName("BOOLEAN")
        data class Boolean(
            val value: kotlin.Boolean,
        ) : Answer()

        @Serializable
        @SerialName("DATE")
        data class Date(
            @Serializable(LocalDateSerializer::class)
            val value: LocalDate?,
        ) : Answer()
    }
}
