package de.daldaro.sdk.api.seniorcare.datamodel.vital

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class VitalValue {
  /**
   * A blood pressure measurement.
   *
   * @property systolic The systolic blood pressure.
   * @property diastolic The diastolic blood pressure.
   */
  @Serializable
  @SerialName("BLOOD_PRESSURE")
  public data class BloodPressure(
    public val systolic: Int,
    public val diastolic: Int,
  ) : VitalValue()

  /**
   * A blood sugar measurement.
   *
   * @property value The blood sugar value.
   */
  @Serializable
  @SerialName("BLOOD_SUGAR")
  public data class BloodSugar(
    public val value: Double,
  ) : VitalValue()

  /**
   * A body height measurement.
   *
   * @property value The body height.
   */
  @Serializable
  @SerialName("BODY_HEIGHT")
  public data class BodyHeight(
    public val value: Double,
  ) : VitalValue()

  /**
   * A body weight measurement.
   *
   * @property value The body weight.
   */
  @Serializable
  @SerialName("BODY_WEIGHT")
  public data class BodyWeight(
    public val value: Double,
  ) : VitalValue()

  /**
   * A breathing frequency measurement.
   *
   * @property value The breathing frequency.
   */
  @Serializable
  @SerialName("BREATHING_FREQUENCY")
  public data class BreathingFrequency(
    public val value: Int,
  ) : VitalValue()

  /**
   * An oxygen saturation (SpO₂) measurement.
   *
   * @property value The oxygen saturation.
   */
  @Serializable
  @SerialName("OXYGEN_SATURATION")
  public data class OxygenSaturation(
    public val value: Double,
  ) : VitalValue()

  /**
   * A pulse measurement.
   *
   * @property value The pulse.
   */
  @Serializable
  @SerialName("PULSE")
  public data class Pulse(
    public val value: Int,
  ) : VitalValue()

  /**
   * A temperature measurement.
   *
   * @property value The temperature.
   */
  @Serializable
  @SerialName("TEMPERATURE")
  public data class Temperature(
    public val value: Double,
  ) : VitalValue()
}
