package de.daldaro.core.mobile.speech.reportAIError

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.sdk.showInComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Reporting an AI error from a result: the button opens the reason modal, the chosen reason reaches the caller, and
 * once the modal has closed itself the button shows the thank-you confirmation instead of the button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "de")
class ReportAIErrorButtonTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aChosenReasonIsReportedAndThenConfirmed() {
        val reported = mutableListOf<String?>()
        showInComposeHost {
            AppTheme {
                ReportAIErrorButton(
                    reportAIErrorComments = listOf("Falscher Wert erkannt", "Text unvollständig"),
                    reportAIError = { reason -> reported += reason },
                )
            }
        }

        compose.onNodeWithText("Fehler melden").performClick()
        compose.onNodeWithText("Grund auswählen").assertExists()
        compose.onNodeWithText("Text unvollständig").performClick()
        assertEquals(listOf<String?>("Text unvollständig"), reported)
        compose.onNodeWithText("Mit deiner Hilfe lernt die KI dazu.").assertExists()

        // The modal closes through its own timer; only then does the button show its confirmation.
        compose.waitUntil(20_000) {
            compose.onAllNodesWithText("Grund auswählen").fetchSemanticsNodes().isEmpty()
        }
        compose.onNodeWithText("Mit deiner Hilfe lernt die KI dazu.").assertDoesNotExist()
        compose.onNodeWithText("Vielen Dank für deine Meldung!").assertExists()
        compose.onNodeWithText("Fehler melden").assertDoesNotExist()
    }
}
