package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Sections missing from decoded input fall back to their PRESET_DEFAULT values, so a partial
 * config still decodes.
 */
@Serializable
data class HospitalNamingConfig(
    // General
    val main: Main = PRESET_DEFAULT.main,
    val misc: Misc = PRESET_DEFAULT.misc,

    // Sections
    val homecare: Homecare = PRESET_DEFAULT.homecare,
    val eol: EOL = PRESET_DEFAULT.eol,
    val admissionConfig: AdmissionConfig = PRESET_DEFAULT.admissionConfig,
    val forms: Forms = PRESET_DEFAULT.forms,
    val rounds: Rounds = PRESET_DEFAULT.rounds
) {

    companion object {
        /**
         * Uses the no-argument constructor, so every section matches PRESET_DEFAULT.
         */
        val default: HospitalNamingConfig = HospitalNamingConfig()

        val disabilityCare: HospitalNamingConfig = PRESET_DISABILITY_CARE

        val english: HospitalNamingConfig = PRESET_ENGLISH

        val french: HospitalNamingConfig = PRESET_FRENCH

    }

    @Serializable
    data class Forms(
        val fingerTest: FingerTest = FingerTest(),
        val handoverToDoctor: HandoverToDoctor = HandoverToDoctor()
    ) {

        /**
         * Defaults are fixed literals, not PRESET_DEFAULT values.
         */
        @Serializable
        data class FingerTest(
            val title: String = "Fingertest",
            val result: String = "Ergebnis",
            val bodyRegions: String = "Körperregionen",
            val comment: String = "Bemerkung"
        )

    }

}
