package de.daldaro.sdk.components.inspection

import android.app.Application
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.vehicleinspection.VehicleInspectionUIManager
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem
import de.daldaro.sdk.components.gate.SharedGatesViewModel
import de.daldaro.sdk.components.seniorcare.minSpeechButtonSize
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl
import de.peltevia.vivendimobil.gui.MasterSyncTestBase.runUntil
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A vehicle-inspection host shows the speech button: it takes the host's size and visibility (a size out of range is
 * refused), it follows the inspection item the host sets, and on an unregistered device a press opens the gates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleInspectionSpeechButtonUiViewModelTest {

    @Test
    fun theButtonFollowsTheInspectionItemAndTheHostsSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManager.initialize(app, Configuration.Builder().build())
        val sdk = DaldaroSDK.init(DaldaroSDKInitContext(app), DaldaroSDKIndustry.VEHICLE_INSPECTION) as DaldaroSDKImpl
        val core = DaldaroCore.instance

        // The two models of the VehicleInspectionUI fragment, built as the fragment builds them.
        val gates = SharedGatesViewModel(
            deviceManager = sdk.deviceManager,
            osPermissionManager = core.osPermissionManager,
            modelManager = core.localModelManager,
            connectivityManager = core.connectivityManager,
            recordingConsentManager = core.recordingConsentManager,
            consentManager = core.consentManager,
            userManager = sdk.userManager,
            userAnalytics = core.userAnalytics,
            userActionContext = core.userActionContext,
        )
        val model = VehicleInspectionSpeechButtonUiViewModel(
            sdk.vehicleInspection as VehicleInspectionImpl,
            core.userActionContext,
            core.analytics,
            sdk.deviceManager,
            core.devicePropertiesManager,
            core.handsfreeManager,
            sdk.getSpeechButtonAmplitudeAnimationLevel,
            VehicleInspectionSpeechButtonUiViewModel.Params(gates.uiState),
        )
        var state: VehicleInspectionSpeechButtonUiViewState = VehicleInspectionSpeechButtonUiViewState.Initial
        model.viewModelScope.launch { model.uiState.collect { state = it } }
        fun content() = state as? VehicleInspectionSpeechButtonUiViewState.Content

        runUntil("the speech button shows") { content() != null }
        assertFalse(content()!!.isInspectionItemSet)
        assertEquals(VehicleInspectionSpeechButtonUiViewAction.LaunchGates, content()!!.speechButtonPressInAction)

        val manager: VehicleInspectionUIManager = model
        val tooLarge = runCatching { manager.setSpeechButtonSize(500.dp) }
        assertTrue(tooLarge.toString(), tooLarge.exceptionOrNull() is IllegalArgumentException)
        manager.setSpeechButtonSize(minSpeechButtonSize)
        manager.setIsVisible(false)
        sdk.vehicleInspection.setInspectionItem(
            VehicleInspectionItem(
                id = "insp-6001",
                inspectionDate = LocalDate(2026, 12, 15),
                vehicleCategory = VehicleInspectionItem.VehicleCategory.C1,
                vin = "WDB9634031L123456",
            ),
        )
        runUntil("the button takes the item and the host's settings") {
            content()?.let { it.isInspectionItemSet && !it.isVisible && it.speechButtonSize == minSpeechButtonSize } == true
        }

        // The device is not registered, so the gates stay closed and a press opens them.
        assertEquals(VehicleInspectionSpeechButtonUiViewAction.LaunchGates, content()!!.speechButtonPressInAction)
        model.dispatch(content()!!.speechButtonPressInAction)
        runUntil("a press opens the gates") { content()?.areGatesShown == true }
    }
}
