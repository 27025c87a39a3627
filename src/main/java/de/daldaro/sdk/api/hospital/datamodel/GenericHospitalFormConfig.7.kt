package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class GenericHospitalFormConfig(
  private val name: String,
) {
  /**
   * Sealed, so kotlinx.serialization knows every subtype at compile time.
   */
  @Serializable
  public sealed interface HospitalFormConfigField {

    /**
     * The SerialName value is written as the type discriminator, so renaming it stops stored
     * configs from decoding.
     */
    @Serializable
    @SerialName("DateTime")
    public data class DateTime(
      override val name: String,
      override val isRequired: Boolean,
      override val conditions: List<Condition> = emptyList(),
      override val wantsNameDisplayedSideways: Boolean = true,
      @Serializable(LocalDateTimeSerializer::class)
      val default: LocalDateTime? = null,
    ) : HospitalFormConfigField

    /**
     * Unlike DateTime, this field's name is not displayed sideways by default.
     */
    @Serializable
    @SerialName("Dictionary")
    public data class Dictionary(
      override val name: String,
      override val isRequired: Boolean,
      override val conditions: List<Condition> = emptyList(),
      override val wantsNameDisplayedSideways: Boolean = false,
      val displayType: DisplayType = DisplayType.Radio(),
      val default: String? = null,
      val options: Map<String, String>,
    ) : HospitalFormConfigField
  }
}
