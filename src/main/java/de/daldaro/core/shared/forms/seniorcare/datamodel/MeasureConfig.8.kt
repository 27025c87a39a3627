package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeasureConfig(
    val residentId: String,
    val timeFrameId: String,
    val frequency: Frequency,
    val form: MeasureConfigForm,
) {

    /**
     * Sealed, so the serializer knows every subtype and selects one by its serial name.
     */
    @Serializable
    sealed class MeasureConfigForm {

        /**
         * "MEDICAMENT" is the type discriminator written into and read back from serialized data,
         * so changing it breaks existing payloads; renaming the class does not.
         */
        @Serializable
        @SerialName("MEDICAMENT")
        data class MedicamentMeasureConfigForm(
            val timeFrameId: String,
            val dosagePlan: DosagePlan,
        ) : MeasureConfigForm() {

            @Serializable
            data class DosagePlan(
                val residentId: String,
                val medicamentName: String,
                val medicationUnit: MeasurementUnit,
                val vitalType: Vital,
                val entries: List<Entry>,
            ) {
                @Serializable
                data class Entry(
                    val id: String,
                    val above: Double?,
                    val belowOrEqual: Double?,
                    val amount: Double?,
                    val timeFrameId: String?,
                )
            }
        }

    }
}
