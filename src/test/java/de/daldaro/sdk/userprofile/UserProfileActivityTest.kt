package de.daldaro.sdk.userprofile

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The host opens the SDK's profile through the SDK's API; from there the admin settings open with their entries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserProfileActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launchUserProfileOpensTheProfileScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManager.initialize(app, Configuration.Builder().build())
        val sdk = DaldaroSDK.init(DaldaroSDKInitContext(app), DaldaroSDKIndustry.SENIOR_CARE)

        runBlocking { sdk.launchUserProfile() }
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, started.component?.className)

        ActivityScenario.launch<UserProfileActivity>(started)
        // an unactivated device: the profile tells the user to have it activated
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Talkly wurde noch nicht aktiviert").fetchSemanticsNodes().isNotEmpty() }
        repeat(5) {
            compose.onNodeWithText("0.44.0").performClick()
            compose.waitForIdle()
        }

        // five presses on the version open the admin settings over the profile
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Admin settings").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("System check now").assertExists()
        compose.onNodeWithText("Status of app config").assertExists()
        compose.onNodeWithText("Manage models").assertExists()
    }
}
