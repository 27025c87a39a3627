package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Assessment(private val name: String) {
  @Serializable
  data class QuestionGroup(
    private val name: String,
    private val questions: Map<String, Question>,
    private val conditions: List<Condition> = emptyList(),
  ) {

    @Serializable
    sealed class Question {
      abstract val name: String
      abstract val conditions: List<Condition>
      // Qualified because the nested Boolean question type shadows kotlin.Boolean here
      abstract val isRequired: kotlin.Boolean

      /**
       * Encoded with type discriminator "BOOLEAN" rather than the qualified class name, so moving
       * or renaming this class keeps existing JSON decodable.
       */
      @Serializable
      @SerialName("BOOLEAN")
      data class Boolean(
        override val name: String,
        override val isRequired: kotlin.Boolean,
        override val conditions: List<Condition> = emptyList(),
        val defaultValue: kotlin.Boolean,
      ) : Question()

    }
  }
}
