package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/*
 * Naming configuration for hospital forms. The nested Forms.Fixation and
 * Fixation.ActionTypeOptions types hold the German default labels; the companion
 * exposes preset configurations.
 */
@Serializable
data class HospitalNamingConfig(
    val forms: Forms = Forms(),
) {
    companion object {
        // Must be initialized before the presets that are derived from it.
        private val default_ = HospitalNamingConfig()
        /**
         * Returns the same instance on every access; all properties are vals, so callers cannot
         * alter it.
         */
        val default get() = default_
        /**
         * Passing a new Forms replaces the whole forms tree, so every label comes from the values
         * set here and none from the copied default.
         */
        val english = default_.copy(
            forms = Forms(
                fixation = Forms.Fixation(
                    title = "Coercive measure",
                    fixationType = "Fixation type",
                    actionType = "Action type",
                    actionTypeOptions = Forms.Fixation.ActionTypeOptions(
                        start = "to start",
                        check = "to check",
                        end = "to end",
                    ),
                    comment = "Comment",
                    documentedAt = "Time",
                ),
            ),
        )
        val french = default_.copy(
            forms = Forms(
                fixation = Forms.Fixation(
                    title = "Immobilisation",
                    fixationType = "Type d'immobilisation",
                    actionType = "Type d'action",
                    actionTypeOptions = Forms.Fixation.ActionTypeOptions(
                        start = "à commencer",
                        check = "à vérifier",
                        end = "à mettre fin",
                    ),
                    comment = "Commentaire",
                    documentedAt = "L'heure",
                ),
            ),
        )
        /**
         * Only the title differs here; every other fixation label, including the action type
         * options, keeps its German default.
         */
        val disabilityCare = default_.copy(
            forms = Forms(
                fixation = Forms.Fixation(
                    title = "Zwangsmaßnahme",
                ),
            ),
        )
    }

    @Serializable
    data class Forms(
        val fixation: Fixation = Fixation(),
    ) {
        /**
         * With kotlinx.serialization, a field missing from the input decodes to its default, so
         * partial configs fall back to the German labels.
         */
        @Serializable
        data class Fixation(
            val title: String = "Freiheitsbeschränkung",
            val fixationType: String = "Beschränkung",
            val actionType: String = "Aktion",
            val actionTypeOptions: ActionTypeOptions = ActionTypeOptions(),
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        ) {
            @Serializable
            data class ActionTypeOptions(
                val start: String = "starten",
                val check: String = "kontrollieren",
                val end: String = "beenden",
            )
        }
    }
}
