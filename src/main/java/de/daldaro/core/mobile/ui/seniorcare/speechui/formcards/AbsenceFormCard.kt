/*
 * Renders an absence entry as a stateless Compose form card. Each field of the absence form
 * becomes one slot, and every edit is reported upward through onValueChange as an
 * UpdateUserState.UserAbsenceForm that names only the edited field. Validation flags are inverted
 * into the slots' isErroneous flags, and the location and comment slots exist only when the form
 * config enables them. A private preview composes the card with fake config, fixed sample values
 * and no-op callbacks.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimeValidationMessage
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The card keeps no copy of the form, so an edit shows on screen only after the caller applies the
 * update and recomposes with a new form; time is the reference point that every date-time control
 * and the validation message measure their past and future ranges against.
 */
@Composable
fun AbsenceFormCard(
    form: SeniorCareForm.AbsenceForm,
    formConfig: SeniorCareFormConfig.Absence,
    validation: SeniorCareFormValidation.AbsenceValidation,
    namingConfig: SeniorCareNamingConfig,
    time: LocalDateTime,
    enabled: Boolean,
    onValueChange: (UpdateUserState.UserAbsenceForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    readOnly: Boolean,
    modifier: Modifier = Modifier
) {
    // Clicks on the card header go to onAction, and the scaffold's enabled flag is fed from
    // readOnly.
    FormCardScaffold(
        expanded = expanded,
        onClick = onAction,
        identifier = form.formTypeIdentifier,
        config = namingConfig,
        enabled = readOnly,
        modifier = modifier,
        headerActions = {
            val documentedAt = formConfig.documentedAt
            if (documentedAt != null) {
                // The documentation-time pill appears only when the config defines documentedAt; a
                // validation flag of true means valid, so false here marks the pill as erroneous.
                DateTimePill(
                    value = form.documentedAt,
                    now = time,
                    isErroneous = !validation.documentedAt,
                    pastRange = documentedAt.range.past,
                    futureRange = documentedAt.range.future,
                    label = namingConfig.forms.absence.documentedAt
                ) {
                    // The update names only documentedAt, leaving the other fields of the update
                    // object at whatever the constructor gives them.
                    onValueChange(UpdateUserState.UserAbsenceForm(documentedAt = it))
                }
            }
        }
    ) {
        // Unlike the pill, the message is composed even without a documentedAt config, in which
        // case the safe call passes a null range.
        DateTimeValidationMessage(
            dateTime = form.documentedAt,
            referenceDateTime = time,
            range = formConfig.documentedAt?.range,
            label = namingConfig.forms.absence.documentedAt
        )
        // Slots appear in the order they are added: status, start, end, then the optional location
        // and comment.
        GenericFormCard(
            items = buildList{
                // Picking an option sends that option wrapped in DictionarySlotValue.Single, while
                // reset sends Single(null), so clearing is an explicit update rather than an
                // omitted field.
                add(GenericFormCardSingleDictionarySlotConfig(
                    label = namingConfig.forms.absence.title,
                    value = form.status,
                    onUpdate = {
                        onValueChange(UpdateUserState.UserAbsenceForm(status = DictionarySlotValue.Single(it)))
                    },
                    onReset = {
                        onValueChange(UpdateUserState.UserAbsenceForm(status = DictionarySlotValue.Single(null)))
                    },
                    options = formConfig.statusOptions.options,
                    isRequired = formConfig.statusOptions.isRequired,
                    isErroneous = !validation.status))

                // startsAt and endsAt ranges are read without a null check, so the Absence config
                // must always supply them, unlike documentedAt.
                add(GenericFormCardDateTimeSlotConfig(
                    label = namingConfig.forms.absence.startsAt,
                    value = form.startsAt,
                    onUpdate = { onValueChange(UpdateUserState.UserAbsenceForm(startsAt = it)) },
                    range = formConfig.startsAt.range,
                    isErroneous = !validation.startsAt,
                    now = time))

                // endsAt is checked only against its own configured range here; no comparison with
                // startsAt happens in this card.
                add(GenericFormCardDateTimeSlotConfig(
                    label = namingConfig.forms.absence.endsAt,
                    value = form.endsAt,
                    onUpdate = { onValueChange(UpdateUserState.UserAbsenceForm(endsAt = it)) },
                    range = formConfig.endsAt.range,
                    isErroneous = !validation.endsAt,
                    now = time))

                // A missing location is shown as an empty string, so a null value and a blank
                // entry look the same in the slot.
                if (formConfig.isLocationEnabled) {
                    add(seniorCareFormCardTextSlotConfig(
                        label = namingConfig.forms.absence.location,
                        value = form.location ?: "",
                        onUpdate = { onValueChange(UpdateUserState.UserAbsenceForm(location = it)) },
                        analyticsFormKey = "ABSENCE",
                        analyticsSlotKey = "ABSENCE_LOCATION")
                    )
                }

                // Same pattern as location, with its own fixed analytics slot key under the shared
                // ABSENCE form key.
                if (formConfig.isCommentEnabled) {
                    add(seniorCareFormCardTextSlotConfig(
                        label = namingConfig.forms.absence.comment,
                        value = form.comment ?: "",
                        onUpdate = { onValueChange(UpdateUserState.UserAbsenceForm(comment = it)) },
                        analyticsFormKey = "ABSENCE",
                        analyticsSlotKey = "ABSENCE_COMMENT"))
                }
            }
        )
    }
}

/**
 * Preview that is never called from the card itself; it needs the dummy providers below so the
 * composition locals read by the slots exist.
 */
@Composable
private fun AbsenceFormConfigPreview(){
    // remember keeps the first reading of the system clock, so recompositions of the preview do
    // not shift the reference time.
    val dummyDateTime = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())}
    AppTheme {
        DummySeniorCareSpeechUiContextCompositionLocalProvider {
            DummySpeechTextEditorCompositionLocalProvider {
                // Create sample form data
                val form = SeniorCareForm.AbsenceForm(
                    startsAt = LocalDateTime(2023, 10, 1, 12, 0),
                    endsAt = LocalDateTime(2023, 10, 1, 12, 0),
                    status = "option-1",
                    location = "location",
                    comment = "comment",
                    documentedAt = LocalDateTime(2023, 10, 1, 12, 0)
                )

                // Create configuration and validation
                val formConfig = FakeSeniorCareFormConfig.full.absence!!

                // All flags are true, so no slot or pill in the preview is drawn as erroneous.
                val validation = SeniorCareFormValidation.AbsenceValidation(
                    documentedAt = true,
                    startsAt = true,
                    endsAt = true,
                    status = true,
                    isResidentSelected = true
                )

                val namingConfig = SeniorCareNamingConfig.default

                // Callback functions (no-ops for preview)
                val onValueChange: (UpdateUserState.UserAbsenceForm) -> Unit = {}
                // With no-op callbacks and a fixed form value, edits in the preview are never
                // applied and the fields snap back to the sample data.
                val onAction: () -> Unit = {}

                // The sample dates are all fixed and the reference time is the current clock, so
                // whether the preview's date controls fall inside the fake config's ranges depends
                // on when it is rendered.
                AbsenceFormCard(
                    form = form,
                    formConfig = formConfig,
                    validation = validation,
                    namingConfig = namingConfig,
                    time = dummyDateTime,
                    enabled = false,
                    onValueChange = onValueChange,
                    onAction = onAction,
                    expanded = true,
                    readOnly = false
                )
            }
        }
    }
}
