package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null form means no measure-specific settings are attached.
 */
@Serializable
data class MeasureConfig(
    val measureConfigForm: MeasureConfigForm?,
) {
    /**
     * Each subclass's SerialName is written as the type discriminator when encoded, so renaming
     * one stops already-encoded configs from decoding.
     */
    @Serializable
    sealed class MeasureConfigForm {
        @Serializable
        @SerialName("POSITIONING")
        data class PositioningMeasureConfigForm(
            val positioningType: String?,
        ) : MeasureConfigForm()

        /**
         * Objects carry no fields, so their encoded form is only the discriminator.
         */
        @Serializable
        @SerialName("MEDIFOX_DAN_EXCRETION")
        data object MedifoxDanExcretionMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("MEDIFOX_DAN_NUTRITION")
        data class MedifoxDanNutritionMeasureConfigForm(
            val mealType: String?,
            val offeredEnergyContent: Double?,
        ) : MeasureConfigForm()

        @Serializable
        @SerialName("MEDIFOX_STATIONAER_NUTRITION")
        data object MedifoxStationaerNutritionMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("MEDIFOX_STATIONAER_PAIN")
        object MedifoxStationaerPainMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("OXYGEN_SATURATION")
        object OxygenSaturationMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("PULSE")
        object PulseMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("TEMPERATURE")
        object TemperatureMeasureConfigForm : MeasureConfigForm()
    }
}
