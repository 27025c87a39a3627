package de.daldaro.core.mobile.ui.button

/**
 * How a pressable composable gives feedback when the user presses it.
 */
enum class PressBehaviour {
    /**
     * These are the only two kinds; an opacity fade is not among them.
     */
    Ripple,
    Scale,
}
