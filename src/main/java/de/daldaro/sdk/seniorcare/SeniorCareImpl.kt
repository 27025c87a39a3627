/*
 * Bundles the senior care components passed in by the caller into one SeniorCare implementation
 * that only stores them.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.seniorcare.SeniorCareNamingConfigManager
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.sdk.api.seniorcare.SeniorCare
import de.daldaro.sdk.seniorcare.onboarding.OnboardingManagerImpl

/**
 * Only the speech and onboarding managers override SeniorCare members; the other three constructor
 * values are extra public properties.
 */
internal class SeniorCareImpl(
    override val seniorCareSpeechManager: SeniorCareSpeechManagerImpl,
    override val onboardingManager: OnboardingManagerImpl,
    val seniorCareNamingConfigManager: SeniorCareNamingConfigManager,
    val speechButtonVisibilityController: SpeechButtonVisibilityController,
    val seniorCareSpeechUiCallbacks: SeniorCareSpeechUiCallbacks,
) : SeniorCare
