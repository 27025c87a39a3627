/*
 * Fills placeholder tokens in onboarding text with values from an OnboardingConfig. replace folds
 * over a map from token to lambda in declaration order and calls each lambda once per call, so
 * resident tokens can differ between calls.
 */
package de.daldaro.sdk.seniorcare.onboarding

import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResidentGender
import de.daldaro.sdk.api.seniorcare.onboarding.GlucoseUnit
import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingConfig

internal class DynamicTextReplacer(config: OnboardingConfig) {
    // Each placeholder is re-evaluated on every replace call
    private val replacer = mapOf(
        "_RANDOM_RESIDENT_" to {
            // An empty residents list yields null, which selects the generic fallback.
            val resident = config.residents.randomOrNull()
            when (resident?.gender) {
                DaldaroResidentGender.FEMALE -> "Frau ${resident?.lastName}"
                DaldaroResidentGender.MALE -> "Herr ${resident?.lastName}"
                DaldaroResidentGender.OTHER -> "${resident?.firstName} ${resident?.lastName}"
                null -> "Bewohner"
            }
        },
        "_BLOOD_SUGAR_PLACEHOLDER_" to {
            when (config.bloodSugarUnit) {
                GlucoseUnit.MMOL_PER_LITER -> "12"

                else -> "217"
            }
        },
        "_GENDERED_RESIDENT_" to {
            // Draws its own resident, independent of the one chosen for _RANDOM_RESIDENT_.
            when (config.residents.randomOrNull()?.gender) {
                DaldaroResidentGender.FEMALE -> "Bewohnerin"
                DaldaroResidentGender.MALE -> "Bewohner"
                DaldaroResidentGender.OTHER -> "Bewohner:in"
                null -> "Bewohner"
            }
        },
    )

    fun replace(text: String): String {
        // Every occurrence of a token gets the same value, and each lambda runs even when its
        // token is absent from the text.
        return replacer.entries.fold(text) { acc, entry ->
            acc.replace(entry.key, entry.value())
        }
    }
}
