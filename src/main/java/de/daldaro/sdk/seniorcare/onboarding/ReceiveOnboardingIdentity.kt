/*
 * Returns the receiveOnboarding flag unchanged, the counterpart of ReceiveOnboardingNegate.
 */
package de.daldaro.sdk.seniorcare.onboarding

internal class ReceiveOnboardingIdentity {
  suspend operator fun invoke(receiveOnboarding: Boolean): Boolean = receiveOnboarding
}
