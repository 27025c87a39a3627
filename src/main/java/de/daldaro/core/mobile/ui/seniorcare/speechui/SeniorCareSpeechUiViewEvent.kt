/*
 * Declares the events the speech UI screen emits; Close carries no data.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

sealed interface SeniorCareSpeechUiViewEvent {
    data object Close : SeniorCareSpeechUiViewEvent
}
