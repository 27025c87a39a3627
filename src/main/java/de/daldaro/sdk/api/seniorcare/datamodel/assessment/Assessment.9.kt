package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Assessment(
  val name: String,
) {
  /**
   * A question group in an assessment.
   */
  @Serializable
  data class QuestionGroup(
    val name: String,
    val questions: Map<String, Question>,
    val conditions: List<Condition>,
  ) {
    /**
     * A question in a question group.
     */
    @Serializable
    sealed class Question {
      abstract val name: String
      abstract val isRequired: Boolean
      abstract val conditions: List<Condition>

      /**
       * The serial names are the polymorphic type discriminators in encoded data, so renaming one
       * stops existing payloads from decoding.
       */
      @Serializable
      @SerialName("TEXT")
      data class Text(
        override val name: String,
        override val isRequired: Boolean,
        override val conditions: List<Condition> = emptyList(),
        val defaultValue: String,
      ) : Question()

      /**
       * Unlike Text, a missing defaultValue decodes as null, and missing conditions decode as an
       * empty list.
       */
      @Serializable
      @SerialName("TIME")
      data class Time(
        override val name: String,
        override val isRequired: Boolean,
        override val conditions: List<Condition> = emptyList(),
        val defaultValue: LocalTime? = null,
      ) : Question()
    }
  }
}
