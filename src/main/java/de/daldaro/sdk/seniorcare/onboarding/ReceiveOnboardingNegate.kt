/*
 * Returns the inverse of the receiveOnboarding flag: true becomes false, false becomes true.
 */
package de.daldaro.sdk.seniorcare.onboarding

internal class ReceiveOnboardingNegate {
  suspend operator fun invoke(receiveOnboarding: Boolean): Boolean = !receiveOnboarding
}
