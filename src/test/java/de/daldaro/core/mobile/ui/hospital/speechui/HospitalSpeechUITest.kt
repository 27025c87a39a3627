package de.daldaro.core.mobile.ui.hospital.speechui

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FluidIntake
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.Positioning
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.shared.forms.hospital.datamodel.VitalEntry
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.VitalWarning
import de.daldaro.core.shared.forms.hospital.logic.NameSpeechResult
import de.daldaro.core.shared.forms.hospital.logic.RoomSpeechResult
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.showInComposeHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections
import kotlin.time.Duration.Companion.minutes

/**
 * A hospital host opens a conversation for its patient through the SDK; the hospital speech UI
 * shows the conversation's care report as a form card, and the user's confirm reaches the host as
 * a Submit action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HospitalSpeechUITest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun careReportOfTheConversationIsShownAndConfirmed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManager.initialize(app, Configuration.Builder().build())
        val manager = DaldaroSDK.init(DaldaroSDKInitContext(app), DaldaroSDKIndustry.HOSPITAL).hospital.hospitalConversationManager
        val host = HospitalConversationManager.Patient(
            id = HospitalConversationManager.Patient.Id("p-7"),
            displayId = "7",
            displayName = "Anna Muster",
            data = HospitalConversationManager.Patient.Data.empty,
        )
        manager.setActivePatient(host)
        val conversation = runBlocking {
            manager.createConversation()
            withTimeout(3.minutes) { manager.conversations.first { it.isNotEmpty() } }.single()
        }
        val patientId = conversation.patientId!!.id

        val now = LocalDateTime(2026, 12, 15, 9, 30)
        val careReport = HospitalForm.CareReportForm(
            text = HospitalForm.CareReportForm.TextSlot.Result(value = "Patientin hat gut geschlafen", isFilling = false),
            isImportantForShiftTransition = false,
            isImportantForEmergency = false,
            categories = HospitalForm.CareReportForm.CategorySlot(value = DictionarySlotValue.Single("category-1"), isFilling = false),
            documentedAt = now,
        )
        val output = HospitalFormAI.OutputState(
            formConfig = FakeHospitalFormConfig.full,
            patients = listOf(Patient(patientId, "101", null, null, "Anna", "Muster", Patient.Gender.FEMALE, null, null, null)),
            selectedPatientId = patientId,
            isPatientSelectable = true,
            isPatientManuallySelected = false,
            nameSpeechResult = NameSpeechResult.empty,
            roomSpeechResult = RoomSpeechResult.empty,
            topSpeechMatchedPatients = emptyList(),
            text = "Patientin hat gut geschlafen",
            canBeSimpleIntentSpeech = false,
            isMatchingRunning = false,
            isDirty = false,
            dirtyStates = emptySet(),
            forms = emptyList(),
            formStates = listOf(
                HospitalFormAI.HospitalFormState(
                    value = careReport,
                    validation = careReport.validate(FakeHospitalFormConfig.full, patientId, now),
                    isFilling = false,
                    index = 0,
                    focusPoint = FocusPoint.empty,
                    isPreselected = false,
                ),
            ),
            suggestionStates = emptyList(),
            now = now,
            shouldCancelBecauseOfNoRemainingForms = false,
            externalValidationError = null,
            isSubmittable = true,
            predefinedFormsAvailable = false,
            allMeasures = emptyList(),
            matchableMeasureGroups = emptyList(),
            scoredSpeechMeasures = null,
        )
        val callbacks = object : HospitalSpeechUiCallbacks {
            override suspend fun <V : VitalValue> getVitalForPatient(patientId: String, vitalType: TypesafeVitalAccessor<V>): List<VitalEntry> = emptyList()
            override suspend fun getBodyHeightForPatient(patientId: String): Double? = null
            override suspend fun getPositioningsForPatient(patientId: String): List<Positioning> = emptyList()
            override suspend fun getFluidIntakeForPatient(patientId: String): FluidIntake? = null
            override suspend fun getMatchableFixationForPatient(patientId: String): List<FixationTypeConfig> = emptyList()
            override suspend fun getVitalWarningOfTypeForPatient(patientId: String, type: Vital): VitalWarning? = null
        }
        val state = HospitalSpeechUiScreenState.initial.copy(
            showScrim = true,
            showResultOptionButtons = true,
            contentState = HospitalSpeechUiScreenState.ContentState.SpeechResults(
                output,
                callbacks,
                false,
                FakeHospitalSpeechUiContext(),
                HospitalSpeechUiScreenState.ContentState.SpeechResults.ValidationResult.Valid,
                false,
                null,
            ),
        )
        val received = Collections.synchronizedList(mutableListOf<HospitalSpeechUiViewAction>())

        showInComposeHost {
            AppTheme {
                DummySpeechTextEditorCompositionLocalProvider {
                    HospitalSpeechUI(true, state, 20.dp, 72.dp, HospitalNamingConfig.default, { action -> received += action })
                }
            }
        }

        compose.waitUntil(10_000) { runCatching { compose.onAllNodesWithText("Patientin hat gut geschlafen", useUnmergedTree = true).onFirst().assertExists() }.isSuccess }
        compose.onAllNodesWithText("Pflegebericht", substring = true, useUnmergedTree = true).onFirst().assertExists()
        compose.onNodeWithTag("speech-tab-bar-submit-button").performClick()
        compose.waitForIdle()

        assertEquals(listOf<HospitalSpeechUiViewAction>(HospitalSpeechUiViewAction.Submit), received.toList())
    }
}
