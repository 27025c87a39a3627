package de.daldaro.sdk.userprofile

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On an activated device the profile shows the user and the profile's entries (the user has answered no consent yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserProfileActivatedDeviceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun theProfileOfAnActivatedDeviceShowsItsEntries() {
        val (sdk, _) = startSdkBehindRegistrationService(user = User(id = "u-1", firstName = "Anna", lastName = "Berger")).also { service = it.second }
        val app = ApplicationProvider.getApplicationContext<Application>()

        runBlocking { sdk.launchUserProfile() }
        val started: Intent = shadowOf(app).nextStartedActivity
        ActivityScenario.launch<UserProfileActivity>(started)

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Anna Berger").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Chat now").assertExists()
        compose.onNodeWithText("Call or chat with us").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Record resident names."))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("My consents"))
    }
}
