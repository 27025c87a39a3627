package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
class HospitalNamingConfig {

    @Serializable
    class Forms {
        /**
         * Every label has a default, so decoding fills in any label the input omits and a partial
         * config still loads.
         */
        @Serializable
        data class BloodPressure(
            val title: String = "Blutdruck",
            val systolic: String = "Systolisch",
            val diastolic: String = "Diastolisch",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

    }
}
