package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig

/** Finds the option id whose resolved label matches the "declined" input option from the given prompts, or null if none. */
internal fun SeniorCareFormConfig.FluidIntake.findRejectionOptionId(prompts: PromptConfiguration.FluidIntake): String? {
    // Null when fluidType is null or no label matches. With several matches, the first entry in
    // map order wins.
    return fluidType?.options
        ?.entries
        ?.firstOrNull { (_, label) -> label.equals(prompts.declined, ignoreCase = true) }
        ?.key
}

/**
 * Combines characteristics from all hygiene types in [types] into a single map, returning null when
 * the hygiene config has no characteristics.
 */
internal fun SeniorCareFormConfig.Hygiene.getCharacteristicsForHygieneTypes(types: List<String>): Map<String, String>? {
    // Keys not in types are dropped. If two types share a characteristic key, the later value
    // wins. An empty types list gives an empty map, not null.
    return characteristics
        ?.filterKeys { it in types }
        ?.values
        ?.flatMap { it.entries }
        ?.associate { it.key to it.value }
}

/** True if the hygiene type list exposes a "no defecation" option. */
internal fun SeniorCareFormConfig.Hygiene.hasNegateDefecationOption(
    hygieneStrings: PromptConfiguration.Hygiene
): Boolean {
    // Only the label is lowercased. noDefecation is compared exactly as given.
    return hygieneType.options.values.any { it.lowercase() == hygieneStrings.noDefecation }
}

/** True if the positioning list exposes an option whose label matches one of the configured rejection markers. */
private fun SeniorCareFormConfig.Positioning.hasRejectionOption(
    positioningStrings: PromptConfiguration.Positioning
): Boolean {
    // False when rejectedOptions is empty.
    return positioning.options.values.any { label ->
        positioningStrings.rejectedOptions.any { rejected -> label.equals(rejected, ignoreCase = true) }
    }
}

/** True if the fluid type list exposes a rejection option. */
private fun SeniorCareFormConfig.FluidIntake.hasRejectionOption(
    prompts: PromptConfiguration.FluidIntake
): Boolean = findRejectionOptionId(prompts) != null
