package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding an empty object yields the complete default label set.
 */
@Serializable
data class HospitalNamingConfig(

    val forms: Forms = Forms(),
) {

    companion object {
        // Preset label sets
        val default: HospitalNamingConfig = HospitalNamingConfig()
        val disabilityCare: HospitalNamingConfig = HospitalNamingConfig()
        val english: HospitalNamingConfig = HospitalNamingConfig()
        val french: HospitalNamingConfig = HospitalNamingConfig()
    }

    @Serializable
    data class Forms(

        val bodyHeight: BodyHeight = BodyHeight(),
    ) {

        /**
         * Each default fills in a label that decoded data leaves out, so partial overrides keep
         * the remaining labels.
         */
        @Serializable
        data class BodyHeight(
            val title: String = "Körpergröße",
            val height: String = "Größe",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    }
}
