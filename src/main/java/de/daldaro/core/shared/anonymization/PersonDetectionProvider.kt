/*
 * Maps the simple person-detection prompts from the prompt configuration into the constructor
 * shape that ModelPersonDetection expects. Both providers that build that detector share it.
 */
package de.daldaro.core.shared.anonymization

import de.daldaro.anonymization.persondetection.ModelPersonDetection
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProvider

internal fun getPersonDetectionPromptConfiguration(promptConfigurationProvider: PromptConfigurationProvider): ModelPersonDetection.PromptConfiguration {
    val simple = promptConfigurationProvider.promptConfiguration.personDetection.simple
    // The arguments are positional, so their order must match the PromptConfiguration constructor.
    // The leading label is fixed rather than configurable, and the three roles are copied
    // one-to-one.
    return ModelPersonDetection.PromptConfiguration(
        "Topic",
        simple.formPrompt,
        simple.salutationPrompt,
        simple.firstnamePrompt,
        simple.lastnamePrompt,
        simple.rolePrompt,
        ModelPersonDetection.PromptConfiguration.PersonRoles(
            resident = simple.roles.resident,
            doctor = simple.roles.doctor,
            relative = simple.roles.relative,
        )
    )
}
