package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class HospitalNamingConfig(
    val forms: Forms,
) {
    companion object {
        fun getDefault(): HospitalNamingConfig = default
        fun getFrench(): HospitalNamingConfig = french
        fun getEnglish(): HospitalNamingConfig = english
        fun getDisabilityCare(): HospitalNamingConfig = disabilityCare
    }

    @Serializable
    data class Forms(
        val bloodSugar: BloodSugar = BloodSugar(),
    ) {
        /**
         * Every label has a default, so serialized configs may omit any of them, and missing ones
         * decode to these German labels.
         */
        @Serializable
        data class BloodSugar(
            val title: String = "Blutzucker",
            val glucose: String = "Glukoseanteil",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    }

}
