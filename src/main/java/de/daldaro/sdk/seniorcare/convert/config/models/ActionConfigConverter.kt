/*
 * Builds the core action config from an optional SDK simple intent by merging a fixed set of
 * built-in intent options with any custom ones. Each SDK option's intent text, resident-required
 * flag and auto-submit flag are copied positionally into a core option.
 */
package de.daldaro.sdk.seniorcare.convert.config.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption

internal class ActionConfigConverter() {

    /**
     * Arguments follow the private toCore order, which is intent text, resident required and
     * auto-submittable. Only the SIS conversation requires a resident, and all five are
     * auto-submittable.
     */
    private val wellKnownActionIntentOptions = mapOf(
        "ActivateHandsfreeMode" to SimpleIntentOption("Starte Freihand Modus", false, true),
        "DeactivateHandsfreeMode" to SimpleIntentOption("Beende Freihand Modus", false, true),
        "OpenHelpChat" to SimpleIntentOption("Öffne Hilfe Chat", false, true),
        "OpenUserProfile" to SimpleIntentOption("Öffne Benutzerprofil", false, true),
        "OpenSISConversation" to SimpleIntentOption("Starte SIS Aufnahmegespräch", true, true),
    )

    fun toCore(sdkConfigSimpleIntent: de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.SimpleIntent?): SeniorCareFormConfig.Action {
        // A null intent or a null option map yields no custom options, so only the built-in five
        // remain.
        val customIntentOptions = sdkConfigSimpleIntent?.intentOptions?.mapValues { toCore(it.value) } ?: emptyMap()
        // Map plus keeps the right-hand value on a clash, so a custom "OpenHelpChat" entry
        // replaces the built-in one.
        val intentOptions = wellKnownActionIntentOptions + customIntentOptions
        val simpleIntent = SeniorCareFormConfig.Action.SimpleIntent(
            true,
            intentOptions
        )
        return SeniorCareFormConfig.Action(
            simpleIntent
        )
    }

    private fun toCore(intentOption: de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.SimpleIntent.IntentOption): SimpleIntentOption = SimpleIntentOption(
        intentOption.intent,
        intentOption.isResidentRequired,
        intentOption.isAutoSubmittable
    )
}
