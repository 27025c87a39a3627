package de.daldaro.core.mobile.ui.seniorcare.speechui

/**
 * Which slots the speech UI shows; each later value hides more than the one before.
 */
enum class SpeechUiSlotDisclosureConfig {
    /**
     * Display every slot.
     */
    SHOW_ALL,

    /**
     * Display slots that are required but missing, or filled.
     */
    SHOW_REQUIRED_BUT_MISSING_OR_FILLED,

    /**
     * Like [SHOW_REQUIRED_BUT_MISSING_OR_FILLED], but hides default values.
     */
    SHOW_REQUIRED_BUT_MISSING_OR_FILLED_AND_HIDE_DEFAULT,
}
