/*
 * Renders the defecation form card from the form state, its config and validation results handed
 * in by the caller, and keeps no state of its own. A required selector for whether defecation
 * occurred is always shown. A gram amount slot is added only when the occurrence is
 * Observation.Occurred and the config defines an amount. Optional categories and
 * documentation-time slots go to GenericFormCard when the slot disclosure config allows them. Each
 * callback reports an edit through onValueChange as a UserDefecationForm with just the one field
 * it edits set.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareNumberValidationOrValid
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareRange
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValidationMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Observation
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.stuhlgangOccurrenceFromId
import de.daldaro.core.shared.forms.hospital.datamodel.toStuhlgangId
import de.daldaro.textprocessing.de.UnitDE

import kotlinx.datetime.LocalDateTime

@Composable
fun DefecationFormCard(
    form: HospitalForm.DefecationForm,
    formConfig: HospitalFormConfig.Defecation,
    validation: HospitalFormValidation.DefecationValidation,
    now: LocalDateTime,
    namingConfig: HospitalNamingConfig,
    onValueChange: (UpdateUserState.UserDefecationForm) -> Unit,
    onHeaderClick: () -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read once from the composition local, so the same disclosure rules decide both optional
    // slots further down.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // Only the Occurred case counts here; every other Observation value hides both the amount and
    // the categories slots.
    val occurred = form.occurrence is Observation.Occurred
    // The amount slot is only shown when a defecation actually occurred
    val amountConfig = formConfig.amount?.takeIf { occurred }
    // Built before the scaffold so that the value button and the validation message below share a
    // single config instance; the unit is fixed to grams.
    val amountSlotConfig = if (amountConfig != null) {
        GenericFormCardNumberSlotConfig(
            namingConfig.forms.defecation.amount,
            form.amount,
            { onValueChange(UpdateUserState.UserDefecationForm(amount = it)) },
            UnitDE.Weight.g,
            amountConfig.decimalPlaces,
            readOnly,
            amountConfig.range.toSeniorCareRange(),
            validation.amount.toSeniorCareNumberValidationOrValid(),
            GenericFormCardNumberSlotConfig.PickerConfig(50, 0, 100.0),
        )
    } else {
        // Null both when the config has no amount and when no defecation occurred; in either case
        // neither amount composable is emitted.
        null
    }
    FormCardScaffold(
        enabled,
        onHeaderClick,
        form.formTypeIdentifier,
        namingConfig,
        expanded,
        modifier,
    ) {
        // The occurrence selector is always shown, marked required and never flagged erroneous.
        // Its current value comes from toStuhlgangId and a picked id is turned back with
        // stuhlgangOccurrenceFromId, so the option keys have to match the ids those functions use.
        GenericFormCardSingleDictionarySlot(
            GenericFormCardSingleDictionarySlotConfig(
                namingConfig.forms.defecation.stuhlgang,
                form.occurrence.toStuhlgangId(),
                { onValueChange(UpdateUserState.UserDefecationForm(occurrence = stuhlgangOccurrenceFromId(it))) },
                options = mapOf(
                    "ja" to namingConfig.forms.defecation.stuhlgangYes,
                    "nein" to namingConfig.forms.defecation.stuhlgangNo,
                    "unbekannt" to namingConfig.forms.defecation.stuhlgangUnknown,
                ),
                optionsListTransform = { it },
                isRequired = true,
                isErroneous = false,
            ),
            Modifier.fillMaxWidth(),
        )
        if (amountSlotConfig != null) {
            GenericFormCardNumberSlotValueButton(
                amountSlotConfig,
                Modifier.fillMaxWidth(),
                showLabel = false,
            )
            // Renders from the same config as the button, so it reflects the mapped amount
            // validation.
            GenericFormCardNumberSlotValidationMessage(amountSlotConfig)
        }
        GenericFormCard(
            items = buildList {
                // The categories slot needs three things: a defecation occurred, the config
                // defines categories, and showSlot agrees. showSlot is given whether categories
                // are required, whether any category is selected, and whether the selection equals
                // the configured default.
                val categories = formConfig.categories
                if (occurred && categories != null &&
                    slotDisclosureConfig.showSlot(
                        categories.isRequired,
                        !form.categories.isNullOrEmpty(),
                        form.categories == categories.defaultValue,
                    )
                ) {
                    // A null category list is shown as an empty selection. The list becomes a set
                    // for the slot and goes back as a list on change, so duplicates in the stored
                    // list are dropped.
                    add(
                        GenericFormCardMultiDictionarySlotConfig(
                            namingConfig.forms.defecation.categories,
                            (form.categories ?: emptyList()).toSet(),
                            { onValueChange(UpdateUserState.UserDefecationForm(categories = it.toList())) },
                            categories.options,
                            isRequired = categories.isRequired,
                            isErroneous = !validation.categories,
                        ),
                    )
                }
                // The documentation time is passed as not required and never as default. It counts
                // as filled in only when it differs from now, so a form still stamped with the
                // current time passes false.
                if (slotDisclosureConfig.showSlot(false, form.documentedAt != now, false)) {
                    add(
                        GenericFormCardDateTimeSlotConfig(
                            namingConfig.forms.defecation.documentedAt,
                            form.documentedAt,
                            { onValueChange(UpdateUserState.UserDefecationForm(documentedAt = it)) },
                            formConfig.documentedAt.range.toSeniorCareDateTimeRange(),
                            !validation.documentedAt,
                            readOnly,
                            now,
                            true,
                        ),
                    )
                }
            },
        )
    }
}
