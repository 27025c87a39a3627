/*
 * Draws an editable urination entry as a form card. A volume slot in millilitres sits beside an
 * optional fluid-type picker, the volume's validation message comes below them, and optional
 * date-time and comment slots follow according to the slot disclosure rules. Each edit goes out
 * through onValueChange as an UpdateUserState.UserUrinationForm that sets only the changed field.
 * The preview builds a form from FakeHospitalFormConfig, validates it against the same config it
 * displays, and uses a checkbox to switch the comment slot on and off.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareNumberValidation
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareRange
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValidationMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import de.daldaro.textprocessing.de.UnitDE

import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The urination config decides which optional slots can appear, and the validation flags decide
 * which slots are marked erroneous (a false flag means an error). Every slot gets expanded as
 * isFilling, and time is both the "now" for the date slot and the value it treats as unfilled.
 */
@Composable
fun UrinationFormCard(
    form: HospitalForm.UrinationForm,
    urination: HospitalFormConfig.Urination,
    validation: HospitalFormValidation.UrinationValidation,
    onValueChange: (UpdateUserState.UserUrinationForm) -> Unit,
    onAction: () -> Unit,
    enabled: Boolean,
    config: HospitalNamingConfig,
    expanded: Boolean,
    time: LocalDateTime,
    readOnly: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read once here and used below to decide whether the optional date-time and comment slots are
    // shown.
    val disclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current

    // Built once because both the value button and the validation message below read it, so they
    // stay in step. Its onUpdate sends a partial update that carries only the new amount.
    val numberConfig =
        GenericFormCardNumberSlotConfig(
            label = config.forms.urination.amount,
            value = form.amount,
            onUpdate = { onValueChange(UpdateUserState.UserUrinationForm(amount = it)) },
            unit = UnitDE.VolumeWithContainers.ml,
            decimalPlaces = urination.amount.decimalPlaces,
            isFilling = expanded,
            range = urination.amount.range.toSeniorCareRange(),
            validation = validation.amount.toSeniorCareNumberValidation(),
        )

    // The card can be closed only when enabled, and closing calls onAction. readOnly is passed on
    // as isSubForm, not as a flag that blocks editing.
    FormCardScaffold(
        isClosable = enabled,
        onClose = onAction,
        formTypeIdentifier = form.formTypeIdentifier,
        namingConfig = config,
        isSubForm = readOnly,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.Top,
        ) {
            // The amount's error is not shown inside the button;
            // GenericFormCardNumberSlotValidationMessage draws it under the row from the same
            // numberConfig.
            GenericFormCardNumberSlotValueButton(
                config = numberConfig,
                modifier = Modifier.weight(1f),
                showError = false,
            )
            // The picker appears only when the config defines fluidType; without it, the weighted
            // amount button fills the row alone. A chosen key is wrapped in
            // DictionarySlotValue.Single before it is sent, and the labels come from the
            // fluidIntake naming entries.
            urination.fluidType?.let { fluidType ->
                GenericFormCardSingleDictionarySlotValueButton(
                    config =
                        GenericFormCardSingleDictionarySlotConfig(
                            label = config.forms.fluidIntake.fluidType,
                            value = form.fluidType,
                            onUpdate = { type ->
                                onValueChange(
                                    UpdateUserState.UserUrinationForm(fluidType = DictionarySlotValue.Single(type)),
                                )
                            },
                            options = fluidType.options,
                            isRequired = fluidType.isRequired,
                            isFilling = expanded,
                            isErroneous = !validation.fluidType,
                        ),
                    modifier = Modifier.weight(1f),
                    false,
                )
            }
        }
        // Placed outside the Row so the amount's message spans the card width.
        GenericFormCardNumberSlotValidationMessage(numberConfig)

        val context = LocalSeniorCareSpeechUiContext.current
        // Rebuilt on every composition, with the date-time slot first and the comment slot second,
        // and handed to GenericFormCard in that order.
        val slots =
            buildList {
                val documentedAt = urination.documentedAt
                if (documentedAt != null) {
                    // A documentedAt equal to time counts as not filled. In the preview, for
                    // example, documentedAt is set to time, so whether the slot shows depends only
                    // on how the disclosure config treats an unfilled optional slot.
                    val shouldShow =
                        disclosureConfig.showSlot(
                            isRequired = false,
                            isFilled = form.documentedAt != time,
                            matchesDefault = false,
                        )
                    if (shouldShow) {
                        add(
                            GenericFormCardDateTimeSlotConfig(
                                label = config.forms.fluidIntake.documentedAt,
                                value = form.documentedAt,
                                onUpdate = { dateTime ->
                                    onValueChange(
                                        UpdateUserState.UserUrinationForm(
                                            documentedAt = dateTime,
                                        ),
                                    )
                                },
                                range = documentedAt.range.toSeniorCareDateTimeRange(),
                                now = time,
                                showAsNow = true,
                                isErroneous = !validation.documentedAt,
                                isFilling = expanded,
                            ),
                        )
                    }
                }

                // The comment slot needs isCommentEnabled and then the disclosure check. A null or
                // empty comment counts as unfilled, and a null comment is shown as an empty
                // string.
                if (urination.isCommentEnabled) {
                    val shouldShow =
                        disclosureConfig.showSlot(
                            isRequired = false,
                            isFilled = !form.comment.isNullOrEmpty(),
                            matchesDefault = false,
                        )
                    // The analytics keys are fixed strings, and final speech results go through
                    // the runFinalResultPipeline of the current speech UI context.
                    if (shouldShow) {
                        add(
                            GenericFormCardTextSlotConfig(
                                label = config.forms.fluidIntake.comment,
                                value = form.comment.orEmpty(),
                                onUpdate = { commentValue ->
                                    onValueChange(UpdateUserState.UserUrinationForm(comment = commentValue))
                                },
                                analyticsFormKey = "URINATION",
                                analyticsSlotKey = "URINATION_COMMENT",
                                isErroneous = !validation.comment,
                                isFilling = expanded,
                                runFinalResultPipeline = context::runFinalResultPipeline,
                            ),
                        )
                    }
                }
            }
        GenericFormCard(slots)
    }
}

