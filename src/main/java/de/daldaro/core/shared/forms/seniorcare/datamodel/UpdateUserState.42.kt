package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {

    @Serializable
    data class UserPainForm(val value: Value) {

        @Serializable
        sealed class Value {

            /**
             * The SerialName strings are the type discriminators in serialized data, so renaming
             * them breaks existing payloads.
             */
            @Serializable
            @SerialName("POINT_CLICK_CARE")
            data class PointClickCare(val painLevel: Double? = null) : Value()

            /**
             * Every field defaults to null, so a partial update may omit any of them and still
             * decode.
             */
            @Serializable
            @SerialName("VIVENDI")
            data class Vivendi(
                val intensity: Intensity? = null,
                val bodyRegions: List<String>? = null,
                val bodyLocations: List<String>? = null,
                val painRadiatesTo: String? = null,
                val comment: String? = null,
                val evaluationBy: DictionarySlotValue.Single? = null,
                val properties:
                    Map<SeniorCareFormConfig.Pain.Config.VivendiPain.Property.PropertyId, SeniorCareForm.PainForm.Value.Vivendi.PropertyValue>? = null
            ) : Value()
        }
    }
}
