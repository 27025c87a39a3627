/*
 * Groups the senior-care onboarding and speech managers behind one public entry point.
 */
package de.daldaro.sdk.api.seniorcare

import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingManager

public interface SeniorCare {
    public val onboardingManager: OnboardingManager
    public val seniorCareSpeechManager: SeniorCareSpeechManager
}
