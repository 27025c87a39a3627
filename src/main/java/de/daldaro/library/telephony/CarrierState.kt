/*
 * Immutable value holding a single flag that says whether a carrier is present.
 */
package de.daldaro.library.telephony

data class CarrierState(val hasCarrier: Boolean)
