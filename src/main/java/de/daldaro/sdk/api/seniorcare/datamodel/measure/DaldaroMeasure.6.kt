package de.daldaro.sdk.api.seniorcare.datamodel.measure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DaldaroMeasure {
    val residentId: String
    val timeFrameId: String

    constructor(
        residentId: String,
        timeFrameId: String
    ) {
        this.residentId = residentId
        this.timeFrameId = timeFrameId
    }

    /**
     * Each SerialName string is the type discriminator kotlinx.serialization writes for that
     * subclass, so renaming one stops already encoded additions from decoding.
     */
    @Serializable
    sealed class Addition {

        @Serializable
        @SerialName("INCONTINENCE")
        data class IncontinenceAddition(
            val product: String?,
        ) : Addition()

        @Serializable
        @SerialName("HYGIENE")
        data class HygieneAddition(
            val category: String?
        ) : Addition()


        /**
         * Carries its own nullable timeFrameId, separate from the measure's required one.
         */
        @Serializable
        @SerialName("MEDICAMENT")
        data class MedicamentAddition(
            val dosagePlan: DosagePlan,
            val timeFrameId: String?
        ) : Addition() {

            @Serializable
            data class DosagePlan(
                val residentId: String,
                val medicamentName: String,
                val medicationUnit: String,
                val vitalType: VitalType,
                val entries: List<Entry>
            )
        }

    }
}
