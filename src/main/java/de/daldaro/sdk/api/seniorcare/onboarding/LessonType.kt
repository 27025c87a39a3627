/*
 * A serializable choice among three lesson kinds, given as the argument to startOnboarding.
 */
package de.daldaro.sdk.api.seniorcare.onboarding

import kotlinx.serialization.Serializable

@Serializable
enum class LessonType {
    BASIC,
    PROFESSIONAL,
    EXPERT
}
