package de.peltevia.vivendimobil.gui.mitarbeiter

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.DeviceRegistrationProxy
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUI
import de.daldaro.sdk.api.seniorcare.agreeToTheGates
import de.daldaro.sdk.device.startRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import de.daldaro.sdk.installSeniorCareFormModels
import de.daldaro.sdk.installSeniorCareSpeechModels
import de.daldaro.sdk.installTheOtherSeniorCareModels
import de.peltevia.vivendimobil.common.DeviceGlobal
import de.peltevia.vivendimobil.gui.MasterSyncTestBase
import de.peltevia.vivendimobil5.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DaldaroAssistantTestBase

/**
 * The assistant's start hands the SDK the onboarding config (the app's residents); a tutorial started from the speech
 * profile's list is active and the profile's screen stays with its onboarding view showing the lesson, its speech
 * example naming one of the residents with the seed's salutation ("Frau Claasen").
 * While the tutorial runs the profile, in front, shows the speech button (demo has Viva too on the shipped seed: the
 * lesson turns the assistant to Daldaro, whose button keeps the full height beside Viva's switch guidelines).
 * The user, new on an activated device, presses that speech button to speak the example: the gates open, the user
 * accepts the consents they show, holds the button (the speech UI opens), lets go and closes the speech UI, and the
 * onboarding goes on to its next lesson; the quit button beside the lesson's title ends it, and the speech button
 * leaves the profile with it.
 */
@Config(application = MitarbeiterDaldaroOnboardingTest.DeviceWithSpeechModels::class)
class MitarbeiterDaldaroOnboardingTest : DaldaroAssistantTestBase() {
    /** The device, with the models the SDK's configuration names downloaded before the app starts the SDK. */
    class DeviceWithSpeechModels : DeviceGlobal() {
        override fun onCreate() {
            installSeniorCareSpeechModels(this, "blutdruck 120 zu 70 puls 68", "blutdruck")
            installSeniorCareFormModels(this, listOf("blutdruck", "systole", "diastole", "120", "70", "zu", "puls", "68"))
            installTheOtherSeniorCareModels(this)
            super.onCreate()
        }
    }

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
        startAssistant()
        runBlocking { DaldaroSDK.getInstance().deviceManager.register("device-1001", "ACT-1001") }
        val profil = AccountTestBase.openProfil()
        profil.daldaroProfileButton.button.performClick()
        val intent = MasterSyncTestBase.awaitStarted(profil, MitarbeiterDaldaroProfile::class.java)
        onTopOfTheTask(MitarbeiterDaldaroProfile::class.java)
        val screen = Robolectric.buildActivity(MitarbeiterDaldaroProfile::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // the user starts the professional tutorial from the profile's list of tutorials
        val tutorial = hasText("Pflegefachkraft Schulung")
        runUntil("the profile lists the tutorials") { runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(tutorial) }.isSuccess }
        compose.onNode(tutorial).performClick()
        val onboarding = DaldaroSDK.getInstance().seniorCare.onboardingManager
        runUntil("the lesson starts") { runBlocking { onboarding.isOnboardingActive().first() } }
        runUntil("the view shows the lesson") { compose.onAllNodesWithText("Übersicht").fetchSemanticsNodes().isNotEmpty() }
        assertFalse("the profile showing the lesson stays", screen.isFinishing)

        compose.onNodeWithText("Weiter").performClick()
        runUntil("the next lesson") { compose.onAllNodesWithText("Blutdruck & Puls").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Weiter").performClick()
        val example = hasText("Blutdruck 120 zu 70, Puls 68.", substring = true)
        runUntil("the speech example") { compose.onAllNodes(example).fetchSemanticsNodes().isNotEmpty() }
        val text = compose.onAllNodes(example).fetchSemanticsNodes()[0].config.getOrNull(SemanticsProperties.Text)!!.joinToString()
        // it names one of the device's residents with the salutation the seed gives them
        assertTrue(text, Regex("\"(Frau (Albers|Claasen)|Herr Brandt) Blutdruck 120 zu 70, Puls 68.\"").matches(text))

        // the profile in front shows the speech button beside the lesson, and the user speaks the example with it
        val tag = screen.getString(R.string.daldaro_fragment_tag)
        runUntil("the profile shows the speech button") {
            (screen.supportFragmentManager.findFragmentByTag(tag) as SeniorCareSpeechButtonUI?)?.view?.isShown == true
        }
        val speechButton = screen.supportFragmentManager.findFragmentByTag(tag) as SeniorCareSpeechButtonUI
        MasterSyncTestBase.sized(speechButton.requireView())
        val button = speechButton.seniorCareButtonUIManager
        compose.agreeToTheGates(button)
        button.onCustomSpeechButtonPressIn()
        runUntil("the speech UI opens") { compose.onAllNodes(hasTestTag("speech-tab-bar-close-button"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        button.onCustomSpeechButtonPressOut()
        compose.onNode(hasTestTag("speech-tab-bar-close-button"), useUnmergedTree = true).performClick()
        runUntil("the next lesson") { compose.onAllNodes(hasText("Vitalwertabhängiges Insulin", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        // the quit button beside the lesson's title ends the onboarding
        compose.onNode(hasContentDescription("Beenden") and hasClickAction()).assertIsDisplayed().performClick()
        runUntil("the onboarding ended") { !runBlocking { onboarding.isOnboardingActive().first() } }
        runUntil("the lesson is gone") { compose.onAllNodes(hasText("Vitalwertabhängiges Insulin", substring = true)).fetchSemanticsNodes().isEmpty() }
        runUntil("the speech button left the profile") { screen.supportFragmentManager.findFragmentByTag(tag) == null }
    }
}
