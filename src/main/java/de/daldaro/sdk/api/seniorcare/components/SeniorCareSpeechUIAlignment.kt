/*
 * Serializable set of positions for the speech button, converted into the core alignment type
 * before the core uses it.
 */
package de.daldaro.sdk.api.seniorcare.components

import de.daldaro.core.mobile.ui.SpeechButtonAlignment

import kotlinx.serialization.Serializable

/**
 * Alignment for speech button.
 */
@Serializable
public enum class SeniorCareSpeechUIAlignment {
    LEFT,
    RIGHT,
    CENTER;

    /**
     * This when must cover every constant, so a new constant will not compile until it is mapped
     * here.
     */
    internal fun toCoreAlignment(): SpeechButtonAlignment = when (this) {
        LEFT -> SpeechButtonAlignment.Start
        RIGHT -> SpeechButtonAlignment.End
        CENTER -> SpeechButtonAlignment.Center
    }
}
