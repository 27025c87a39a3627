package de.peltevia.vivendimobil.gui.mitarbeiter

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.seniorcare.onboarding.LessonType
import de.peltevia.vivendimobil.gui.MasterSyncTestBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.DaldaroAssistantTestBase

/**
 * The assistant's start hands the SDK the onboarding config (the app's residents); a lesson started on the speech
 * profile's screen is active and its onboarding view shows the lesson, its speech example naming one of the residents.
 */
class MitarbeiterDaldaroOnboardingTest : DaldaroAssistantTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aStartedLessonShowsOnTheProfileScreen() {
        syncAndLogIn()
        startAssistant()
        val profil = AccountTestBase.openProfil()
        profil.daldaroProfileButton.button.performClick()
        val intent = MasterSyncTestBase.awaitStarted(profil, MitarbeiterDaldaroProfile::class.java)
        Robolectric.buildActivity(MitarbeiterDaldaroProfile::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val onboarding = DaldaroSDK.getInstance().seniorCare.onboardingManager
        runBlocking { onboarding.startOnboarding(LessonType.PROFESSIONAL) }
        assertTrue(runBlocking { onboarding.isOnboardingActive().first() })
        runUntil("the view shows the lesson") { compose.onAllNodesWithText("Übersicht").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Weiter").performClick()
        runUntil("the next lesson") { compose.onAllNodesWithText("Blutdruck & Puls").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Weiter").performClick()
        val example = hasText("Blutdruck 120 zu 70, Puls 68.", substring = true)
        runUntil("the speech example") { compose.onAllNodes(example).fetchSemanticsNodes().isNotEmpty() }
        val text = compose.onAllNodes(example).fetchSemanticsNodes()[0].config.getOrNull(SemanticsProperties.Text)!!.joinToString()
        assertTrue(text, Regex("\"(Herr|Frau) [A-ZÄÖÜ]\\w+ Blutdruck 120 zu 70, Puls 68.\"").matches(text))
    }
}
