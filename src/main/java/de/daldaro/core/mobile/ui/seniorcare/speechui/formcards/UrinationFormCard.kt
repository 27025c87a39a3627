/*
 * Renders one urination form card: a header date-time pill, a row with the amount number slot and
 * an optional fluid-type dictionary slot, the amount's validation message, and an optional comment
 * text slot. Every edit goes out through onValueChange as a UserUrinationForm built with only the
 * changed field set. The urination config decides which optional slots appear and supplies the
 * unit, decimal places, ranges and options. The validation flags mark each slot as erroneous. A
 * preview builds a fake config, validates the form against it and lets a checkbox switch the
 * comment slot on and off.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValidationMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimeValidationMessage
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserUrinationForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.textprocessing.fr.UnitFR

import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Holds no form state of its own: it shows the values it is given and reports edits upward, so the
 * caller must pass back an updated form before a change appears.
 */
@Composable
fun UrinationFormCard(
    form: SeniorCareForm.UrinationForm,
    urination: SeniorCareFormConfig.Urination,
    validation: SeniorCareFormValidation.UrinationValidation,
    onValueChange: (UpdateUserState.UserUrinationForm) -> Unit,
    onAction: () -> Unit,
    showAllErrorsOnAction: Boolean,
    config: SeniorCareNamingConfig,
    isReadOnly: Boolean,
    time: LocalDateTime,
    showOptional: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read from the composition local and given to showSlot below, which decides whether the
    // comment slot is disclosed.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current

    // Built once outside the scaffold so that the value button and the validation message further
    // down share the same config and show the same value and validation result.
    val amountSlotConfig = GenericFormCardNumberSlotConfig(
        label = config.forms.urination.amount,
        value = form.amount,
        onUpdate = { onValueChange(UserUrinationForm(amount = it)) },
        unit = urination.amountUnit,
        decimalPlaces = urination.amount.decimalPlaces,
        range = urination.amount.range,
        validation = validation.amount,
        pickerConfig = run {
            // Centilitre units get smaller picker values than millilitre units
            val isSmall =
                urination.amountUnit !in listOf(UnitDE.Volume.ml, UnitFR.Volume.ml) &&
                        urination.amountUnit in listOf(UnitDE.Volume.cl, UnitFR.Volume.cl)
            // Worked case: with a centilitre unit (the DE or FR cl) the picker gets 10, 0 and
            // 20.0. With millilitres or any other unit it gets 25, 0 and 200.0.
            GenericFormCardNumberSlotConfig.PickerConfig(
                if (isSmall) 10 else 25,
                0,
                if (isSmall) 20.0 else 200.0,
            )
        },
    )

    // The card's click runs onAction. showOptional is passed as enabled and showAllErrorsOnAction
    // as expanded.
    FormCardScaffold(
        identifier = form.formTypeIdentifier,
        onClick = onAction,
        headerActions = {
            urination.documentedAt?.let {
                // Shown only when the config defines documentedAt. Its past and future range
                // bounds the pick relative to time. isErroneous inverts the validation flag,
                // because a true flag means valid.
                DateTimePill(
                    value = form.documentedAt,
                    now = time,
                    isErroneous = !validation.documentedAt,
                    pastRange = it.range.past,
                    futureRange = it.range.future,
                    label = config.forms.urination.documentedAt,
                ) {
                    // The trailing lambda receives the picked date-time and reports it as a
                    // documentedAt-only update.
                    onValueChange(UserUrinationForm(documentedAt = it))
                }
            }
        },
        config = config,
        enabled = showOptional,
        expanded = showAllErrorsOnAction,
        modifier = modifier,
        bodyContent = {
            DateTimeValidationMessage(
                dateTime = form.documentedAt,
                referenceDateTime = time,
                range = urination.documentedAt?.range,
                label = config.forms.urination.documentedAt,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(Space.S8),
                verticalAlignment = Alignment.Top,
            ) {
                // showError is false here, so the amount's error text comes only from
                // GenericFormCardNumberSlotValidationMessage below the row. Weight 1F lets this
                // button fill the row alone when no fluid-type slot is shown.
                GenericFormCardNumberSlotValueButton(
                    amountSlotConfig,
                    Modifier.weight(1F),
                    showError = false,
                )
                // Present only when the config has a fluidType. It takes the label from the
                // fluid-intake naming. The chosen key is wrapped in DictionarySlotValue.Single
                // before it is reported. Equal weights split the row evenly with the amount
                // button.
                urination.fluidType?.let {
                    GenericFormCardSingleDictionarySlotValueButton(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = config.forms.fluidIntake.fluidType,
                            value = form.fluidType,
                            onUpdate = { onValueChange(UserUrinationForm(fluidType = DictionarySlotValue.Single(it))) },
                            options = it.options,
                            isRequired = it.isRequired,
                            isErroneous = !validation.fluidType,
                        ),
                        Modifier.weight(1F),
                        false,
                    )
                }
            }
            GenericFormCardNumberSlotValidationMessage(amountSlotConfig)
            GenericFormCard(
                items = buildList {
                    // Because && short-circuits, form.comment!! is evaluated only when comments
                    // are enabled. So comment must be non-null whenever isCommentEnabled is true,
                    // or the !! throws a NullPointerException. showSlot also receives whether the
                    // comment already has text.
                    if (urination.isCommentEnabled && showSlot(
                            slotDisclosureConfig, false, form.comment!!.isNotEmpty(), false,
                        )
                    ) {
                        // The analytics form and slot keys are fixed strings for this card,
                        // whatever the comment's content.
                        add(
                            seniorCareFormCardTextSlotConfig(
                                label = config.forms.fluidIntake.comment,
                                value = form.comment!!,
                                onUpdate = { onValueChange(UserUrinationForm(comment = it)) },
                                analyticsFormKey = "URINATION",
                                analyticsSlotKey = "URINATION_COMMENT",
                                isErroneous = !validation.comment,
                            ),
                        )
                    }
                },
            )
        },
    )
}

