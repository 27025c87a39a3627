/*
 * Holds four colors and picks the enabled or disabled pair from one flag, so callers pass state
 * instead of choosing fields.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.ui.graphics.Color

data class DaldaroButtonColors internal constructor (
    val content: Color,
    val background: Color,
    val disabledContent: Color,
    val disabledBackground: Color,
) {

    fun containerColor(enabled: Boolean): Color =
        if (enabled) background else disabledBackground


    fun contentColor(enabled: Boolean): Color =
        if (enabled) content else disabledContent

}
