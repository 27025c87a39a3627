/*
 * Previews renderProfileScreenSection with a titled Section holding two identical ToggleableRows.
 * Both rows are unchecked, not loading, use onCheckAction 0 and have no extra action. The section
 * is stored as a LazyListScope lambda and only invoked inside the LazyColumn's content, which
 * supplies that receiver. The file also declares a private composable that opens an empty AppTheme
 * block.
 */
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
    // list scope. It only runs inside the LazyColumn below. The two rows are alike, as the row
    // has no separate on-text setting.
    val section: LazyListScope.() -> Unit = {
        renderProfileScreenSection(
            ProfileScreenListItem.Section(
                title = "Spracherkennung verbessern".toUiText(),
                items =
                    listOf(
                        ProfileScreenListItem.ToggleableRow(
                            title = "Screenshot-Modus".toUiText(),
                            description =
                                "Im Screenshot-Modus werden alle Bewohnernamen ausgeblendet, um Bildschirmaufnahmen zu ermöglichen.".toUiText(),
                            checkIsLoading = false,
                            onCheckAction = 0,
                            isChecked = false,
                            extraAction = null,
                        ),
                        ProfileScreenListItem.ToggleableRow(
                            title = "Screenshot-Modus".toUiText(),
                            description =
                                "Im Screenshot-Modus werden alle Bewohnernamen ausgeblendet, um Bildschirmaufnahmen zu ermöglichen.".toUiText(),
                            checkIsLoading = false,
                            onCheckAction = 0,
                            isChecked = false,
                            extraAction = null,
                        ),
                    ),
            ),
            {},
        )
    }

    // LazyColumn's content lambda has LazyListScope as its receiver, which is what allows
    // section() to be called here.
    LazyColumn {
        // Invoking the lambda adds the section's items to this column. The empty lambda given to
        // renderProfileScreenSection as its second argument does nothing when called.
        section()
    }
}

@Composable private fun ProfileScreenSectionPreview() {
  AppTheme { }
}
