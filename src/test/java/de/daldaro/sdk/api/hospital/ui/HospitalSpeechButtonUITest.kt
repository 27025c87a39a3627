package de.daldaro.sdk.api.hospital.ui

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeService
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManagerTest
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import de.daldaro.sdk.installHospitalModels
import de.daldaro.sdk.playToneIntoTheMicrophone
import de.daldaro.sdk.showInComposeHost
import de.peltevia.vivendimobil.gui.MasterSyncTestBase.runUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A hospital host shows the SDK's speech button for its patient's conversation on an activated device: the consent
 * gate shows in place of the record button until the user confirms the patient's consent; then a press records the
 * conversation, whose audio the session keeps on the device for its transcription, the remote service's work (not
 * stood in); a second press pauses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class HospitalSpeechButtonUITest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun aPressRecordsThePatientsConversation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        playToneIntoTheMicrophone()
        installHospitalModels(app)
        val (sdk, _) = startSdkBehindRegistrationService(DaldaroSDKIndustry.HOSPITAL, User(id = "u-3", firstName = "Lena")).also { service = it.second }
        val manager = sdk.hospital.hospitalConversationManager
        manager.setActivePatient(
            HospitalConversationManager.Patient(
                id = HospitalConversationManager.Patient.Id("p-7"),
                displayId = "7",
                displayName = "Anna Muster",
                data = HospitalConversationManager.Patient.Data.empty,
            ),
        )
        runBlocking { manager.createConversation() }
        // The framework's part of binding: the ambient-mode service created, its binder handed to whoever binds it.
        val ambient = Robolectric.buildService(DaldaroAmbientModeService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DaldaroAmbientModeService::class.java), ambient.onBind(Intent(app, DaldaroAmbientModeService::class.java)))
        showTheButton()
        fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

        runUntil("the consent gate shows") { shown("Einwilligung") }
        assertFalse("no record button before the consent", shown("Aufnehmen"))
        compose.onNodeWithTag("hospital-consent-gate-checkbox", useUnmergedTree = true).performClick()
        compose.onNodeWithTag("hospital-consent-gate-confirm-button", useUnmergedTree = true).performClick()
        runUntil("the speech button shows") { shown("Aufnehmen") }
        compose.onNodeWithText("Aufnehmen").performClick()
        runUntil("the press records") { shown("Pause") }
        // The conversation's audio goes into its session's recording on the device; its transcription is the
        // remote service's work (the ambient-mode engine), which has no stand-in here.
        fun recorded() = app.filesDir.walk().filter { it.parentFile?.name == "session-recordings" }.sumOf { it.length() }
        runUntil("the conversation's audio is recorded") { recorded() > 0 }
        compose.onNodeWithText("Pause").performClick()
        runUntil("a second press pauses") { shown("Aufnehmen") }
    }
}

/** On a device not yet activated the activation gate shows in place of the record button, so no press records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HospitalSpeechButtonUINotActivatedTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun theActivationGateShowsInsteadOfTheRecordButton() {
        service = startSdkBehindRegistrationService(DaldaroSDKIndustry.HOSPITAL).second
        showTheButton()
        fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

        runUntil("the activation gate shows") { shown("Diktio wurde noch nicht aktiviert") }
        assertFalse("no record button to press", shown("Aufnehmen"))
    }
}

/** Without the microphone permission the permission gate shows in place of the record button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HospitalSpeechButtonUIWithoutMicrophoneTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun thePermissionGateShowsInsteadOfTheRecordButton() {
        installHospitalModels(ApplicationProvider.getApplicationContext())
        service = startSdkBehindRegistrationService(DaldaroSDKIndustry.HOSPITAL, User(id = "u-3", firstName = "Lena")).second
        showTheButton()
        fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

        runUntil("the permission gate shows") { shown("Mikrofonzugriff wurde noch nicht gewährt") }
        assertFalse("no record button to press", shown("Aufnehmen"))
    }
}

private fun showTheButton() {
    showInComposeHost { HospitalSpeechButtonUI() }
}
