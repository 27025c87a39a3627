package de.daldaro.sdk.seniorcare.onboarding

/**
 * Only title and body are required; showTop defaults to true.
 */
data class Lesson(
    val title: String,
    val body: String,
    val showTop: Boolean = true,
    val speechExample: String? = null,
)
