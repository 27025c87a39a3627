package de.daldaro.sdk.api.seniorcare.datamodel.measure

import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.Assessment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DaldaroMeasure {

    // Additions are serialized polymorphically under their subtype names.
    @Serializable
    sealed class Addition {

        /**
         * Each SerialName is the type string written into and matched on decode, so renaming one
         * stops older serialized additions from decoding.
         */
        @Serializable
        @SerialName("EXCRETION")
        data object ExcretionAddition : Addition()

        /**
         * Object variants carry no fields; only their type string is encoded.
         */
        @Serializable
        @SerialName("BLOOD_PRESSURE")
        object BloodPressureAddition : Addition()

        @Serializable
        @SerialName("BLOOD_SUGAR")
        object BloodSugarAddition : Addition()

        @Serializable
        @SerialName("CARE_REPORT")
        object CareReportAddition : Addition()

        /**
         * Unlike the object variants, this one encodes its assessment next to the type string.
         */
        @Serializable
        @SerialName("ASSESSMENT")
        data class AssessmentAddition(
            val assessment: Assessment,
        ) : Addition()

        @Serializable
        @SerialName("BODY_HEIGHT")
        object BodyHeightAddition : Addition()

        @Serializable
        @SerialName("BODY_WEIGHT")
        object BodyWeightAddition : Addition()

        @Serializable
        @SerialName("BREATHING_FREQUENCY")
        object BreathingFrequencyAddition : Addition()

        @Serializable
        @SerialName("FIXATION")
        data class FixationAddition(
            val fixationTypeId: String,
            val actionType: SeniorCareForm.Fixation.ActionType,
        ) : Addition()
    }
}
