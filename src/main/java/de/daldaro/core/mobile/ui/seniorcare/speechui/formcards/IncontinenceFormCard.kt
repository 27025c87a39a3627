/*
 * Renders the incontinence section of a senior care form as a card built from slot configurations.
 * The body runs inside FormCardScaffold, which gets the restart controls, the form type
 * identifier, the naming config and the read-only flag. A list of slot configs is built from the
 * form's current values, its validation flags and the form config, and is then passed to
 * GenericFormCard. Each edit is reported through onUpdate as an
 * UpdateUserState.UserIncontinenceForm that sets only the changed field.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * enabled becomes each slot's isFilling, while readOnly is passed only to the scaffold.
 */
@Composable
internal fun IncontinenceFormCard(
    form: SeniorCareForm.IncontinenceForm,
    validation: SeniorCareFormValidation.IncontinenceValidation,
    incontinence: SeniorCareFormConfig.Incontinence,
    onUpdate: (UpdateUserState.UserIncontinenceForm) -> Unit,
    onRestart: () -> Unit,
    restartEnabled: Boolean,
    namingConfig: SeniorCareNamingConfig,
    enabled: Boolean,
    readOnly: Boolean,
    modifier: Modifier = Modifier,
) = FormCardScaffold(
    restartEnabled,
    onRestart,
    form.formTypeIdentifier,
    namingConfig,
    readOnly,
    modifier,
) {
    // The slots are added in display order: the product slot first, then the comment slot when it
    // is enabled.
    val options = buildList {
        // isErroneous is the inverse of the validation flag, so validation.product being false
        // marks the slot as erroneous. The chosen value is wrapped in DictionarySlotValue.Single
        // before it is reported.
        add(
            GenericFormCardSingleDictionarySlotConfig(
                label = namingConfig.forms.incontinence.product,
                value = form.product,
                isErroneous = !validation.product,
                options = incontinence.product.options,
                onUpdate = { productSlotValue ->
                    onUpdate(
                        UpdateUserState.UserIncontinenceForm(
                            product = DictionarySlotValue.Single(productSlotValue),
                        ),
                    )
                },
                isRequired = incontinence.product.isRequired,
                isFilling = enabled,
            ),
        )

        // The comment slot is added only when the config enables it. A null comment is shown as an
        // empty text.
        if (incontinence.isCommentEnabled) {
            add(
                element = seniorCareFormCardTextSlotConfig(
                    namingConfig.forms.incontinence.comment,
                    form.comment ?: "",
                    { onUpdate(UpdateUserState.UserIncontinenceForm(comment = it)) },
                    "INCONTINENCE",
                    "INCONTINENCE_COMMENT",
                    isErroneous = !validation.comment,
                    isFilling = enabled,
                ),
            )
        }
    }

    GenericFormCard(
        items = options,
    )
}

@Preview
@Composable
private fun IncontinenceFormCardPreview() {
    AppTheme {
    }
}
