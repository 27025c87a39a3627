package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Assessment has no state of its own and only holds Answer. Each answer's SerialName is the tag
 * that picks its subclass when serialized, so renaming one breaks reading stored or sent data.
 * Three kinds allow a null value, but MultiDictionary needs a list, possibly empty.
 */
@Serializable
public class Assessment {

  // Each answer kind is a serializable subclass of Answer that is tagged with its own serial name.
  @Serializable
  public sealed class Answer {

    /**
     * An answer to a number question.
     *
     * @property value The answer value.
     */
    @Serializable
    @SerialName(value = "NUMBER")
    public data class Number(
      val value: Double?,
    ) : Answer()

    /**
     * An answer to a datetime question.
     *
     * @property value The answer value.
     */
    @Serializable
    @SerialName(value = "DATE_TIME")
    public data class DateTime(
      val value: @Serializable(with = LocalDateTimeSerializer::class) LocalDateTime?,
    ) : Answer()

    /**
     * An answer to a multi dictionary question.
     *
     * @property value The answer values.
     */
    @Serializable
    @SerialName(value = "MULTI_DICTIONARY")
    public data class MultiDictionary(
      val value: List<String>,
    ) : Answer()

    /**
     * An answer to a dictionary question.
     *
     * @property value The answer value.
     */
    @Serializable
    @SerialName(value = "DICTIONARY")
    public data class Dictionary(
      val value: String?,
    ) : Answer()
  }
}
