/*
 * Passes a speaker with receiving capabilities unless its id is among those performing the
 * onboarding UI; a null id is never among them.
 */
package de.daldaro.sdk.seniorcare.onboarding

import de.daldaro.core.shared.user.SpeakerId
import kotlin.Pair

internal class ReceiveOnboardingFilter {
  suspend operator fun invoke(
      pair: Pair<SpeakerId?, Boolean>,
      speakersPerformingOnboardingUI: Set<SpeakerId>
  ): Boolean {
    val (spId, hasReceivingCapabilities) = pair
    return hasReceivingCapabilities && spId !in speakersPerformingOnboardingUI
  }
}
