/*
 * Two onboarding settings, inpatient or home care, carried in OnboardingConfig.
 */
package de.daldaro.sdk.api.seniorcare.onboarding

enum class OnboardingType {
    INPATIENT,
    HOME_CARE
}
