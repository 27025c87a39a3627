package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a section still succeeds and fills
 * that section from its own defaults. An empty JSON object decodes to the German defaults.
 */
@Serializable
data class HospitalNamingConfig(
    val purposes: PurposesConfig = PurposesConfig(),
    val modules: ModulesConfig = ModulesConfig(),
    val dischargeMedication: DischargeMedicationConfig = DischargeMedicationConfig(),
    val goals: GoalsConfig = GoalsConfig(),
    val form: Forms = Forms(),
) {
    companion object {
        val default: HospitalNamingConfig = default_
        val disabilityCare: HospitalNamingConfig = disabilityCare_

        val english: HospitalNamingConfig = english_

        val french: HospitalNamingConfig = french_
    }

    @Serializable
    data class Forms(
        val woundCreation: WoundCreation = WoundCreation(),
    ) {
        /**
         * Any label missing from serialized input falls back to the German text below.
         */
        @Serializable
        data class WoundCreation(
            val title: String = "Neue Wunde",
            val photos: String = "Fotos",
            val anamnesis: String = "Wundanamnese",
            val firstDevelopment: String = "Verlaufseintrag",
            val chronic: String = "Chronisch",
            val recurring: String = "Rezidiv",
            val location: String = "Körperstelle",
            val type: String = "Wundart",
            val acquiredIn: String = "Erworben",
            val influencingFactors: String = "Einflussfaktoren",
            val limitations: String = "Einschränkungen",
        )
    }
}
