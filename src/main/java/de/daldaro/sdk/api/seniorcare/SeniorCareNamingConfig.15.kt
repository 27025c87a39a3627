package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only manualVitalSign and groupOffering have snake_case JSON keys. The other properties use their
 * Kotlin names as keys, so renaming them changes the wire format.
 */
@Serializable
public data class SeniorCareNamingConfig(
    @SerialName(value = "manual_vital_sign")
    public val manualVitalSign: ManualVitalSign,
    public val vitals: Vitals,
    public val medication: Medication,
    public val task: Task,
    public val incident: Incident,
    public val careSignal: CareSignal,
    public val rounds: Rounds,
    public val inventory: Inventory,
    public val forms: Forms,
) {
    public companion object {
        public val default: SeniorCareNamingConfig
            get() = default_
    }

    @Serializable
    public data class Forms(
        public val hygiene: Hygiene,
        @SerialName(value = "group_offering")
        public val groupOffering: GroupOffering,
    ) {
        /**
         * Every label has a default, so a key missing from the decoded JSON gets the German text
         * below.
         */
        @Serializable
        public data class Hygiene(
            val title: String = "Hygiene",
            val hygieneType: String = "Kategorie",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        /**
         * Same rule as Hygiene: absent keys take these defaults.
         */
        @Serializable
        public data class GroupOffering(
            val title: String = "Gruppenangebot",
            val offeringSelection: String = "Durchgeführte Angebote",
            val participants: String = "Teilnehmer",
            val groupReport: String = "Gruppenbericht",
        )
    }
}
