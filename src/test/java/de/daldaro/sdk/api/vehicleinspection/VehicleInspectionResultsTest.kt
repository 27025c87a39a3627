package de.daldaro.sdk.api.vehicleinspection

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManagerTest
import de.daldaro.core.shared.forms.getOrNull
import de.daldaro.core.shared.util.FlowState
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionUIResultItem
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import de.daldaro.sdk.installVehicleInspectionModels
import de.daldaro.sdk.playToneIntoTheMicrophone
import de.daldaro.sdk.showInHostActivity
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl
import de.peltevia.vivendimobil.gui.MasterSyncTestBase.runUntil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The vehicle-inspection UI and its results: a host dictates a mileage through the SDK's vehicle-inspection speech UI,
 * confirms the mileage card and receives the mileage on `results`. The models are made by the test: the Emformer hears
 * "kilometerstand 12345", the topic model matches the mileage form by its prompt and the QA model answers the mileage
 * with the context's first number. The device holds a defect catalog valid on the inspection date (its metadata a
 * device property, its file downloaded), so the inspection item gets its form config. The host holds the speech
 * button until the dictation is heard and lets go; the mileage card shows, nothing reaches the host before the user
 * taps the confirm button, then the speech UI closes and the host receives `[Mileage(12345)]`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class VehicleInspectionResultsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun aDictatedMileageIsConfirmedAndReachesTheHost() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        playToneIntoTheMicrophone()
        installVehicleInspectionModels(app, "kilometerstand 12345", "kilometerstand", listOf("topic"))
        val (sdk, _) = startSdkBehindRegistrationService(DaldaroSDKIndustry.VEHICLE_INSPECTION, user = User(id = "u-1", firstName = "Anna")).also { service = it.second }

        // The defect catalog for the HU of M1 vehicles, valid from 2020, as a download leaves it, and its metadata.
        val core = DaldaroCore.instance
        File(core.basePath.toString(), "inspection-catalogs/dl1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"id":"d1","similarityOptionsName":"x","subsetMapping":{"hu":{"M1":"m1"}},"defects":[],"defectsTMP":null}""",
        )
        val catalogs =
            """{"type":"vehicle-inspection","defectCatalogs":[{"id":"d1","downloadId":"dl1","startDate":"2020-01-01","catalogVersions":{"hu":"1"}}],"noticeCatalogs":[]}"""
        runBlocking {
            core.persistentConfig.setConfig(
                "de.daldaro.core.device.properties",
                Json.encodeToString(mapOf("INSPECTION_CATALOG_METADATA" to catalogs)),
            )
        }
        runUntil("the device properties are read") {
            core.devicePropertiesManager.properties.value["INSPECTION_CATALOG_METADATA"] == catalogs
        }
        val inspection = sdk.vehicleInspection as VehicleInspectionImpl
        inspection.setInspectionItem(
            VehicleInspectionItem(
                id = "insp-6003",
                inspectionDate = LocalDate(2026, 12, 15),
                vehicleCategory = VehicleInspectionItem.VehicleCategory.M1,
                vin = "WVWZZZ1JZXW000001",
            ),
        )
        // results replays nothing: the host collects before anything is submitted.
        val host = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val results = mutableListOf<List<VehicleInspectionUIResultItem>>()
        sdk.vehicleInspection.results.onEach { results += it }.launchIn(host)
        var open = false
        inspection.isOpen.onEach { open = it }.launchIn(host)
        var heard = false
        inspection.speechAndFormAI.speechText
            .onEach { heard = heard || (it as? FlowState.Normal)?.state?.partial?.isNotEmpty() == true }
            .launchIn(host)
        showInHostActivity(VehicleInspectionUI())
        fun shown(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

        // The Emformer's partial text comes while the host holds the button; the final text, which the form AI reads,
        // on letting go.
        inspection.onSpeechButtonPressIn()
        runUntil("the speech UI opens") { open }
        runUntil("the Emformer hears the dictation") { heard }
        inspection.onSpeechButtonPressOut()
        runUntil("the mileage card shows") { shown("mobility-mileage-form-card") }
        // The card shows once the topic matches; its confirm button takes a tap once QA has filled the mileage in.
        runUntil("the mileage is filled in") {
            inspection.speechAndFormAI.formAI.outputState.value.getOrNull()
                ?.let { it.isSubmittable && !it.isMatchingRunning && !it.isFillingRunning } == true
        }
        compose.waitForIdle()
        assertTrue("nothing reaches the host before the user confirms", results.isEmpty())
        compose.onNodeWithTag("speech-tab-bar-submit-button", useUnmergedTree = true).performClick()
        runUntil("the host receives the result") { results.isNotEmpty() }
        runUntil("the speech UI closes") { !open }

        val mileage = results.single().single() as VehicleInspectionUIResultItem.Mileage
        assertEquals(12345, mileage.mileage)
        host.cancel()
    }
}
