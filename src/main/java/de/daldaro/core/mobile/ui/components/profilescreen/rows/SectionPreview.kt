package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.AppTheme

@Preview
@Composable
private fun renderSectionPreview() {
    // The section is a LazyListScope extension because renderProfileScreenSection needs a lazy
    // list scope. It only runs inside the LazyColumn below. The two rows differ only in turnOnText
    // (true, then false), so both variants show side by side.
    val section: LazyListScope.() -> Unit = {
        renderProfileScreenSection(
            ProfileScreenListItem.Section(
                text = "Spracherkennung verbessern".toUiText(),
                listItems =
                    listOf(
                        ProfileScreenListItem.ToggleableRow(
                            text = "Screenshot-Modus".toUiText(),
                            description =
                                "Im Screenshot-Modus werden alle Bewohnernamen ausgeblendet, um Bildschirmaufnahmen zu ermöglichen.".toUiText(),
                            turnOnText = true,
                            value = 0,
                            turnedOn = false,
                            button = null,
                        ),
                        ProfileScreenListItem.ToggleableRow(
                            text = "Screenshot-Modus".toUiText(),
                            description =
                                "Im Screenshot-Modus werden alle Bewohnernamen ausgeblendet, um Bildschirmaufnahmen zu ermöglichen.".toUiText(),
                            turnOnText = false,
                            value = 0,
                            turnedOn = false,
                            button = null,
                        ),
                    ),
            ),
            {},
        )
    }

    LazyColumn {
        // Calling the lambda here adds the section's items to this LazyColumn.
        section()
    }
}

/**
 * The theme wraps empty content, so no section data is rendered.
 */
@Composable private fun ProfileScreenSectionPreview() {
  AppTheme { }
}
