/*
 * Renders UserInitials with fixed sample names, once from a plain public composable and once
 * inside AppTheme as an IDE preview.
 */
package de.daldaro.core.mobile.ui.components.userinitials

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme

@Composable
public fun previewUserInitials() {
  UserInitials("Jane", "Roe")
}

@Composable
@Preview
private fun UserInitialsPreview() {
    AppTheme {
        UserInitials(firstName = "Jane", lastName = "Doe")
    }
}
