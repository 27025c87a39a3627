package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.sdk.showInComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A Vivendi nutrition card shows its slots as filling while its form is being filled: an out-of-range
 * percentage then shows no range error until the filling ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VivendiNutritionFormCardContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun fillingCardShowsNoRangeError() {
        var filling by mutableStateOf(false)
        val outOfRange = NumberValidation(isInRange = false, isPresentIfRequired = true)
        val inRange = NumberValidation(isInRange = true, isPresentIfRequired = true)

        showInComposeHost {
            AppTheme {
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        VivendiNutritionFormCardContent(
                            value = SeniorCareForm.NutritionForm.Value.Vivendi(150.0, null, null, null, "", null),
                            config = FakeSeniorCareFormConfig.vivendiNutrition.config as SeniorCareFormConfig.Nutrition.Config.VivendiNutrition,
                            validation = SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.VivendiNutritionValidation(
                                amount = inRange,
                                percentage = outOfRange,
                                unit = true,
                                nutritionType = true,
                            ),
                            naming = SeniorCareNamingConfig.Forms.VivendiNutrition(),
                            onChange = {},
                            isActive = filling,
                        )
                    }
                }
            }
        }

        // The percentage range 0 - 100 % is named only in the error under the slot.
        compose.onNode(hasText("0 - 100", substring = true), useUnmergedTree = true).assertExists()
        compose.runOnIdle { filling = true }
        compose.onNode(hasText("0 - 100", substring = true), useUnmergedTree = true).assertDoesNotExist()
    }
}
