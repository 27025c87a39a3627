/*
 * Groups settings items under an id; title and section action are optional and default to null.
 */
package de.daldaro.core.mobile.settings.model

import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.ui.uitext.UiText

data class SettingsSection(
    val id: String,
    val title: UiText? = null,
    val items: List<SettingsItem>,
    val action: SettingsAction? = null,
)
