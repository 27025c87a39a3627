/*
 * Previews UserNamePill inside AppTheme with a sample name, which the pill displays uppercased.
 */
package de.daldaro.core.mobile.ui.components.pills

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme

@Composable
@Preview
private fun UserNamePillPreview() = AppTheme {
    UserNamePill(userName = "Jane Doe")
}
