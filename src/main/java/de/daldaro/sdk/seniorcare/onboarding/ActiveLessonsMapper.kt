/*
 * Replaces dynamic text in each lesson's subtitle, text and optional initialText, using a replacer
 * built from the config; a null lesson list or null config yields null.
 */
package de.daldaro.sdk.seniorcare.onboarding

import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingConfig

internal class ActiveLessonsMapper {
  suspend operator fun invoke(lessons: List<Lesson>?, config: OnboardingConfig?): List<Lesson>? {
    val lessons = lessons ?: return null
    val config = config ?: return null
    // One replacer per call serves every lesson in the list.
    val replacer = DynamicTextReplacer(config)
    return lessons.map { lesson: Lesson ->
      lesson.copy(
          subtitle = replacer.replace(lesson.subtitle),
          text = replacer.replace(lesson.text),
          initialText = lesson.initialText?.let(replacer::replace))
    }
  }
}
