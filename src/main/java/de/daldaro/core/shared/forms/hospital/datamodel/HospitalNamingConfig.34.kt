package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class HospitalNamingConfig(
    val forms: Forms,
) {
    // Predefined naming configurations.
    companion object {
        /**
         * Every label takes its German default.
         */
        val default = HospitalNamingConfig(forms = Forms())

        /**
         * Only title and temperature are overridden here, so the measurement method, comment, time
         * and shift handover labels keep their German defaults.
         */
        val disabilityCare =
            HospitalNamingConfig(
                forms =
                    Forms(
                        temperature =
                            Forms.Temperature(
                                title = "Notizen",
                                temperature = "Notiz",
                            ),
                    ),
            )

        /**
         * All six labels are set, so no German default shows through. The French set below follows
         * the same rule.
         */
        val english =
            HospitalNamingConfig(
                forms =
                    Forms(
                        temperature =
                            Forms.Temperature(
                                title = "Body temperature",
                                temperature = "Temperature",
                                measurementType = "Measurement method",
                                comment = "Comment",
                                documentedAt = "Time",
                                isImportantForShiftTransition = "Shift handover",
                            ),
                    ),
            )

        val french =
            HospitalNamingConfig(
                forms =
                    Forms(
                        temperature =
                            Forms.Temperature(
                                title = "Température corporelle",
                                temperature = "Température",
                                measurementType = "Mode de mesure",
                                comment = "Remarque",
                                documentedAt = "Heure",
                                isImportantForShiftTransition = "Passation de service",
                            ),
                    ),
            )
    }

    /**
     * kotlinx.serialization treats properties with defaults as optional, so stored config that
     * lacks a label decodes with the German default. `forms` itself has no default and must be
     * present.
     */
    @Serializable
    data class Forms(
        val temperature: Temperature = Temperature(),
    ) {
        // Labels of the temperature form; the defaults are the German ones.
        @Serializable
        data class Temperature(
            val title: String = "Körpertemperatur",
            val temperature: String = "Temperatur",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    }
}
