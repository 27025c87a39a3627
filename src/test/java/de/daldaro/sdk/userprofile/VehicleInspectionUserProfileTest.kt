package de.daldaro.sdk.userprofile

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.speech.handsfree.HandsfreeService
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl
import de.peltevia.vivendimobil.gui.MasterSyncTestBase.runUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A vehicle-inspection host opens the SDK's profile on an activated device: it shows the user, and the user switches
 * hands-free on and chooses the summary as feedback after each documentation, which the user's stored data and so the
 * inspection's hands-free keep when the user switches hands-free off again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleInspectionUserProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun theProfileShowsTheUserAndKeepsTheHandsfreeFeedback() {
        val (sdk, _) = startSdkBehindRegistrationService(DaldaroSDKIndustry.VEHICLE_INSPECTION, User(id = "u-2", firstName = "Jonas", lastName = "Keller"))
            .also { service = it.second }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The framework's part of binding: the hands-free service created, its binder handed to whoever binds it.
        val service = Robolectric.buildService(HandsfreeService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, HandsfreeService::class.java), service.onBind(Intent(app, HandsfreeService::class.java)))

        runBlocking { sdk.launchUserProfile() }
        val started: Intent = shadowOf(app).nextStartedActivity
        ActivityScenario.launch<UserProfileActivity>(started)

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Jonas Keller").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Chat now").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Hands-free mode active"))
        compose.onNodeWithText("Hands-free mode active").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Summary").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Summary"))
        compose.onNodeWithText("Summary").performClick()
        val inspection = sdk.vehicleInspection as VehicleInspectionImpl
        runUntil("the summary is chosen") { inspection.inspectionHandsfreeManager.settings.value.resultAudioFeedbackMode == ResultAudioFeedbackMode.SUMMARY }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Hands-free mode active"))
        compose.onNodeWithText("Hands-free mode active").performClick()
        fun stored() = runBlocking { inspection.userLocalDataManager.userLocalData.first().handsfreeSettings }
        runUntil("hands-free is switched off") { !stored().isHandsfreeModeActive }
        assertEquals(ResultAudioFeedbackMode.SUMMARY, stored().resultAudioFeedbackMode)
        runUntil("the feedback mode is kept") { inspection.inspectionHandsfreeManager.settings.value.resultAudioFeedbackMode == ResultAudioFeedbackMode.SUMMARY }
    }
}
