package de.daldaro.sdk.api.seniorcare.datamodel.measure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DaldaroMeasure(
    val id: String,
    val residentId: String,
    val timeFrameId: String
) {

    /**
     * Sealed, so kotlinx.serialization encodes subclasses polymorphically without manual
     * registration.
     */
    @Serializable
    sealed class Addition {

        /**
         * This string, not the class name, is written to JSON as the type discriminator, so
         * changing it breaks reading data serialized earlier.
         */
        @Serializable
        @SerialName("MEDICAMENT")
        data class MedicamentAddition(
            val timeFrameId: String
        ) : Addition() {

            @Serializable
            data class DosagePlan(
                val residentId: String,
                val medicamentName: String,
                val medicationUnit: String,
                val vitalType: VitalType,
                val entries: List<Entry>
            ) {

                @Serializable
                data class Entry(
                    val id: String,
                    val above: Double?,
                    val belowOrEqual: Double?,
                    val amount: Double?,
                    val timeFrameId: String?
                )
            }
        }
    }
}
