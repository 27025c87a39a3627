package de.daldaro.sdk.hospital.ui.components.forms

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.FieldId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigField
import de.daldaro.sdk.showInComposeHost
import kotlinx.datetime.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A hospital form group is shown while the form AI fills it, so its fields are locked. Once filling
 * ends with the answers unchanged, a click on the date field opens the date picker and a click on the
 * choice field opens its option menu. (Clicks come from a mouse: a finger's tap on the now
 * editable text field also shows the platform text magnifier, which Robolectric cannot draw.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldAfterFillingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun dateAndChoiceFieldsOpenOnClickOnceFillingEnds() {
        val dateId = FieldId("aufnahme")
        val choiceId = FieldId("zugang")
        val dateField = HospitalFormConfigField.Date(name = "Aufnahmedatum", isRequired = false)
        val choiceField = HospitalFormConfigField.DictionaryMulti(
            name = "Zugang",
            isRequired = false,
            options = mapOf("arm" to "Arm", "bein" to "Bein"),
        )
        var group by mutableStateOf(
            Group(
                fieldStates = mapOf(
                    dateId to FieldAnswer.Date(LocalDate(2026, 3, 5)),
                    choiceId to FieldAnswer.MultiDictionary(listOf("arm")),
                ),
                isFilling = true,
            ),
        )

        showInComposeHost {
            AppTheme {
                Column {
                    Field(group = group, field = choiceField, fieldId = choiceId, onAnswer = {})
                    Field(group = group, field = dateField, fieldId = dateId, onAnswer = {})
                }
            }
        }

        // While filling, a click opens nothing.
        compose.onNodeWithText("Arm").performMouseInput { click() }
        compose.onNodeWithText("Bein").assertDoesNotExist()
        compose.onNodeWithText("05.03.2026").performMouseInput { click() }
        compose.onNodeWithText("Abbrechen").assertDoesNotExist()

        group = group.copy(isFilling = false)
        compose.waitForIdle()

        compose.onNodeWithText("05.03.2026").performMouseInput { click() }
        compose.onNodeWithText("Abbrechen").assertExists().performClick()
        compose.onNodeWithText("Abbrechen").assertDoesNotExist()

        compose.onNodeWithText("Arm").performMouseInput { click() }
        compose.onNodeWithText("Bein").assertExists()
    }
}
