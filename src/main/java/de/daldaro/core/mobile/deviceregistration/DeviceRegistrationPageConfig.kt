/*
 * Holds one registration page's title, test tag and composable slots.
 */
package de.daldaro.core.mobile.deviceregistration

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.uitext.UiText

data class DeviceRegistrationPageConfig(
    val title: UiText,
    val testTag: String,
    val bottomBar: @Composable (ColumnScope.() -> Unit) = {},
    val floatingActionButton: @Composable () -> Unit = {},
    val content: @Composable () -> Unit,
)
