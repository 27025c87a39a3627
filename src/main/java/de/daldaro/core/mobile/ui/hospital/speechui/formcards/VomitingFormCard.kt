/*
 * Renders the card for one vomiting entry in the hospital speech UI: an amount in millilitres
 * plus, when disclosed, the time it was documented. One number-slot config for the amount feeds
 * both the value button and its validation message, and a date-time slot is added to a generic
 * form card below them. Each edit goes out through onFormChange as an
 * UpdateUserState.UserVomitingForm carrying only the changed field. Ranges, decimal places and
 * validation come from the config and validation objects, converted by the toSeniorCare helpers.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareNumberValidation
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareRange
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValidationMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import de.daldaro.textprocessing.de.UnitDE

import kotlinx.datetime.LocalDateTime

/**
 * isEditable decides whether the scaffold can be closed, with closing calling onBack, and
 * isCollapsible is passed on as isSubForm; time is the reference moment for the documentation
 * slot.
 */
@Composable
fun VomitingFormCard(
    form: HospitalForm.VomitingForm,
    vomiting: HospitalFormConfig.Vomiting,
    validation: HospitalFormValidation.VomitingValidation,
    time: LocalDateTime,
    namingConfig: HospitalNamingConfig,
    onFormChange: (UpdateUserState.UserVomitingForm) -> Unit,
    onBack: () -> Unit,
    isEditable: Boolean,
    enabled: Boolean,
    isCollapsible: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read from the composition, so whoever provides this local controls which optional slots
    // appear on this card.
    val disclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // Built once and given to both the value button and the validation message, so they show the
    // same value and validation state; the picker is set to 25 ml steps with no offset and an
    // initial value of 100.0.
    val amountConfig = GenericFormCardNumberSlotConfig(
        label = namingConfig.forms.vomiting.amount,
        value = form.amount,
        onUpdate = { d -> onFormChange(UpdateUserState.UserVomitingForm(amount = d)) },
        unit = UnitDE.VolumeWithContainers.ml,
        decimalPlaces = vomiting.amount.decimalPlaces,
        range = vomiting.amount.range.toSeniorCareRange(),
        validation = validation.amount.toSeniorCareNumberValidation(),
        pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(
            step = 25,
            stepOffset = 0,
            initialValue = 100.0,
        ),
    )

    // Passed to the scaffold together with namingConfig.
    val formTypeIdentifier = form.formTypeIdentifier

    // The content lambda shows the amount button without its label, then its validation message,
    // then the generic card holding any slots built below.
    FormCardScaffold(
        isClosable = isEditable,
        onClose = onBack,
        formTypeIdentifier = formTypeIdentifier,
        namingConfig = namingConfig,
        isSubForm = isCollapsible,
        modifier = modifier,
        content = {
            GenericFormCardNumberSlotValueButton(
                config = amountConfig,
                modifier = Modifier.fillMaxWidth(),
                showLabel = false,
            )
            GenericFormCardNumberSlotValidationMessage(config = amountConfig)

            val slotConfigs = buildList {
                // The slot counts as filled only when documentedAt differs from time, so a
                // documentedAt equal to the card time is treated as unfilled; isErroneous negates
                // validation.documentedAt, so a false flag marks the slot as erroneous.
                if (disclosureConfig.showSlot(isRequired = false, isFilled = form.documentedAt != time, false)) {
                    // now is the card's current time, from which the slot measures the
                    // configured range.
                    add(
                        GenericFormCardDateTimeSlotConfig(
                            label = namingConfig.forms.vomiting.documentedAt,
                            value = form.documentedAt,
                            onUpdate = { d -> onFormChange(UpdateUserState.UserVomitingForm(documentedAt = d)) },
                            range = vomiting.documentedAt.range.toSeniorCareDateTimeRange(),
                            isErroneous = !validation.documentedAt,
                            now = time,
                            showAsNow = true,
                        )
                    )
                }
            }
            GenericFormCard(items = slotConfigs)
        },
    )
}
