/*
 * Yields null when the list is missing or the index lies outside it.
 */
package de.daldaro.sdk.seniorcare.onboarding

internal class CurrentLessonGetter {
  suspend operator fun invoke(currentLessonIndex: Int, activeLessons: List<Lesson>?): Lesson? {
        return activeLessons?.getOrNull(currentLessonIndex)
    }
}
