package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.FakeSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodPressureFormCard
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionFeatureManager
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.seniorcare.SeniorCareImpl
import de.daldaro.sdk.seniorcare.convert.DefaultSeniorCareConverter
import de.daldaro.sdk.seniorcare.convert.config.DefaultFormConfigConverter
import de.daldaro.sdk.showInComposeHost
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

/**
 * The speech UI's blood pressure card asks the app, through the callbacks the SDK hands its speech UI, for the
 * resident's earlier values: the card of a client with a recorded blood pressure draws them as a chart, the card of a
 * client without one does not. A care report whose category is no longer among the configured ones shows beside them
 * without failing, and the retry button of an excretion form whose filling failed runs the form AI again.
 */
class DaldaroVitalCardTest : DaldaroAssistantTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theCardShowsTheEarlierValuesTheAppGives() {
        syncAndLogIn()
        val assistant = startAssistant()
        val sdk = DaldaroSDKImpl.instance
        val callbacks = (sdk.seniorCare as SeniorCareImpl).seniorCareSpeechUiCallbacks
        // The form config as the speech UI holds it: the app's config converted by the SDK's converter.
        val converter = DefaultSeniorCareConverter(
            DefaultFormConfigConverter(sdk.sdkDevicePropertiesManager, DaldaroCore.instance.koin.get<GrammarCorrectionFeatureManager>()))
        val formConfig = runBlocking { converter.convertFormConfigToCore(assistant.formConfigFactory.createSeniorCareFormConfig(null)) }
        val now = LocalDateTime(2026, 12, 15, 9, 30)
        val form = SeniorCareForm.BloodPressureForm(125.0, 85.0, null, "", now, false)
        val withValues = AppServices.klientRepo.getLocalId(101).toString()
        val withoutValues = AppServices.klientRepo.getLocalId(102).toString()
        val report = SeniorCareForm.CareReportForm(
            SeniorCareForm.CareReportForm.TextSlot.Result("Hat gut gefrühstückt.", false), false, false, false,
            SeniorCareForm.CareReportForm.CategorySlot(DictionarySlotValue.Single("no-longer-configured"), false), now,
        )
        val reruns = AtomicInteger()
        val countingContext = object : SeniorCareSpeechUiContext by FakeSeniorCareSpeechUiContext() {
            override fun manuallyRerunFormAI() {
                reruns.incrementAndGet()
            }
        }
        val failedFilling = SeniorCareForm.MedifoxDanExcretionForm(SeniorCareForm.MedifoxDanExcretionForm.Value.RetryableError)

        showInComposeHost {
            AppTheme {
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    // Scrolling, so each card takes the height it needs.
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        for (residentId in listOf(withValues, withoutValues)) {
                            Box(Modifier.testTag(residentId)) {
                                BloodPressureFormCard(
                                    pressure = formConfig.bloodPressure!!,
                                    form = form,
                                    validation = form.validate(formConfig, residentId, now),
                                    label = residentId,
                                    readOnly = false,
                                    onFormChanged = {},
                                    onAction = {},
                                    expanded = true,
                                    callbacks = callbacks,
                                    config = SeniorCareNamingConfig.default,
                                    enabled = true,
                                    defaultDateTime = now,
                                )
                            }
                        }
                        CareReportFormCard(
                            formData = report,
                            currentLocalDate = now,
                            sharedConfig = formConfig.careReport,
                            onUpdate = {},
                            onClose = {},
                            showClosePopUp = false,
                            namingConfig = SeniorCareNamingConfig.default,
                            formValidation = report.validate(formConfig, withValues, now),
                            readOnly = false,
                            isSaved = false,
                        )
                        CompositionLocalProvider(LocalSeniorCareSpeechUiContext provides countingContext) {
                            MedifoxDanExcretionFormCard(
                                failedFilling, FakeSeniorCareFormConfig.medifoxDanExcretion,
                                failedFilling.validate(FakeSeniorCareFormConfig.full, withValues, now),
                                SeniorCareNamingConfig.default, false, now, {}, {}, true, false,
                            )
                        }
                    }
                }
            }
        }

        fun height(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().size.height
        runUntil("the card with earlier values draws their chart") { height(withValues) > height(withoutValues) }
        compose.onNode(hasText("Fill in again").or(hasText("Erneut ausfüllen"))).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(1, reruns.get())
    }
}
