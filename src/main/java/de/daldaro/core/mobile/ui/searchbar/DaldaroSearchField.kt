package de.daldaro.core.mobile.ui.searchbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.textfield.DaldaroTextField
import de.daldaro.core.mobile.ui.uitext.Raw
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * Declared once at file level, so every call that passes no placeholder shares this one Raw
 * instance.
 */
private val DefaultPlaceholder: Raw = "".toUiText()

/**
 * A search bar component that allows users to input and search for content.
 * This composable displays an outlined search text field.
 *
 * @param query The current text value of the search bar
 * @param onQueryChange Callback that is triggered when the search query changes
 * @param modifier Defines a modifier to be applied to the search bar.
 *  This allows customization of the search bar's layout and behavior.
 * @param placeholder Optional text to display as a hint when the search field is empty.
 */
@Composable
fun DaldaroSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: UiText = DefaultPlaceholder
) {
    // Height is fixed at Size.s48 with Space.s12 vertical padding on each side, so singleLine =
    // true is what keeps the text inside that height.
    DaldaroTextField(
        modifier = modifier
            .fillMaxWidth()
            .height(Size.s48),
        value = query,
        onValueChange = onQueryChange,
        placeholder = { Text(placeholder.resolve()) },
        colors = searchFieldColors(),
        leadingIcon = {
            Icon(Icons.Filled.Search, contentDescription = null)
        },
        paddingValues = PaddingValues(
            horizontal = Space.s16,
            vertical = Space.s12,
        ),
        borderWidth = 1.dp,
        cornerRadius = 2.dp,
        textStyle = MaterialTheme.typography.bodyMedium,
        singleLine = true,
    )
}

/**
 * Shows the ui composition of the search field.
 */
@PreviewLightDark
@Composable
private fun DaldaroSearchFieldPreview() {
    // Wrapping in AppTheme makes the MaterialTheme typography the field reads come from the app
    // theme.
    AppTheme {
        // No placeholder is passed, so this shows the default placeholder with an empty query.
        DaldaroSearchField(query = "", onQueryChange = {})
    }
}

/**
 * Shows the ui composition of the search field with a query text.
 */
@PreviewLightDark
@Composable
private fun DaldaroSearchFieldFilledPreview() {
    AppTheme {
        DaldaroSearchField(query = "Query text", onQueryChange = {})
    }
}

/**
 * Shows that the query text is locally updated.
 */
@PreviewLightDark
@Composable
private fun DaldaroSearchFieldMutableStatePreview() {
    AppTheme {
        // remember keeps the typed text across recompositions; without it each keystroke would
        // reset to the initial value.
        var query by remember { mutableStateOf("") }
        // The field shows only what query holds, so typed text appears only because this callback
        // writes it back.
        DaldaroSearchField(query = query, onQueryChange = { query = it })
    }
}

@Composable
private fun searchFieldColors(): TextFieldColors {
    // Every error-state color maps to daldaroColors.error, while the container stays surface in all
    // four states. Leading-icon colors are not passed, so the search icon keeps the
    // OutlinedTextFieldDefaults colors.
    return OutlinedTextFieldDefaults.colors(
        focusedBorderColor = MaterialTheme.daldaroColors.primaryAccent,
        unfocusedBorderColor = MaterialTheme.daldaroColors.outline,
        disabledBorderColor = MaterialTheme.daldaroColors.outline,
        errorBorderColor = MaterialTheme.daldaroColors.error,
        unfocusedContainerColor = MaterialTheme.daldaroColors.surface,
        errorContainerColor = MaterialTheme.daldaroColors.surface,
        focusedContainerColor = MaterialTheme.daldaroColors.surface,
        disabledContainerColor = MaterialTheme.daldaroColors.surface,
        focusedTextColor = MaterialTheme.daldaroColors.onSurface,
        unfocusedTextColor = MaterialTheme.daldaroColors.onSurface,
        disabledTextColor = MaterialTheme.daldaroColors.onSurface,
        errorTextColor = MaterialTheme.daldaroColors.error,
        cursorColor = MaterialTheme.daldaroColors.primaryAccent,
        errorCursorColor = MaterialTheme.daldaroColors.error,
        focusedPlaceholderColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        unfocusedPlaceholderColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        disabledPlaceholderColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        errorPlaceholderColor = MaterialTheme.daldaroColors.error,
        focusedTrailingIconColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
        unfocusedTrailingIconColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
        disabledTrailingIconColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
        errorTrailingIconColor = MaterialTheme.daldaroColors.error,
    )
}
