/*
 * Renders the blood-loss entry card: a numeric millilitre amount slot and, depending on
 * disclosure, a documentation-time slot, all inside FormCardScaffold. Current values come from
 * form, limits and decimal places from loss, labels from config and error state from validation.
 * Each edit is reported through onFormChanged as a UserBloodLossForm that names only the edited
 * field. The disclosure setting is read from a composition local, so the time slot's visibility
 * also depends on the ambient configuration.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareNumberValidation
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareRange
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValidationMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import de.daldaro.textprocessing.de.UnitDE
import kotlinx.datetime.LocalDateTime

@Composable
fun BloodLossFormCard(
    form: HospitalForm.BloodLossForm,
    loss: HospitalFormConfig.BloodLoss,
    validation: HospitalFormValidation.BloodLossValidation,
    time: LocalDateTime,
    config: HospitalNamingConfig,
    onFormChanged: (UpdateUserState.UserBloodLossForm) -> Unit,
    onFinish: () -> Unit,
    isEditable: Boolean,
    isRequired: Boolean,
    isExpanded: Boolean,
    modifier: Modifier = Modifier
) {
    // The ambient disclosure setting; together with the documentedAt-versus-time comparison below,
    // it decides whether the time slot is added.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // Built once before the scaffold so that the value button and the validation message share the
    // same config instance. The shared-model range and validation are converted here to the
    // senior-care UI types.
    val amountSlotConfig = GenericFormCardNumberSlotConfig(
        config.forms.bloodLoss.amount,
        form.amount,
        { amount -> onFormChanged(UpdateUserState.UserBloodLossForm(amount = amount)) },
        UnitDE.VolumeWithContainers.ml,
        loss.amount.decimalPlaces,
        isRequired,
        loss.amount.range.toSeniorCareRange(),
        validation.amount.toSeniorCareNumberValidation(),
        GenericFormCardNumberSlotConfig.PickerConfig(25, 0, 100.0)
    )
    // The content lambda lays out, in order, the amount button, its validation message, and then
    // the generic card with any optional slots.
    FormCardScaffold(
        isEditable,
        onFinish,
        form.formTypeIdentifier,
        config,
        isExpanded,
        modifier
    ) {
        GenericFormCardNumberSlotValueButton(
            amountSlotConfig,
            Modifier.fillMaxWidth(),
        )
        GenericFormCardNumberSlotValidationMessage(amountSlotConfig)
        // The list holds either zero or one date-time slot; when it is empty, GenericFormCard
        // still receives the empty list.
        buildList {
            // The documentation time is only offered when it differs from the current time
            if (slotDisclosureConfig.showSlot(false, form.documentedAt != time, false)) {
                // The reference time is passed alongside the stored value, and
                // validation.documentedAt is negated before it reaches the slot.
                add(
                    GenericFormCardDateTimeSlotConfig(
                        config.forms.bloodLoss.documentedAt,
                        form.documentedAt,
                        { documentedAt -> onFormChanged(UpdateUserState.UserBloodLossForm(documentedAt = documentedAt)) },
                        loss.documentedAt.range.toSeniorCareDateTimeRange(),
                        !validation.documentedAt,
                        isRequired,
                        time,
                        true
                    )
                )
            }
        }.run { GenericFormCard(this) }
    }
}
