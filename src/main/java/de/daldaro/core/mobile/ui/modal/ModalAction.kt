/*
 * Models the buttons a modal can show as a closed set of three kinds: primary, cancel and
 * destructive. Each kind carries a UiText label, a test tag, an optional icon and a click
 * callback. Primary and Cancel fall back to default labels, but Destructive needs one. Companion
 * functions with the same names take a plain String and convert it with toUiText.
 */
package de.daldaro.core.mobile.ui.modal

import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * Sealed, so a when over an action covers exactly these three kinds.
 */
sealed interface ModalAction {
    val text: UiText
    val testTag: String
    val icon: ImageVector?
    val action: () -> Unit

    /**
     * Data class equality compares the action lambdas by reference.
     */
    data class Primary(
        override val text: UiText = DefaultPrimaryLabel,
        override val testTag: String = "primary",
        override val icon: ImageVector? = null,
        override val action: () -> Unit
    ) : ModalAction

    data class Cancel(
        override val text: UiText = DefaultCancelLabel,
        override val testTag: String = "cancel",
        override val icon: ImageVector? = null,
        override val action: () -> Unit
    ) : ModalAction

    data class Destructive(
        override val text: UiText,
        override val testTag: String = "destroy",
        override val icon: ImageVector? = null,
        override val action: () -> Unit
    ) : ModalAction

    companion object {
        /**
         * The UiText argument matches the data class constructor, so this is not a recursive call.
         */
        fun Primary(text: String, testTag: String = "primary", icon: ImageVector? = null, action: () -> Unit) =
            Primary(text = text.toUiText(), testTag = testTag, icon = icon, action = action)

        fun Cancel(text: String, testTag: String = "cancel", icon: ImageVector? = null, action: () -> Unit) =
            Cancel(text = text.toUiText(), testTag = testTag, icon = icon, action = action)

        fun Destructive(text: String, testTag: String = "destroy", icon: ImageVector? = null, action: () -> Unit) =
            Destructive(text = text.toUiText(), testTag = testTag, icon = icon, action = action)
    }
}
