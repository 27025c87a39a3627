/*
 * Display data for one integration, with support text and a nullable version.
 */
package de.daldaro.core.mobile.settings.model

import de.daldaro.core.mobile.ui.uitext.UiText

data class IntegrationUiData(
    val integrationDisplayName: String,
    val integrationSupportInfo: UiText,
    val integrationVersion: String?,
)
