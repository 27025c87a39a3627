/*
 * Renders ActionSpeechFormCard with fixed sample arguments in two states: one where the form's
 * value is an existing option id, and one where it is null. Both samples share the same two-option
 * SimpleIntent config, a validation object with every flag true, submitted false, no-op callbacks,
 * placeholder on and the default naming config. Only the form's value differs between them.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.runtime.Composable
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * "intent-1" matches a key in intentsById, so this sample covers the case where the form refers to
 * an existing option.
 */
@Composable
private fun previewSelectedForm() {
    // onUpdate and onDismiss are empty, so any interaction leaves the fixed form value unchanged.
    ActionSpeechFormCard(
        form = SeniorCareForm.ActionSimpleIntentForm("intent-1"),
        intent = SeniorCareFormConfig.Action.SimpleIntent(
            required = true,
            intentsById = mapOf(
                "intent-1" to SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption(
                    isResidentRequired = "intent-1",
                    exclusive = false,
                    note = false
                ),
                "intent-2" to SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption(
                    isResidentRequired = "intent-2",
                    exclusive = false,
                    note = false
                )
            )
        ),
        errors = SeniorCareFormValidation.SimpleIntentValidation(
            intent = true,
            needsDetail = true,
            details = true
        ),
        submitted = false,
        onUpdate = {},
        onDismiss = {},
        usePlaceholder = true,
        config = SeniorCareNamingConfig.default,
    )
}

/**
 * Internal rather than private, so other code in the module can call it; the null value covers the
 * state where no option has been chosen.
 */
@Composable
internal fun previewNullForm() {
    ActionSpeechFormCard(
        form = SeniorCareForm.ActionSimpleIntentForm(null),
        intent = SeniorCareFormConfig.Action.SimpleIntent(
            required = true,
            intentsById = mapOf(
                "intent-1" to SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption(
                    isResidentRequired = "intent-1",
                    exclusive = false,
                    note = false
                ),
                "intent-2" to SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption(
                    isResidentRequired = "intent-2",
                    exclusive = false,
                    note = false
                )
            )
        ),
        errors = SeniorCareFormValidation.SimpleIntentValidation(
            intent = true,
            needsDetail = true,
            details = true
        ),
        submitted = false,
        onUpdate = {},
        onDismiss = {},
        usePlaceholder = true,
        config = SeniorCareNamingConfig.default,
    )
}
