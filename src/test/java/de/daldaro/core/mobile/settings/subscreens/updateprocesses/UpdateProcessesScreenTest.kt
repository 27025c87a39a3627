package de.daldaro.core.mobile.settings.subscreens.updateprocesses

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.usecases.ProcessTaskUseCase
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.shared.analytics.MockAnalytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.refresh.RefreshControllerTest
import de.daldaro.core.shared.tracing.NoopTracer
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.sdk.showInComposeHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings' update-processes page lists the SDK's background refresh tasks: a task whose worker failed shows
 * with its error and only a Retry button (no Cancel), and Retry runs the worker again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateProcessesScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val refresh = RefreshControllerTest()

    @After
    fun stopExecutors() = refresh.stopExecutors()

    private val noUserAnalytics = object : UserAnalytics {
        override val userAnalyticsContractText = MutableStateFlow<String?>(null)
        override val namedUserAnalyticsContractText = MutableStateFlow<String?>(null)
        override val namedSpeakerContractText = MutableStateFlow<String?>(null)
        override suspend fun identify(speakerId: String, properties: Map<String, Any?>, name: String?, resetIfNotPermitted: Boolean) {}
        override suspend fun log(event: String, properties: Map<String, Any?>?, targets: Set<UserAnalytics.LogTarget>) {}
        override fun posthogReset() {}
        override fun posthogScreen(screenName: String) {}
    }

    @Test
    fun aFailedTaskShowsWithItsErrorAndIsRetriedFromThePage() {
        val worker = RefreshControllerTest.RecordingWorker(fails = true)
        val controller = refresh.controller(worker)
        runBlocking { controller.ensureScheduled("sync", "residents", "ward-3", priority = 1) }
        with(refresh) { controller.awaitTask { it.retryCount == 1 && !it.isRunning } }

        val model = UpdateProcessesViewModel(
            controller,
            ProcessTaskUseCase(controller),
            UserActionContext(noUserAnalytics, MockAnalytics(), NoopTracer()),
        )
        var backPressed = 0
        showInComposeHost {
            AppTheme {
                UpdateProcessesRoute(onBack = { backPressed++ }, model = model)
            }
        }

        compose.waitUntil(180_000) { compose.onAllNodesWithText("sync").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("server said no", substring = true).assertExists()
        compose.onNodeWithText("Cancel").assertDoesNotExist()
        compose.onNodeWithText("Retry").performClick()

        with(refresh) { controller.awaitTask { it.retryCount == 2 && !it.isRunning } }
        assertEquals(listOf("ward-3", "ward-3"), worker.received.toList())
        assertEquals(0, backPressed)
    }
}
