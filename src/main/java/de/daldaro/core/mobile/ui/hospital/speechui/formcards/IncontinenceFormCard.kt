/*
 * Renders the incontinence form as a card: a FormCardScaffold frame whose content is a
 * GenericFormCard built from a list of slot configs. The list holds a dictionary slot for the
 * product and, when the config enables it, a free-text comment slot. Each slot reports edits
 * through onIncontinenceChanged with a UserIncontinenceForm that carries only the field that
 * changed, so the caller merges partial updates into its own state. A preview at the end shows the
 * card with an empty required product that is flagged as invalid.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier

/**
 * Form values, validation flags and slot options arrive from the caller, and nothing is remembered
 * here, so every change the caller makes shows up on the next recomposition.
 */
@Composable
fun IncontinenceFormCard(
    form: HospitalForm.IncontinenceForm,
    validation: HospitalFormValidation.IncontinenceValidation,
    incontinence: HospitalFormConfig.Incontinence,
    onIncontinenceChanged: (UpdateUserState.UserIncontinenceForm) -> Unit,
    onDelete: () -> Unit,
    startInEditMode: Boolean,
    namingConfiguration: HospitalNamingConfig,
    isConfirmed: Boolean,
    isPatientSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The modifier goes on the scaffold, not the inner card. Closability follows startInEditMode
    // and closing calls onDelete. isPatientSelected sets the scaffold's sub-form mode.
    FormCardScaffold(
        isClosable = startInEditMode,
        onClose = onDelete,
        formTypeIdentifier = form.formTypeIdentifier,
        namingConfig = namingConfiguration,
        isSubForm = isPatientSelected,
        modifier = modifier,
    ) {
        // The composition local is read inside the scaffold content, so the comment slot's
        // pipeline reference is bound to the context that is current at this point of the tree.
        val seniorCareSpeechUiContext = LocalSeniorCareSpeechUiContext.current
        // The card draws exactly the items in this list, in list order, so changing the order of
        // the add calls changes the order of the slots on screen.
        GenericFormCard(
            items =
                buildList {
                    // The product slot is always present and always first. validation holds true
                    // for a valid field, hence the negation for isInvalid. While isConfirmed is
                    // set, both slots show as still filling.
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = namingConfiguration.forms.incontinence.product,
                            value = form.product,
                            isErroneous = !validation.product,
                            options = incontinence.product.options,
                            onUpdate = { onIncontinenceChanged(UpdateUserState.UserIncontinenceForm(product = DictionarySlotValue.Single(it))) },
                            isRequired = incontinence.product.isRequired,
                            isFilling = isConfirmed,
                        ),
                    )
                    // With comments disabled, the list holds only the product slot, and
                    // form.comment is neither shown nor editable here.
                    if (incontinence.isCommentEnabled) {
                        // A null comment is shown as an empty string. The analytics keys are fixed
                        // literals, and runFinalResultPipeline is passed as a bound method
                        // reference of the context read above.
                        add(
                            GenericFormCardTextSlotConfig(
                                label = namingConfiguration.forms.incontinence.comment,
                                value = form.comment ?: "",
                                isErroneous = !validation.comment,
                                isFilling = isConfirmed,
                                onUpdate = { onIncontinenceChanged(UpdateUserState.UserIncontinenceForm(comment = it)) },
                                analyticsFormKey = "INCONTINENCE",
                                analyticsSlotKey = "INCONTINENCE_COMMENT",
                                runFinalResultPipeline = seniorCareSpeechUiContext::runFinalResultPipeline,
                            ),
                        )
                    }
                },
        )
    }
}

/**
 * The product is null and validation.product is false, so the product slot renders as erroneous.
 * associateBy keys each option by its lowercase form, giving the single entry "incontinence aids"
 * to "Incontinence Aids".
 */
@Preview
@Composable
private fun IncontinenceFormCardPreview() {
    // Wrapped in AppTheme so the card's themed colors and typography resolve in the preview.
    AppTheme {
        IncontinenceFormCard(
            form =
                HospitalForm.IncontinenceForm(product = null, comment = null),
            validation =
                HospitalFormValidation.IncontinenceValidation(
                    isPatientSelected = true,
                    product = false,
                    comment = true,
                ),
            incontinence =
                HospitalFormConfig.Incontinence(
                    product =
                        DictionarySlotConfig.Single(options = listOf("Incontinence Aids").associateBy { it.lowercase() }, isRequired = true),
                    isCommentEnabled = true,
                ),
            onIncontinenceChanged = {},
            onDelete = {},
            startInEditMode = true,
            namingConfiguration = HospitalNamingConfig(),
            isConfirmed = false,
            isPatientSelected = true,
        )
    }
}
