package de.peltevia.vivendimobil.gui.mitarbeiter

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.DaldaroAssistantTestBase

/**
 * The speech profile as the user profile's "speech profile" button opens it, on a device whose speech assistant
 * is daldaro and not yet activated: the SDK's profile tells the user to have the device activated, and its close
 * button closes the screen.
 */
class MitarbeiterDaldaroProfileTest : DaldaroAssistantTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSpeechProfileOpensFromTheUserProfileAndCloses() {
        syncAndLogIn()
        startAssistant()
        val profil = AccountTestBase.openProfil()
        profil.daldaroProfileButton.button.performClick()
        val intent = MitarbeiterLoginTest.awaitStarted(profil, MitarbeiterDaldaroProfile::class.java)
        val screen = Robolectric.buildActivity(MitarbeiterDaldaroProfile::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        runUntil("the profile shows the device's state") {
            compose.onAllNodesWithText("Talkly wurde noch nicht aktiviert").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("0.44.0").assertExists()

        compose.onNodeWithContentDescription("Close").performClick()
        runUntil("the profile closed") { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}
