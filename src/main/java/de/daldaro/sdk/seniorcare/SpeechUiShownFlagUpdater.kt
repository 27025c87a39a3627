/*
 * Forwards the speech-UI-shown flag unchanged to the onboarding manager's speechUIShown call.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.seniorcare.onboarding.OnboardingManagerImpl

internal class SpeechUiShownFlagUpdater(
    private val onboardingManager: OnboardingManagerImpl,
) {
    suspend operator fun invoke(isShown: Boolean) {
        onboardingManager.speechUIShown(isShown)
    }
}
