/*
 * Bundles the resident list, glucose unit and onboarding type that OnboardingManager.setConfig
 * receives.
 */
package de.daldaro.sdk.api.seniorcare.onboarding

data class OnboardingConfig(
    val residents: List<ResidentData>,
    val bloodSugarUnit: GlucoseUnit,
    val onboardingType: OnboardingType
)
