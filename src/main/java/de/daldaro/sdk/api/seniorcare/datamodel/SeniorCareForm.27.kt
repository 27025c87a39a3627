package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Represents the data of a completed form.
@Serializable
sealed class SeniorCareForm {

  /**
   * The SerialName is the type discriminator in serialized forms, so renaming it stops stored or
   * received data from decoding.
   */
  @SerialName("URINATION")
  @Serializable
  data class Urination(
    val amount: Double?,
    val fluidType: String?,
    val comment: String?,
    val documentedAt: LocalDateTime?,
  ) : SeniorCareForm()

  @SerialName("VITAL_DEPENDENT_MEDICATION")
  @Serializable
  data class VitalDependentMedication(
    val timeFrameId: String?,
    val dosage: Double?,
    val bloodSugar: BloodSugar,
  ) : SeniorCareForm()

  /**
   * Non-null fields without defaults are required, so a payload missing comment or documentedAt
   * fails to decode.
   */
  @SerialName("WOUND_DEVELOPMENT")
  @Serializable
  data class WoundDevelopment(
    val woundId: String,
    val photos: List<String>,
    val length: Double?,
    val width: Double?,
    val depth: Double?,
    val area: Double?,
    val comment: String,
    val documentedAt: LocalDateTime,
    val properties: Map<String, WoundPropertyValue>,
  ) : SeniorCareForm()
}
