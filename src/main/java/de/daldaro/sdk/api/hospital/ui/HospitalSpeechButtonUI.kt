/*
 * Exposes the hospital speech button as a composable by delegating to an internal wrapper.
 */
package de.daldaro.sdk.api.hospital.ui

import androidx.compose.runtime.Composable
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIWrapper

@Composable
public fun HospitalSpeechButtonUI() {
	HospitalSpeechButtonUIWrapper()
}
