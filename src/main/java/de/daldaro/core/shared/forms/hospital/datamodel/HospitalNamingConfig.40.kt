package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class HospitalNamingConfig(
    val form: Forms,
) {

    /**
     * woundDevelopment has no default, so input without it fails to decode, unlike the individual
     * labels.
     */
    @Serializable
    data class Forms(
        val woundDevelopment: WoundDevelopment,
    ) {
        /**
         * Every label defaults to German, so when kotlinx.serialization decodes input that omits a
         * label, the German text is used instead of failing.
         */
        @Serializable
        data class WoundDevelopment(
            val title: String = "Wundverlauf",
            val dimensions: String = "Maße",
            val width: String = "Breite",
            val length: String = "Länge",
            val depth: String = "Tiefe",
            val area: String = "Fläche",
            val photos: String = "Bilder",
            val properties: String = "Eigenschaften",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
    }

    // Preset naming configurations
    companion object {
        /**
         * Relies entirely on the constructor defaults, so it changes whenever those defaults
         * change.
         */
        val default: HospitalNamingConfig = HospitalNamingConfig(
            form = Forms(
                woundDevelopment = Forms.WoundDevelopment(),
            ),
        )
        /**
         * Spells out every label and currently equals `default`, but it keeps these values if the
         * constructor defaults change later.
         */
        val disabilityCare: HospitalNamingConfig = HospitalNamingConfig(
            form = Forms(
                woundDevelopment = Forms.WoundDevelopment(
                    title = "Wundverlauf",
                    dimensions = "Maße",
                    width = "Breite",
                    length = "Länge",
                    depth = "Tiefe",
                    area = "Fläche",
                    photos = "Bilder",
                    properties = "Eigenschaften",
                    comment = "Bemerkung",
                    documentedAt = "Zeitpunkt",
                ),
            ),
        )
        val english: HospitalNamingConfig = HospitalNamingConfig(
            form = Forms(
                woundDevelopment = Forms.WoundDevelopment(
                    title = "Wound Development",
                    dimensions = "Dimensions",
                    width = "Width",
                    length = "Length",
                    depth = "Depth",
                    area = "Area",
                    photos = "Photos",
                    properties = "Properties",
                    comment = "Comment",
                    documentedAt = "Recorded at",
                ),
            ),
        )
        val french: HospitalNamingConfig = HospitalNamingConfig(
            form = Forms(
                woundDevelopment = Forms.WoundDevelopment(
                    title = "Évolution de la plaie",
                    dimensions = "Dimensions",
                    width = "Largeur",
                    length = "Longueur",
                    depth = "Profondeur",
                    area = "Surface",
                    photos = "Photos",
                    properties = "Propriétés",
                    comment = "Commentaire",
                    documentedAt = "Horodatage",
                ),
            ),
        )
    }
}
