/*
 * Immutable button styling choices; by default the button starts loading and enabled, uses ripple
 * pressing and shows loading on the left.
 */
package de.daldaro.core.mobile.ui.button

internal data class ButtonStylingOptionsState(
    val isLoading: Boolean = true,
    val isDisabled: Boolean = false,
    val selectedPressBehaviour: PressBehaviour = PressBehaviour.Ripple,
    val selectedLoadingPosition: IconPosition = IconPosition.Left
)
