/*
 * Reads a device property naming a slot disclosure mode and turns it into a
 * SpeechUiSlotDisclosureConfig flow that falls back to the default on a null or unknown name and
 * emits only on change. The composition local hands the chosen mode down the UI tree, with the
 * same default when nothing is provided. showSlot combines a slot's required, filled and
 * default-match flags according to the mode.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.runtime.compositionLocalOf
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlowOrNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

val defaultSpeechUiSlotDisclosureConfig =
    SpeechUiSlotDisclosureConfig.SHOW_REQUIRED_BUT_MISSING_OR_FILLED_AND_HIDE_DEFAULT

val LocalSeniorCareSpeechUiSlotDisclosureConfig =
    compositionLocalOf { defaultSpeechUiSlotDisclosureConfig }

fun DevicePropertiesManager.getSeniorCareSpeechUiSlotDisclosureConfig() =
    getStringDevicePropertyAsFlowOrNull(
        "SENIOR_CARE_SPEECH_UI_SLOT_DISCLOSURE_CONFIG"
    )
        .map {
            // Missing or unknown values fall back to the default config
            try {
                if (it != null) SpeechUiSlotDisclosureConfig.valueOf(it)
                    ?: defaultSpeechUiSlotDisclosureConfig
                else defaultSpeechUiSlotDisclosureConfig
            } catch (e: IllegalArgumentException) {
                // valueOf is case-sensitive and throws for any string that matches no constant
                // exactly, so misspelled property values end up here.
                defaultSpeechUiSlotDisclosureConfig
            }
        }
        .distinctUntilChanged()

fun SpeechUiSlotDisclosureConfig.showSlot(
    isRequired: Boolean,
    isFilled: Boolean,
    matchesDefault: Boolean,
) =
    when (this) {
        SpeechUiSlotDisclosureConfig.SHOW_ALL -> {
            true
        }
        SpeechUiSlotDisclosureConfig.SHOW_REQUIRED_BUT_MISSING_OR_FILLED -> {
            // Reduces to isRequired || isFilled, so an optional empty slot is hidden while a
            // required empty one shows.
            isRequired && !isFilled || isFilled
        }
        // A filled slot whose value equals its default is hidden; for example required, filled and
        // matchesDefault all true gives false.
        SpeechUiSlotDisclosureConfig.SHOW_REQUIRED_BUT_MISSING_OR_FILLED_AND_HIDE_DEFAULT -> {
            (isRequired && !isFilled) || (isFilled && !matchesDefault)
        }
    }

/** The same decision with the disclosure config passed first, as most form cards call it. */
@JvmName("showSlotFor")
fun showSlot(
    config: SpeechUiSlotDisclosureConfig,
    isRequired: Boolean,
    isFilled: Boolean,
    matchesDefault: Boolean,
) = config.showSlot(isRequired, isFilled, matchesDefault)