/**
 * The checkbox state drives both the config's isCommentEnabled and whether the form carries a
 * comment, so ticking it shows a comment slot that is already filled.
 */
@Composable
private fun UrinationFormCardPreview() {
    var commentChecked by remember { mutableStateOf(false) }
    // Remembered so time stays the same across recompositions, which keeps form.documentedAt equal
    // to the time passed to the card.
    val time = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val config = FakeHospitalFormConfig
    val urination = config.urination.copy(isCommentEnabled = commentChecked)
    // The amount is fixed at 200.0. fluidType is the first option key, or null when the config has
    // no fluid type or no options.
    val form =
        HospitalForm.UrinationForm(
            amount = 200.0,
            fluidType = urination.fluidType?.options?.keys?.firstOrNull(),
            comment = if (commentChecked) "This is a comment" else null,
            documentedAt = time,
        )

    // The config is validated with the modified urination swapped in, so the validation flags
    // match the slots the card actually shows.
    val validation =
        form.validate(
            config = config.full.copy(urination = urination),
            selectedPatientId = "resident-1",
            now = time,
        )

    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PreviewControls {
                    PreviewControlRow(
                        text = "Has comment",
                    ) {
                        Checkbox(
                            checked = commentChecked,
                            onCheckedChange = { commentChecked = it },
                        )
                    }
                }
                // The callbacks do nothing, so edits in the preview do not change any state; only
                // the checkbox does.
                UrinationFormCard(
                    form = form,
                    urination = urination,
                    validation = validation,
                    onValueChange = {},
                    onAction = {},
                    enabled = true,
                    config = HospitalNamingConfig.default,
                    expanded = false,
                    time = time,
                    readOnly = false,
                )
            }
        }
    }
}
