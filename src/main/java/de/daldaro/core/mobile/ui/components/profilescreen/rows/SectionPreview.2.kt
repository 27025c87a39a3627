package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.ui.AppTheme

/**
 * The theme wraps empty content, so no section data is rendered.
 */
@Composable private fun ProfileScreenSectionPreview() {
  AppTheme { }
}
