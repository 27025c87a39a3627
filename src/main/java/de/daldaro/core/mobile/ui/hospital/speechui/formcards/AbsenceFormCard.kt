/*
 * Renders the editable card for an absence entry: a status picker and start and end date-time
 * slots, followed by location, comment and documented-at slots that appear only when the form
 * configuration turns them on. Each slot is described by a config object collected in a list and
 * drawn by GenericFormCard inside FormCardScaffold. Edits never change the form directly; each
 * slot reports its new value through onValueChange as an UpdateUserState.UserAbsenceForm that
 * carries just that one field, so the caller owns the form state and passes the updated form back
 * in. Validation flags decide which slots are shown as erroneous.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/**
 * Stateless card: every shown value comes in through form, absence and validation, so a slot shows
 * a new value only after the caller applies the update and recomposes with a new form. time is
 * handed to every date-time slot as its now.
 */
@Composable
fun AbsenceFormCard(
    form: HospitalForm.AbsenceForm,
    absence: HospitalFormConfig.Absence,
    validation: HospitalFormValidation.AbsenceValidation,
    config: HospitalNamingConfig,
    time: LocalDateTime,
    readOnly: Boolean,
    onValueChange: (value: UpdateUserState.UserAbsenceForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The scaffold takes its sub-form look from expanded, and the close control is offered only
    // when enabled is true; closing calls onAction.
    FormCardScaffold(
        isSubForm = expanded,
        onClose = onAction,
        formTypeIdentifier = form.formTypeIdentifier,
        namingConfig = config,
        isClosable = enabled,
        modifier = modifier,
    ) {
        // Items are drawn in the order they are added, so status, start and end always come first
        // and the optional slots follow; the list holds three to six entries depending on the
        // configuration.
        GenericFormCard(
            items = buildList {
                // Status picker whose options and required flag come from the configuration;
                // validation.status being false marks it erroneous, since a true flag means the
                // field is valid.
                add(
                    GenericFormCardSingleDictionarySlotConfig(
                        label = config.forms.absence.title,
                        value = form.status,
                        onUpdate = remember(onValueChange) {
                            {
                                // The chosen option is wrapped in DictionarySlotValue.Single;
                                // because the lambda is remembered keyed on onValueChange, the
                                // slot gets the same instance across recompositions until the
                                // caller passes a new callback.
                                onValueChange(
                                    UpdateUserState.UserAbsenceForm(
                                        status = DictionarySlotValue.Single(it),
                                    )
                                )
                            }
                        },
                        onReset = remember(onValueChange) {
                            {
                                // Resetting sends Single(null) instead of leaving status out, so
                                // the update carries an explicitly cleared selection.
                                onValueChange(
                                    UpdateUserState.UserAbsenceForm(
                                        status = DictionarySlotValue.Single(null),
                                    )
                                )
                            }
                        },
                        options = absence.statusOptions.options,
                        isRequired = absence.statusOptions.isRequired,
                        isErroneous = !validation.status
                    )
                )
                // Start slot; its allowed range is converted from the configured range with
                // toSeniorCareDateTimeRange, and its now is the same time value the other
                // date-time slots get.
                add(
                    GenericFormCardDateTimeSlotConfig(
                        label = config.forms.absence.startsAt,
                        value = form.startsAt,
                        onUpdate = remember(onValueChange) {
                            {
                                // Only startsAt is named, so this update carries the new start
                                // alone and every other field takes the constructor default.
                                onValueChange(
                                    UpdateUserState.UserAbsenceForm(
                                        startsAt = it,
                                    )
                                )
                            }
                        },
                        range = absence.startsAt.range.toSeniorCareDateTimeRange(),
                        isErroneous = !validation.startsAt,
                        now = time,
                    )
                )
                // The end slot mirrors the start slot but uses its own configured range and
                // validation flag, so for example validation.endsAt = false shows only this slot
                // as erroneous while the start stays valid.
                add(
                    GenericFormCardDateTimeSlotConfig(
                        label = config.forms.absence.endsAt,
                        value = form.endsAt,
                        onUpdate = remember(onValueChange) {
                            {
                                onValueChange(
                                    UpdateUserState.UserAbsenceForm(
                                        endsAt = it,
                                    )
                                )
                            }
                        },
                        range = absence.endsAt.range.toSeniorCareDateTimeRange(),
                        isErroneous = !validation.endsAt,
                        now = time,
                    )
                )
                // The speech UI context is read once, before the optional slots, so both text
                // slots bind runFinalResultPipeline to this same context instance.
                val context = LocalSeniorCareSpeechUiContext.current
                // Location is added only when the configuration enables it; otherwise no slot
                // exists and form.location is not shown at all.
                if (absence.isLocationEnabled) {
                    // A null form.location is shown as an empty string, so the text slot always
                    // receives a non-null value; each edit reports the whole new string as
                    // location.
                    add(
                        GenericFormCardTextSlotConfig(
                            label = config.forms.absence.location,
                            value = form.location ?: "",
                            onUpdate = remember(onValueChange) {
                                {
                                    onValueChange(
                                        UpdateUserState.UserAbsenceForm(
                                            location = it,
                                        )
                                    )
                                }
                            },
                            "ABSENCE",
                            "ABSENCE_LOCATION",
                            false,
                            runFinalResultPipeline = context::runFinalResultPipeline,
                        )
                    )
                }
                // Comment follows the same pattern as location, with its own enable flag, its own
                // identifier strings and the shared speech context.
                if (absence.isCommentEnabled) {
                    add(
                        GenericFormCardTextSlotConfig(
                            label = config.forms.absence.comment,
                            value = form.comment ?: "",
                            onUpdate = remember(onValueChange) {
                                {
                                    onValueChange(
                                        UpdateUserState.UserAbsenceForm(
                                            comment = it,
                                        )
                                    )
                                }
                            },
                            "ABSENCE",
                            "ABSENCE_COMMENT",
                            false,
                            runFinalResultPipeline = context::runFinalResultPipeline,
                        )
                    )
                }
                // The documented-at slot exists only when the configuration holds a documentedAt
                // entry, and its range is taken from that entry, bound here as it.
                absence.documentedAt?.let {
                    add(
                        GenericFormCardDateTimeSlotConfig(
                            label = config.forms.absence.documentedAt,
                            value = form.documentedAt,
                            onUpdate = remember(onValueChange) {
                                {
                                    // Like the other date-time slots, only documentedAt is set in
                                    // the update.
                                    onValueChange(
                                        UpdateUserState.UserAbsenceForm(
                                            documentedAt = it,
                                        )
                                    )
                                }
                            },
                            range = it.range.toSeniorCareDateTimeRange(),
                            isErroneous = !validation.documentedAt,
                            now = time,
                        )
                    )
                }
            },
        )
    }
}

/**
 * Design-time preview only; being private, it cannot be called from other files.
 */
@Preview
@Composable
private fun AbsenceFormConfigPreview() {
    // The current local time is computed once and kept across recompositions, so every date-time
    // slot in the preview shares the same now.
    val time = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    AppTheme {
        // The card is wrapped in the dummy providers so that the composition locals it and its
        // text slots use are set when the preview renders.
        DummyHospitalSpeechUiContextCompositionLocalProvider {
            DummySpeechTextEditorCompositionLocalProvider {
                // All validation flags are true so no slot is shown as erroneous, enabled = false
                // hides the close control, and the !! on the fake config's absence throws if that
                // config holds none.
                AbsenceFormCard(
                    form = HospitalForm.AbsenceForm(
                        startsAt = LocalDateTime(2023, 10, 1, 12, 0),
                        endsAt = LocalDateTime(2023, 10, 1, 12, 0),
                        status = "option-1",
                        location = "location",
                        comment = "comment",
                        documentedAt = LocalDateTime(2023, 10, 1, 12, 0),
                    ),
                    config = HospitalNamingConfig.default,
                    validation = HospitalFormValidation.AbsenceValidation(
                        startsAt = true,
                        endsAt = true,
                        isPatientSelected = true,
                        status = true,
                        documentedAt = true,
                    ),
                    absence = FakeHospitalFormConfig.full.absence!!,
                    readOnly = false,
                    time = time,
                    onValueChange = remember { {} },
                    onAction = remember { {} },
                    expanded = true,
                    enabled = false,
                )
            }
        }
    }
}
