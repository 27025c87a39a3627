/*
 * Builds a simple alert by passing the title, actions and modifier to BaseModal and supplying one
 * plain Text as its body.
 */
package de.daldaro.core.mobile.ui.modal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.AppTheme

@Composable
fun BaseAlert(title: String, text: String, actions: List<ModalAction>, modifier: Modifier = Modifier) =
    BaseModal(
        modifier = modifier,
        title = title,
        actions = actions,
    ) {
        Text(text = text)
    }

@Composable
private fun BaseAlertPreview() {
    AppTheme {
        // An empty actions list, wrapped in AppTheme.
        BaseAlert(title = "Title", text = "Text", actions = emptyList())
    }
}
