/*
 * Onboarding contract: setConfig takes the settings, startOnboarding is a suspending call taking a
 * lesson type, and isOnboardingActive exposes activity as a Flow of Booleans.
 */
package de.daldaro.sdk.api.seniorcare.onboarding

import kotlinx.coroutines.flow.Flow

interface OnboardingManager {

    fun setConfig(config: OnboardingConfig)

    fun isOnboardingActive(): Flow<Boolean>

    suspend fun startOnboarding(lessonType: LessonType)

}
