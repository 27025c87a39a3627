/*
 * Renders two Compose previews of the generic hospital form screen, each wrapped in AppTheme. The
 * first shows the ready-made dummy GKV AHB form. The second builds its own config with one group
 * holding eight fields, one for each of eight field kinds, then fills every field with an answer
 * and hands the resulting GenericHospitalForm to GenericHospitalFormUI. Both previews pass an
 * answer callback that ignores its arguments, a fresh HospitalSpeechButtonEventSource and the same
 * two boolean flags, and they share no state.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.sdk.hospital.data.dummyGkvAhbForm
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.FieldId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.GroupId
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigField
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigGroup
import de.daldaro.sdk.hospital.formai.HospitalFormConfig
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUI
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * This preview only wraps the dummy GKV AHB form's UI in the app theme.
 */
@Composable
@Preview(showBackground = true)
private fun AntragAufAnschlussRehabilitationPreview() {
    AppTheme {
        // The lambda takes the same three values as the (GroupId, FieldId, FieldAnswer) callback
        // spelled out in the second preview, and it does nothing with them.
        GenericHospitalFormUI(dummyGkvAhbForm, { _, _, _ -> }, HospitalSpeechButtonEventSource(), false, true)
    }
}

/**
 * Shows a form whose fields cover text, number, date, date-time, multi-select dictionary,
 * single-select dictionary, time and large text, each with an answer already filled in, so every
 * input appears in its populated state.
 */
@Composable
@Preview(showBackground = true)
private fun TestFormPreview() {
    // A single captured local time in the device's default zone feeds the date, date-time and time
    // answers below, so all three agree with one another; their shown values change with each
    // render of the preview.
    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    // The form built below reuses the same GroupId and FieldId keys, and that shared key is what
    // pairs each answer with its config field. The number field's range runs from 0.0 to 5.0, with
    // a label for each whole step, which gives six labels for six values.
    val config = InternalGenericHospitalFormConfig(
        HospitalFormConfig.GenericForms.GenericFormId("DUMMY_FORM"),
        "Form Types Demo",
        mapOf(
            GroupId("group1") to HospitalFormConfigGroup(
                name = "", description = "",
                fields = mapOf(
                    FieldId("question1") to HospitalFormConfigField.Text(
                        name = "text question",
                        isRequired = true,
                        default = "",
                    ),
                    FieldId("question2") to HospitalFormConfigField.Number(
                        name = "number question",
                        range = HospitalFormConfigField.Number.Range(from = 0.0, to = 5.0),
                        isRequired = true,
                        labels = mapOf(
                            0.0 to "Professionelle Hilfe - Total",
                            1.0 to "Professionelle Hilfe - Kontakthilfe",
                            2.0 to "Laienhilfe - Kontakthilfe",
                            3.0 to "Laienhilfe - Assistenz",
                            4.0 to "Selbständig - Mit HiMi",
                            5.0 to "Selbständig - Ohne HiMi"
                        )
                    ),
                    FieldId("question3") to HospitalFormConfigField.Date(
                        name = "date question",
                        isRequired = true,
                        default = null,
                    ),
                    FieldId("question4") to HospitalFormConfigField.DateTime(
                        name = "datetime question",
                        isRequired = true,
                        default = null,
                    ),
                    FieldId("question5") to HospitalFormConfigField.DictionaryMulti(
                        name = "multi dictionary question",
                        isRequired = true,
                        default = emptyList(),
                        options = mapOf("id1" to "option1", "id2" to "option2", "id3" to "option3")
                    ),
                    FieldId("question6") to HospitalFormConfigField.Dictionary(
                        name = "dictionary question",
                        isRequired = true,
                        default = null,
                        options = mapOf("id1" to "option1", "id2" to "option2", "id3" to "option3")
                    ),
                    FieldId("question7") to HospitalFormConfigField.Time(
                        name = "time question",
                        isRequired = true,
                        default = null,
                    ),
                    FieldId("question8") to HospitalFormConfigField.LargeText(
                        name = "large text question",
                        isRequired = true,
                        default = "",
                    )
                )
            )
        ),
    )
    // For question2, the answer 5.0 sits at the upper end of the configured range, and that value
    // has its own entry in the labels map. Question8 gets a long Lorem ipsum text as its answer.
    val form = GenericHospitalForm(
        config,
        mapOf(
            GroupId("group1") to GenericHospitalForm.Group(
                fieldStates = mapOf(
                    FieldId("question1") to FieldAnswer.Text("test"),
                    FieldId("question2") to FieldAnswer.Number(value = 5.0),
                    FieldId("question3") to FieldAnswer.Date(value = now.date),
                    FieldId("question4") to FieldAnswer.DateTime(value = now),
                    FieldId("question5") to FieldAnswer.MultiDictionary(
                        value = listOf("option1", "option2", "option3")
                    ),
                    FieldId("question6") to FieldAnswer.Dictionary(value = "option1"),
                    FieldId("question7") to FieldAnswer.Time(value = now.time),
                    FieldId("question8") to FieldAnswer.LargeText(
                        value = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet."
                    )
                )
            )
        )
    )
    // Same theming wrapper as the first preview, so both forms render with identical app styling.
    AppTheme {
        // The arguments follow the first preview's call, except that the callback's parameter
        // types are written out here instead of being inferred.
        GenericHospitalFormUI(
            form,
            { _: GroupId, _: FieldId, _: FieldAnswer -> },
            HospitalSpeechButtonEventSource(),
            false,
            true
        )
    }
}
