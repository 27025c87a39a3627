package de.daldaro.sdk.seniorcare.onboarding

/**
 * Only subtitle and text are required; isAiEntry defaults to true. An AI-entry lesson shows its
 * card at the top, above the speech UI; initialText is the example the user is asked to speak.
 */
data class Lesson(
    val subtitle: String,
    val text: String,
    val isAiEntry: Boolean = true,
    val initialText: String? = null,
)
