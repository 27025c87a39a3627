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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A vehicle-inspection host opens the SDK's profile on an activated device: it shows the user, and the user switches
 * hands-free on and chooses the detailed feedback after each documentation, which the inspection's hands-free keeps.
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
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Detailed feedback").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Detailed feedback"))
        compose.onNodeWithText("Detailed feedback").performClick()
        val handsfree = (sdk.vehicleInspection as VehicleInspectionImpl).inspectionHandsfreeManager
        runUntil("the feedback mode is kept") { handsfree.settings.value.resultAudioFeedbackMode == ResultAudioFeedbackMode.DETAILED }
    }
}
