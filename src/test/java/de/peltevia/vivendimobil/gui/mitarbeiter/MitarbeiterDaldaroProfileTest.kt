package de.peltevia.vivendimobil.gui.mitarbeiter

import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.DaldaroSDK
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
import org.robolectric.annotation.Config
import unnamed.DaldaroAssistantTestBase

/**
 * The speech profile as the user profile's "speech profile" button opens it, on a device whose speech assistant is
 * daldaro and activated by the sync (the server's activation code for the device, the registration service's): the SDK's profile shows the user logged in to the app and its support chat; the recording
 * consent's toggle opens its contract, which the user reads and agrees to and which is stored; its close button closes
 * the screen.
 */
class MitarbeiterDaldaroProfileTest : DaldaroAssistantTestBase() {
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
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the contract sheet's buttons show below its text
    fun theSpeechProfileShowsTheUserAndCloses() {
        // the seed's device 1004, for which the server holds the speech assistant's activation code
        syncAndLogIn("sync-1004")
        startAssistant()
        // the next sync asks the server for the device's activation (GET voizedevice) and activates the device with it
        AccountTestBase.masterSync()
        assertTrue("asked for the activation", backend.requests("GET voizedevice") > 0)
        assertTrue("the sync activated the device", runBlocking { DaldaroSDK.getInstance().deviceManager.isRegistered.first() })

        val profil = AccountTestBase.openProfil()
        profil.daldaroProfileButton.button.performClick()
        val intent = MasterSyncTestBase.awaitStarted(profil, MitarbeiterDaldaroProfile::class.java)
        val screen = Robolectric.buildActivity(MitarbeiterDaldaroProfile::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        runUntil("the profile shows the user") { compose.onAllNodesWithText("Dora Demo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Chat now").assertExists()

        // the recording consent's toggle opens its contract; the user reads it to its end and agrees
        val list = compose.onNode(hasScrollToIndexAction())
        list.performScrollToNode(isToggleable())
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        val speaker = runBlocking { DaldaroSDKImpl.instance.userManager.speakerId.first().value }
        val recording = DaldaroCore.instance.consentManager.hasContract(speaker, "recording")
        runUntil("the contract is agreed to") {
            runCatching { compose.onNodeWithTag("contract-text", true).performTouchInput { swipeUp() } }
            runCatching { compose.onNodeWithTag("accept-button", true).performClick() }
            runBlocking { recording.first() }
        }
        list.performScrollToNode(hasContentDescription("Close"))

        compose.onNodeWithContentDescription("Close").performClick()
        runUntil("the profile closed") { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}

/** On a device not yet activated, the speech profile tells the user to have it activated instead of showing the user. */
class MitarbeiterDaldaroProfileNotActivatedTest : DaldaroAssistantTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSpeechProfileAsksForTheActivation() {
        syncAndLogIn()
        startAssistant()
        val profil = AccountTestBase.openProfil()
        profil.daldaroProfileButton.button.performClick()
        val intent = MasterSyncTestBase.awaitStarted(profil, MitarbeiterDaldaroProfile::class.java)
        Robolectric.buildActivity(MitarbeiterDaldaroProfile::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        runUntil("the profile shows the device's state") {
            compose.onAllNodesWithText("Talkly wurde noch nicht aktiviert").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("0.44.0").assertExists()
        assertTrue(compose.onAllNodesWithText("Dora Demo").fetchSemanticsNodes().isEmpty())
    }
}
