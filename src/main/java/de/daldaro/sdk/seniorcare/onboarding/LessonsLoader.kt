/*
 * Fetches onboarding lessons for both types through getOnboardingLessions and skips the fetch,
 * returning null, when either argument is null.
 */
package de.daldaro.sdk.seniorcare.onboarding

import de.daldaro.sdk.api.seniorcare.onboarding.LessonType
import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingType
import de.daldaro.sdk.getOnboardingLessions

internal class LessonsLoader {
  suspend operator fun invoke(type: OnboardingType?, lessonType: LessonType?): List<Lesson>? {
        if (type == null || lessonType == null) return null
        return getOnboardingLessions(
            type,
            lessonType,
        )
    }
}
