package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MeasureConfig(
  public val form: MeasureConfigForm,
) {
  @Serializable
  public sealed class MeasureConfigForm {

    /**
     * Each SerialName value is the type discriminator written to serialized data, so renaming one
     * breaks reading data that was already stored.
     */
    @Serializable
    @SerialName("URINATION")
    internal data class UrinationMeasureConfigForm(
      val amount: Double?,
      val fluidType: String?,
    ) : MeasureConfigForm()

    /**
     * Only baseEnergyContent has a default, so under default Json settings it is the only field
     * input may omit.
     */
    @Serializable
    @SerialName("VIVENDI_NUTRITION")
    internal data class VivendiNutritionMeasureConfigForm(
      val nutritionType: String?,
      val unit: String?,
      val amount: Double?,
      val description: String?,
      val baseEnergyContent: Double? = null,
    ) : MeasureConfigForm()

    @Serializable
    @SerialName("VIVENDI_PAIN")
    internal object VivendiPainMeasureConfigForm : MeasureConfigForm()

  }
}