/**
 * Interactive preview: toggling the checkbox rebuilds the config, the form and the validation
 * together on recomposition.
 */
@Composable
private fun UrinationFormCardPreview() {
    // One flag drives both isCommentEnabled and the comment value. This keeps comment non-null
    // exactly when the comment slot is enabled, as the card requires.
    var hasComment by remember { mutableStateOf(false) }
    // Remembered so the time stays fixed across recompositions. It serves as both documentedAt and
    // now, so the documented time sits at the reference point.
    val time = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val urination = FakeSeniorCareFormConfig.urination.copy(
        isCommentEnabled = hasComment,
    )

    // fluidType is the first option key of the fake config, or null when the config has no fluid
    // type or no options.
    val form = SeniorCareForm.UrinationForm(
        amount = 200.0,
        fluidType = urination.fluidType?.options?.keys?.firstOrNull(),
        comment = if (hasComment) "This is a comment" else null,
        documentedAt = time,
    )
    // Validation runs against the full fake config with this preview's urination part swapped in,
    // so the error flags match the config the card displays.
    val validation = form.validate(
        config = FakeSeniorCareFormConfig.full.copy(urination = urination),
        selectedResidentId = "resident-1",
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
                    PreviewControlRow(text = "Has comment") {
                        Checkbox(checked = hasComment, onCheckedChange = { hasComment = it })
                    }
                }
                // showAllErrorsOnAction is true, so the scaffold gets expanded = true.
                // showOptional is false, so it gets enabled = false.
                UrinationFormCard(
                    form = form,
                    urination = urination,
                    validation = validation,
                    onValueChange = {},
                    onAction = {},
                    showAllErrorsOnAction = true,
                    config = SeniorCareNamingConfig.default,
                    isReadOnly = false,
                    time = time,
                    showOptional = false,
                )
            }
        }
    }
}
