package de.daldaro.sdk.api.vehicleinspection

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem
import de.daldaro.sdk.showInHostActivity
import de.peltevia.vivendimobil.gui.MasterSyncTestBase.runUntil
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A vehicle-inspection host puts the SDK's VehicleInspectionUI fragment into its activity: the speech button shows,
 * the host hides and shows it through the fragment's manager (a button size out of range is refused), and on a
 * device not yet activated a press on the button opens the activation gate instead of a speech session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleInspectionUITest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theFragmentShowsTheSpeechButtonAndAPressOnAnInactiveDeviceOpensTheGate() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManager.initialize(app, Configuration.Builder().build())
        val sdk = DaldaroSDK.init(DaldaroSDKInitContext(app), DaldaroSDKIndustry.VEHICLE_INSPECTION)
        val ui = showInHostActivity(VehicleInspectionUI())
        fun shown(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

        runUntil("the speech button shows") { shown("speech-button") }
        val manager = ui.vehicleInspectionUIManager
        val tooLarge = runCatching { manager.setSpeechButtonSize(500.dp) }
        assertTrue(tooLarge.toString(), tooLarge.exceptionOrNull() is IllegalArgumentException)
        manager.setIsVisible(false)
        runUntil("the host hides the button") { !shown("speech-button") }
        manager.setIsVisible(true)
        sdk.vehicleInspection.setInspectionItem(
            VehicleInspectionItem(
                id = "insp-6002",
                inspectionDate = LocalDate(2026, 12, 15),
                vehicleCategory = VehicleInspectionItem.VehicleCategory.M1,
                vin = "WVWZZZ1JZXW000001",
            ),
        )
        runUntil("the host shows the button again") { shown("speech-button") }

        // The button records only while held: it is pressed, held past its minimum hold time, and let go.
        val button = compose.onNodeWithTag("speech-button", useUnmergedTree = true)
        button.performTouchInput { down(center) }
        compose.mainClock.advanceTimeBy(2_000)
        button.performTouchInput { up() }
        runUntil("a press opens the activation gate") {
            compose.onAllNodesWithText("Diktio wurde noch nicht aktiviert", useUnmergedTree = true)
                .fetchSemanticsNodes().isNotEmpty()
        }
    }
}
