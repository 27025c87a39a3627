package de.daldaro.core.shared.forms.promptconfig

/**
 * Has no state of its own and only groups the nested prompt data classes.
 */
class PromptConfiguration {

    /**
     * Simple and detailed variants are both required, and data-class equality makes configurations
     * with identical strings compare equal.
     */
    data class PersonDetection(
        val simple: Simple,
        val detailed: Detailed,
    ) {
        data class Simple(
            val formPrompt: String,
            val salutationPrompt: String,
            val firstnamePrompt: String,
            val lastnamePrompt: String,
            val rolePrompt: String,
            val roles: Roles,
        ) {
            /**
             * Roles are fixed fields, so adding one changes every constructor call.
             */
            data class Roles(
                val resident: String,
                val doctor: String,
                val relative: String,
            )
        }

        data class Detailed(
            val formPrompt: String,
            val mentionedPersonsPrompt: String,
        )
    }

    data class Positioning(
        val formPrompt: String,
        val position: String,
        val tools: String,
        val fingertest: String,
        val fingertestBodyLocations: String,
        val declined: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
        val rejectedOptions: List<String>,
    )
}
