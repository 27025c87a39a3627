package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, so renaming one breaks stored configs. Every field has a
 * default, so kotlinx.serialization decodes a partial config: missing keys, and missing nested
 * objects, fall back to the values below.
 */
@Serializable
data class HospitalNamingConfig(
    val client: String = "Patient",

    val staff: String = "Ärzt:in",

    /** Configurable form field names. */
    val forms: Forms = Forms(),

    ) {
    /**
     * Each preset is built from constructor defaults only. As data classes, all four compare equal
     * with == and share a hashCode, though they are separate instances.
     */
    companion object {
        val default = HospitalNamingConfig()

        val english = HospitalNamingConfig()

        val french = HospitalNamingConfig()

        val disabilityCare = HospitalNamingConfig()
    }

    /** Configuration for all form field names across documentation forms. */
    @Serializable
    data class Forms(
        val adl: Adl = Adl(),
        val behavior: Behavior = Behavior(),
        val categories: Categories = Categories(),
        val diet: Diet = Diet(),
        val event: Event = Event(),
        val fall: Fall = Fall(),
        val groupOffering: GroupOffering = GroupOffering(),
        val hygiene: Hygiene = Hygiene(),
        val otherService: OtherService = OtherService(),
        val outcome: Outcome = Outcome(),
        val pain: Pain = Pain(),
        val vital: Vital = Vital(),
    ) {
        /**
         * Hygiene and GroupOffering are nested inside Forms. Code outside refers to them as
         * Forms.Hygiene and Forms.GroupOffering.
         */
        @Serializable
        data class Hygiene(
            val title: String = "Hygiene",
            val hygieneType: String = "Kategorie",
            val characteristic: String = "Art",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )

        @Serializable
        data class GroupOffering(
            val title: String = "Gruppenangebot",
            val offeringSelection: String = "Durchgeführte Angebote",
            val participants: String = "Teilnehmer",
            val groupReport: String = "Gruppenbericht",
        )
    }

    /**
     * Adl and the classes below are nested in HospitalNamingConfig, not in Forms. Forms names them
     * without a prefix, so moving one changes its qualified name.
     */
    @Serializable
    data class Adl(
        val title: String = "ADL",
        val crReference: String = "Siehe CarePlanForm.cr",
        val numberOfAssists: String = "Anzahl Assistenzen",
        val actionNumber: String = "Aktionsnummer",
    )

    @Serializable
    data class Behavior(
        val title: String = "Verhalten",
        val offSiteWhereabouts: String = "WeConnect",
        val toiletTraining: String = "Toilettentraining",
    )

    @Serializable
    data class Vital(
        val title: String = "Vitali",
        val bloodPressureSys: String = "Blutdruck (Systole)",
        val bloodPressureDia: String = "Blutdruck (Diastole)",
        val pulse: String = "Puls",
        val bloodSugar: String = "Blutzucker",
        val bodyTemperature: String = "Körpertemperatur",
    )

    @Serializable
    data class Diet(
        val title: String = "Ernährung",
        val drinkingAmount: String = "Trinkmenge",
        val mealType: String = "Mahlzeit",
        val foodAmount: String = "Essmenge",
    )

    @Serializable
    data class Outcome(
        val title: String = "Outcome",
        val description: String = "Beschreibung",
    )

    @Serializable
    data class Fall(
        val title: String = "Sturz",
        val fallArea: String = "Fallende Person",
        val cause: String = "Ursache",
        val injuryType: String = "Verletzungsart",
        val injuredBodyPart: String = "Verletzte Körperteile",
        val fractureType: String = "Frakturart",
    )

    /**
     * The 0-10 range appears only in the painScale label text. Nothing in this class checks it.
     */
    @Serializable
    data class Pain(
        val title: String = "Schmerz",
        val painLocation: String = "Wo",
        val painScale: String = "Skala (0-10)",
        val painType: String = "Art",
        val painCharacteristic: String = "Eigenschaft",
        val painAt: String = "Zeitpunkt",
    )

    @Serializable
    data class Event(
        val title: String = "Vorfall",
        val eventType: String = "Art des Vorfalls",
        val cause: String = "Ursache",
        val comment: String = "Bemerkung",
        val appointmentOutcome: String = "Termin abgesagt?",
        val affectedClientCount: String = "Angezahl Betroffene",
    )

    @Serializable
    data class OtherService(
        val title: String = "Andere Leistungen",
        val serviceTypes: String = "Leistungsarten",
    )

    @Serializable
    data class Categories(
        val title: String = "Kategorien",
        val livingAssistance: String = "Lebenshilfe",
        val foodService: String = "Essensversorgung",
        val homeAssistance: String = "Hauswirtschaft",
    )
}
