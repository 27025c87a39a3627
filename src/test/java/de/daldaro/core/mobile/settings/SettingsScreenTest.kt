package de.daldaro.core.mobile.settings

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.daldaro.core.mobile.settings.model.SettingsItem
import de.daldaro.core.mobile.settings.model.SettingsSection
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.uitext.Raw
import de.daldaro.sdk.showInComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's settings screen opens with its loaded sections: a row the user taps hands its action on
 * (here: open the recordings page), a disabled row hands nothing on, and the top bar's back button
 * closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun opensWithItsSectionsAndHandsOnTheTappedRow() {
        val actions = mutableListOf<SettingsAction>()
        var backPressed = 0
        val state = SettingsState.Content(
            SettingsData(
                sections = listOf(
                    SettingsSection(
                        id = "data",
                        title = Raw("Daten"),
                        items = listOf(
                            SettingsItem.ClickableRow(
                                id = "recordings",
                                title = Raw("Aufnahmen"),
                                action = SettingsAction.GoToRecordings,
                            ),
                            SettingsItem.ClickableRow(
                                id = "models",
                                title = Raw("Modelle"),
                                action = SettingsAction.GoToModels,
                                enabled = false,
                            ),
                        ),
                    ),
                ),
                shouldExit = false,
                url = null,
            ),
        )
        showInComposeHost {
            AppTheme {
                SettingsScreen(state = state, onBack = { backPressed++ }, onAction = { action -> actions += action })
            }
        }

        compose.onNodeWithText("Daten").assertExists()
        compose.onNodeWithText("Aufnahmen").performClick()
        compose.onNodeWithText("Modelle").performClick()
        compose.onNodeWithTag("back_button").performClick()
        compose.waitForIdle()

        assertEquals(listOf<SettingsAction>(SettingsAction.GoToRecordings), actions)
        assertEquals(1, backPressed)
    }
}
