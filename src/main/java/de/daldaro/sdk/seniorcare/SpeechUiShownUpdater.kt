/*
 * Reports the speech UI to the onboarding manager as shown whenever a UI mode is present, and as
 * not shown when the mode is null.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.components.seniorcare.UIMode
import de.daldaro.sdk.seniorcare.onboarding.OnboardingManagerImpl

internal class SpeechUiShownUpdater(
    private val onboardingManager: OnboardingManagerImpl,
) {
    suspend operator fun invoke(uiMode: UIMode?) {
        onboardingManager.speechUIShown(uiMode != null)
    }
}
