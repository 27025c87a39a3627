/*
 * Lists the six style values a button can be given.
 */
package de.daldaro.core.mobile.ui.button

enum class DaldaroButtonStyle {
    Primary,
    Surface,
    Outline,
    Success,
    Alert,
    Text,
}
