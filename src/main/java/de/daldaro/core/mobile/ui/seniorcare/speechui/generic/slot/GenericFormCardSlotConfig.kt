/*
 * Sealed supertype shared by the form slot configs, each exposing an error flag.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

sealed interface GenericFormCardSlotConfig {
    val isErroneous: Boolean
}
