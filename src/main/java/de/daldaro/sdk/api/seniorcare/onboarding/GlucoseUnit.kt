/*
 * Lists the two glucose units that OnboardingConfig accepts for its blood sugar setting.
 */
package de.daldaro.sdk.api.seniorcare.onboarding

enum class GlucoseUnit {
    MMOL_PER_LITER,
    MG_PER_DL
}
