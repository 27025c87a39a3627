package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills any key missing from the input with
 * it. A stored config need only list the labels it changes.
 */
@Serializable
data class HospitalNamingConfig(
    val forms: Forms = Forms(),
) {

    @Serializable
    data class Forms(
        val measure: Measure = Measure(),
        val urination: Urination = Urination(),
        val defecation: Defecation = Defecation(),
        val vomiting: Vomiting = Vomiting(),
    ) {
        @Serializable
        data class MeasurePlanning(
            val title: String = "Maßnahmenplanung",
            val measure: String = "Maßnahme",
            val description: String = "Beschreibung",
            val planningType: String = "Planungsart",
            val schedule: String = "Periode",
            val startsAt: String = "Start",
            val endsAt: String = "Ende",
            val timeFrames: String = "Zeitfenster",
            val subMeasures: String = "Teilmaßnahmen",
        )

        /**
         * Serialized keys are the property names as written. Renaming a property, even to correct
         * its spelling, means stored configs no longer set it.
         */
        @Serializable
        data class MedifoxDanExcretion(
            val title: String = "Ausscheidung",
            val withExcretion: String = "Hat Ausscheidung",
            val urination: String = "Miktion",
            val urinationAmount: String = "Menge",
            val wasUrineBagEmpied: String = "Urinbeutel / -flasche Leerung",
            val defecation: String = "Stuhlgang",
            val diarrhea: String = "Durchfall",
            val wasStomaBagEmptied: String = "Stomabeutel geleert",
            val vomiting: String = "Erbrechen",
            val incontinenceSection: String = "Inkontinenzmaterial",
            val incontinenceProduct: String = "Produkt",
            val incontinencePadCondition: String = "Vorlagen Beschaffenheit",
            val wasStomaBagChanged: String = "Stomabeutel Wechsel",
            val wasUrineBagChanged: String = "Urinbeutel / -flasche Wechsel",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
    }

    /**
     * These presets hold only vals and never change, so to get a variant, derive one with copy().
     */
    companion object {
        val default: HospitalNamingConfig = HospitalNamingConfig()
        val disabilityCare: HospitalNamingConfig = HospitalNamingConfig()
        val french: HospitalNamingConfig = HospitalNamingConfig()
        val english: HospitalNamingConfig = HospitalNamingConfig()
    }
}
