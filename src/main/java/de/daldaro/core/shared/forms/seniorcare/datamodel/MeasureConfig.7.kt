package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeasureConfig(
    val residentId: String,
    val timeFrameId: String,
) {
    /**
     * Sealed, so kotlinx.serialization knows every subclass and can pick one by the type
     * discriminator without registering a module.
     */
    @Serializable
    sealed class MeasureConfigForm {

        /**
         * Each SerialName is the discriminator value written to JSON, so renaming one stops stored
         * data under the old name from decoding.
         */
        @Serializable
        @SerialName("HYGIENE")
        data class HygieneMeasureConfigForm(val category: String?) : MeasureConfigForm()

        @Serializable
        @SerialName("INCONTINENCE")
        data class IncontinenceMeasureConfigForm(val product: String?) : MeasureConfigForm()

        @Serializable
        @SerialName("MEDICAMENT")
        data class MedicamentMeasureConfigForm(
            val dosagePlan: DosagePlan,
            val timeFrameId : String?
        ) : MeasureConfigForm() {
            @Serializable
            data class DosagePlan(
                val residentId: String,
                val medicamentName: String,
                val medicationUnit: String,
                val vitalType: Vital,
                val entries: List<Entry>
            )
        }
    }
}
