package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MeasureConfig(
    val dimension: Dimension,
    val measureName: Name,
    val unit: Unit? = null,
    val minValue: Double? = null,
    val maxValue: Double? = null,
    val stepSize: Double? = null,
    val normalValue: String? = null,
    val priority: Int,
    val inputType: MeasureInputType,
    val forms: List<MeasureConfigForm>,
    val validations: List<ValidationRule>? = null,
    val alertRules: List<AlertRule>? = null,
    val metadata: Metadata? = null,
) {
    /**
     * Empty companion so extension functions can be called as MeasureConfig.name().
     */
    companion object

    /**
     * Serialized polymorphically. The SerialName values "PULSE" and "ADL_GG" are written as type
     * discriminators, so renaming them stops existing serialized forms from decoding.
     */
    @Serializable
    sealed class MeasureConfigForm {
        companion object

        @Serializable
        @SerialName("PULSE")
        object PulseMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("ADL_GG")
        data class AdlGGMeasureConfigForm(
            val adlGGType: AdlGGType
        ) : MeasureConfigForm() {
            companion object
        }
    }
}
