package de.daldaro.sdk.userprofile

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.profile_headset_grant_permissions
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the profile the user taps the headset row's button to grant permissions and then refuses the system prompt: once
 * the profile is back in front, the button no longer shows that it is busy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserProfileHeadsetPermissionTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun refusingThePermissionPromptEndsTheButtonsLoadingState() {
        val (sdk, _) = startSdkBehindRegistrationService(user = User(id = "u-3", firstName = "Lena", lastName = "Vogt")).also { service = it.second }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val grant = runBlocking { getString(Res.string.profile_headset_grant_permissions) }
        // the button's spinner, which it shows while it is busy
        val busyGrantButton = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate) and hasParent(hasText(grant))

        runBlocking { sdk.launchUserProfile() }
        val started: Intent = shadowOf(app).nextStartedActivity
        val scenario = ActivityScenario.launch<UserProfileActivity>(started)

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Lena Vogt").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(grant))
        compose.onNodeWithText(grant).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(busyGrantButton).fetchSemanticsNodes().isNotEmpty() }
        scenario.onActivity { assertNotNull("the system prompt was asked for", shadowOf(it).lastRequestedPermission) }

        // The system prompt covers the profile; the user refuses it and the profile comes back to the front.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)

        compose.waitUntil(10_000) { compose.onAllNodes(busyGrantButton).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(grant).assertExists()
    }
}
