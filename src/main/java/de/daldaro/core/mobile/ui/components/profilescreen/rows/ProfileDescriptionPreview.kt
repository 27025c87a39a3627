/*
 * Renders ProfileDescription in two Compose previews from ProfileDescriptionRow values that share
 * the display name, first name, last name and role. They differ only in integrationCredentials:
 * the first is a long string with no spaces or break points, and the second is a short code.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.toUiText

@Preview
@Composable
private fun renderLongNameProfileDescription() {
    // Nothing is fixed as the type argument, and since Nothing has no values, the preview can
    // never hand the row a value of that type.
    ProfileDescription<Nothing>(
        ProfileScreenListItem.ProfileDescriptionRow(
            integrationCredentials = "thisisareallylongintegrationname".toUiText(),
            userDisplayName = "Max 'Mustermann' Mustermann".toUiText(),
            firstName = "Max".toUiText(),
            lastName = "Mustermann".toUiText(),
            userRole = "Pflegefachkraft".toUiText(),
        ),
    )
}

/**
 * This is the same row with a short integration name, for comparison with the long-name preview.
 * Both previews leave the picture unset.
 */
@Preview
@Composable
private fun renderDemoProfileDescription() {
    ProfileDescription<Nothing>(
        ProfileScreenListItem.ProfileDescriptionRow(
            integrationCredentials = "DEMO01".toUiText(),
            userDisplayName = "Max 'Mustermann' Mustermann".toUiText(),
            firstName = "Max".toUiText(),
            lastName = "Mustermann".toUiText(),
            userRole = "Pflegefachkraft".toUiText(),
        ),
    )
}
