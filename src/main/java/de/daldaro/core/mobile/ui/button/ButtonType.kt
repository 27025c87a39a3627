/*
 * Enumerates the five button variants; Default is declared first, so its ordinal is zero.
 */
package de.daldaro.core.mobile.ui.button

enum class ButtonType {
    Default,
    Save,
    Action,
    Danger,
    LowEmphasis
}
