package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

/**
 * The constructor is internal, so outside this module an instance comes only from `default` or
 * from deserialization. `forms` has no default, so serialized input must contain it.
 */
@Serializable
public class SeniorCareNamingConfig internal constructor(
    /**
     * Customize the names of all kinds of forms.
     */
    private val forms: Forms,
) {
    public companion object {
        /**
         * These literals repeat the parameter defaults of `CareReport` and `Chore`. Keep both sets
         * in step, or a value built from defaults will differ from this one.
         */
        public val default: SeniorCareNamingConfig = SeniorCareNamingConfig(
            forms = Forms(
                careReport = Forms.CareReport(
                    title = "Pflegebericht",
                    category = "Kategorie",
                    categories = "Kategorien",
                    isImportantForShiftTransition = "Schichtübergabe",
                    isImportantForEmergency = "Notfallblatt",
                    documentedAt = "Dokumentationszeitpunkt",
                ),
                chore = Forms.Chore(
                    title = "Zimmerreinigung",
                ),
            ),
        )
    }

    /**
     * Both fields are private but are still serialized. Neither has a default, so both keys are
     * required in the input.
     */
    @Serializable
    public data class Forms internal constructor(
        /**
         * The name and option labels of the care report form.
         */
        private val careReport: CareReport,
        private val chore: Chore,
    ) {
        /**
         * Every field has a default, so any missing key in the input takes the value shown.
         */
        @Serializable
        public data class CareReport internal constructor(
            /**
             * The title of your care report form.
             *
             * Default: `Pflegebericht`
             */
            val title: String = "Pflegebericht",
            /**
             * The name of the field `category`.
             * If you have your own wording for this field of your care report default can be overridden.
             *
             * Default: `Kategorie`
             */
            val category: String = "Kategorie",
            /**
             * The name of the `categories` entry or section.
             * If you have your own wording for this field of your care report default can be overridden.
             * Might be the same as `category`.
             *
             * Default: `Kategorien`
             */
            val categories: String = "Kategorien",
            /**
             * The name of the field `isImportantForShiftTransition`.
             * If you have your own wording for this field of your care report default can be overridden.
             *
             * Default: `Schichtübergabe`
             */
            val isImportantForShiftTransition: String = "Schichtübergabe",
            /**
             * The name and description of the field `isImportantForEmergency`.
             * If you have your own wording for this field of your care report default can be overridden.
             *
             * Default: `Notfallblatt`
             */
            val isImportantForEmergency: String = "Notfallblatt",
            /**
             * The name of the field `documentedAt`.
             * If you have your own wording for this field of your care report default can be overridden.
             *
             * Default: `Dokumentationszeitpunkt`
             */
            val documentedAt: String = "Dokumentationszeitpunkt",
        ) {
            /**
             * Declared empty so extension functions can be added to the companion.
             */
            public companion object
        }

        @Serializable
        public data class Chore internal constructor(
            /**
             * The title of your chore form.
             *
             * Default: `Zimmerreinigung`
             */
            val title: String = "Zimmerreinigung",
        ) {
            public companion object
        }

        public companion object
    }
}
