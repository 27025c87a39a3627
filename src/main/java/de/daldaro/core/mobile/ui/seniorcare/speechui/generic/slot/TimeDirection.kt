/*
 * Module-internal marker that tells past and future time apart.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

internal enum class TimeDirection {
    Past,
    Future,
}
