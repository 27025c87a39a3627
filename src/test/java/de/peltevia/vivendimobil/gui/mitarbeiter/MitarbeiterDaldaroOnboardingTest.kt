package de.peltevia.vivendimobil.gui.mitarbeiter

import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.DeviceRegistrationProxy
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.seniorcare.agreeToTheGates
import de.daldaro.sdk.api.seniorcare.onboarding.LessonType
import de.daldaro.sdk.device.startRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import de.peltevia.vivendimobil.gui.MasterSyncTestBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.DaldaroAssistantTestBase

/**
 * The assistant's start hands the SDK the onboarding config (the app's residents); a lesson started on the speech
 * profile's screen is active and its onboarding view shows the lesson, its speech example naming one of the residents
 * with the seed's salutation ("Frau Claasen").
 * The user, new on an activated device, presses the speech button on a client's dashboard to speak the example: the
 * gates open, the user accepts the consents they show, holds the button (the speech UI opens), lets go and closes the
 * speech UI, and the onboarding goes on to its next lesson.
 */
class MitarbeiterDaldaroOnboardingTest : DaldaroAssistantTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var registration: DeviceRegistrationProxy? = null

    /** The registration service, reached through the device's HTTPS proxy (the network's proxy setting). */
    @Before
    fun startRegistration() {
        registration = startRegistrationService()
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", registration!!.port.toString())
    }

    @After
    fun stopRegistration() {
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
        stopRegistrationService(registration)
    }

    @Test
    fun aStartedLessonShowsOnTheProfileScreen() {
        syncAndLogIn()
        val assistant = startAssistant()
        runBlocking { DaldaroSDK.getInstance().deviceManager.register("device-1001", "ACT-1001") }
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
        // it names one of the device's residents with the salutation the seed gives them
        assertTrue(text, Regex("\"(Frau (Albers|Claasen)|Herr Brandt) Blutdruck 120 zu 70, Puls 68.\"").matches(text))

        openClientDashboardOnTop(openClientList(), "Albers")
        val button = assistant.speechButtonUi!!.seniorCareButtonUIManager
        compose.agreeToTheGates(button)
        button.onCustomSpeechButtonPressIn()
        runUntil("the speech UI opens") { compose.onAllNodes(hasTestTag("speech-tab-bar-close-button"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        button.onCustomSpeechButtonPressOut()
        compose.onNode(hasTestTag("speech-tab-bar-close-button"), useUnmergedTree = true).performClick()
        runUntil("the next lesson") { compose.onAllNodes(hasText("Vitalwertabhängiges Insulin", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
