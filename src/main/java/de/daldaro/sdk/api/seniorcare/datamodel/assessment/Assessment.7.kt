package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Assessment(
    private val name: String,
    ) {

    @Serializable
    data class QuestionGroup(
        private val name: String,
        private val conditions: List<Condition>,
        ) {
        @Serializable
        sealed class Question() {
            @Serializable
            @SerialName("DICTIONARY_MULTI")
            data class DictionaryMulti(
                override val name: String,
                override val isRequired: Boolean,
                override val conditions: List<Condition> = emptyList(),
                val defaultValue: List<String>? = null,
                val options: Map<String, String>,
                ) : Question()
        }
    }

}
