/*
 * Preview of the app config status screen with three sample states: one with a message, one with a
 * null message, and one flagged as an error.
 */
package de.daldaro.core.mobile.settings.subscreens.appconfigstatus

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.shared.appconfig.AppState

@Preview
@Composable
internal fun AppConfigStatusScreenPreview() {
    // The empty lambda makes the second argument do nothing in the preview.
    AppConfigStatusScreen(
        listOf(
            AppState("State 1", "Value 1", "This is a message for state 1", false),
            AppState("State 2", "Value 2", null, false),
            AppState("State 3", "Error Value", "This is an error message", true),
        ),
        {},
    )
}
