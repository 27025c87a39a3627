package de.daldaro.core.mobile.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Ready-made text styles for DaldaroButton's style parameter.
 */
object DaldaroButtonStyles {
    /** The text style of a small button (the primary colours are DaldaroButton's default). */
    @Composable
    fun primarySmall(): TextStyle = DaldaroButtonsDefaults.textStyle(DaldaroButtonSize.Small)
}
