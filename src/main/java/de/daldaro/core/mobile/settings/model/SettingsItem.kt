package de.daldaro.core.mobile.settings.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.ui.components.settings.PropertyRowData
import de.daldaro.core.mobile.ui.uitext.UiText

/**
 * Because every subtype is a data class, equality and hashCode include the lambda fields (the
 * colour providers of Text, onToggle of ToggleRow) and compare them by reference. Two items built
 * with separately written but identical lambdas are therefore unequal. Only sharing the same
 * lambda instance keeps them equal. Being sealed, all item kinds are declared in this file, so a
 * `when` over SettingsItem needs no else branch. Adding a new subtype makes every exhaustive
 * `when` expression fail to compile until it is handled. Nothing here rejects an empty
 * TextWithButtons.buttons list or a blank string. InfoCard.version has no default, so callers must
 * pass null explicitly when there is no version.
 */
sealed interface SettingsItem {
    /**
     * Each subtype must supply this through its constructor. The KDoc on several subtypes calls it
     * a unique identifier, but nothing in this type checks uniqueness, so duplicate ids across a
     * list are not rejected here.
     */
    val id: String

    /**
     * Static informational text.
     */
    data class Text(
        override val id: String,
        val text: UiText,
        val containerColor: @Composable () -> Color = { Color.Unspecified },
        val contentColor: @Composable () -> Color = { Color.Unspecified },
        val textAlign: TextAlign = TextAlign.Start,
    ) : SettingsItem

    /**
     * Text with one or more action buttons.
     *
     * Supports both simple default buttons and dangerous buttons
     * that require confirmation before execution.
     */
    data class TextWithButtons(
        override val id: String,
        val text: UiText,
        val buttons: List<Button>,
    ) : SettingsItem {

        /**
         * Sealed hierarchy for button types.
         * Provides type-safe differentiation between regular and dangerous actions.
         */
        sealed class Button(
            open val icon: ImageVector,
            open val action: SettingsAction,
        ) {
            /**
             * Default button without confirmation.
             */
            data class Default(
                override val icon: ImageVector,
                override val action: SettingsAction,
            ) : Button(icon, action)

            /**
             * Dangerous button that requires confirmation before execution.
             * Opens a confirmation dialog with customizable texts and button label.
             *
             * @property confirmTitle Title of the confirmation dialog
             * @property confirmMessage Informational text explaining the action
             * @property confirmActionLabel Label for the confirmation button
             * @property confirmActionIcon Optional icon for the confirmation button
             */
            data class Dangerous(
                override val icon: ImageVector,
                override val action: SettingsAction,
                val confirmTitle: UiText,
                val confirmMessage: UiText,
                val confirmActionLabel: UiText,
                val confirmActionIcon: ImageVector? = null,
            ) : Button(icon, action)
        }
    }

    /**
     * Clickable row with optional loading state.
     */
    data class ClickableRow(
        override val id: String,
        val title: UiText,
        val action: SettingsAction,
        val enabled: Boolean = true,
        val subtitle: UiText? = null,
        val showChevron: Boolean = false,
        val isLoading: Boolean = false,
        val icon: ImageVector? = null,
    ) : SettingsItem

    /**
     * Dangerous clickable row that requires confirmation before execution.
     * Opens a confirmation dialog with customizable texts and button label.
     *
     * @property confirmTitle Title of the confirmation dialog
     * @property confirmMessage Informational text explaining the action
     * @property confirmActionLabel Label for the confirmation button
     * @property confirmActionIcon Optional icon for the confirmation button
     */
    data class DangerousClickableRow(
        override val id: String,
        val title: UiText,
        val action: SettingsAction,
        val confirmTitle: UiText,
        val confirmMessage: UiText,
        val confirmActionLabel: UiText,
        val confirmActionIcon: ImageVector? = null,
        val enabled: Boolean = true,
        val subtitle: UiText? = null,
        val showChevron: Boolean = false,
        val isLoading: Boolean = false,
        val icon: ImageVector? = null,
    ) : SettingsItem

    /**
     * Toggle row with switch.
     */
    data class ToggleRow(
        override val id: String,
        val title: UiText,
        val checked: Boolean,
        val enabled: Boolean = true,
        val onToggle: (Boolean) -> SettingsAction,
    ) : SettingsItem

    /**
     * Info card for support/feedback info.
     *
     * @property id Unique identifier for this settings item
     * @property integrationName The name of the integration (e.g., app name)
     * @property supportInfo The support/disclaimer text
     * @property version The version string of the integration (e.g., "1.0.0")
     */
    data class InfoCard(
        override val id: String,
        val integrationName: String,
        val supportInfo: UiText,
        val version: String?,
    ) : SettingsItem

    /**
     * Key-value row showing a label and its value.
     * Optionally clickable through an action.
     *
     * @property id Unique identifier for this settings item
     * @property label The label/key to display
     * @property value The value to display
     * @property action Optional action when tapped
     */
    data class KeyValueRow(
        override val id: String,
        val label: UiText,
        val value: String,
        val action: SettingsAction? = null,
    ) : SettingsItem

    /**
     * Generic property row.
     *
     * @property id Unique identifier for this settings item
     * @property property The property row data
     */
    data class PropertyRow(
        override val id: String,
        val property: PropertyRowData,
    ) : SettingsItem
}
