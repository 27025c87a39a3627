package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present; the
 * nullable ones may hold null.
 */
@Serializable
class MeasureConfig(
    @Serializable(with = DaldaroDateSerializer::class)
    val fromDate: DaldaroDate?,
    @Serializable(with = DaldaroDateSerializer::class)
    val toDate: DaldaroDate?,
    val repeat: Repeat?,
    val forms: List<MeasureConfigForm>,
    val names: Map<String, String>?,
) {

    // Polymorphic form types, each serialized under its own name.
    @Serializable
    sealed class MeasureConfigForm {
        /**
         * The SerialName strings are the type tags written to and read from JSON, so renaming one
         * stops stored forms of that type from decoding. Object forms carry no fields, so only the
         * tag is encoded.
         */
        @Serializable
        @SerialName("BODY_HEIGHT")
        object BodyHeightMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("BODY_WEIGHT")
        object BodyWeightMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("BREATHING_FREQUENCY")
        object BreathingFrequencyMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("FINGERTEST")
        data class FingertestMeasureConfigForm(val bodyRegions: List<String>?) : MeasureConfigForm()

        @Serializable
        @SerialName("BLOOD_PRESSURE")
        object BloodPressureMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("BLOOD_SUGAR")
        object BloodSugarMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("ASSESSMENT")
        data class AssessmentMeasureConfigForm(val assessment: AssessmentConfig) : MeasureConfigForm()

        @Serializable
        @SerialName("CARE_REPORT")
        object CareReportMeasureConfigForm : MeasureConfigForm()

        @Serializable
        @SerialName("DAN_NUTRITION")
        object DanNutritionMeasureConfigForm : MeasureConfigForm()
        
        @Serializable
        @SerialName("DAN_PAIN")
        object DanPainMeasureConfigForm : MeasureConfigForm()
    }


}
