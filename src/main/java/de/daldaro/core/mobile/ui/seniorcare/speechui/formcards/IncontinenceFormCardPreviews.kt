/*
 * Previews an editable IncontinenceFormCard inside two dummy composition-local providers, so the
 * card has both a speech UI context and a speech text editor available. Control flows from the
 * outer speech UI context provider, through the editor provider, into the card function. The card
 * receives a filled form, a validation with every flag true, and a config with one optional
 * product option and comments turned on.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

@Preview
@Composable
fun speechUiContextPreviewContent() {
    // The speech UI context provider is outermost, so everything below it, including the editor
    // provider, can read its local.
    DummySeniorCareSpeechUiContextCompositionLocalProvider {
        editorPreviewContent()
    }
}

@Composable
private fun editorPreviewContent() {
    DummySpeechTextEditorCompositionLocalProvider {
        incontinenceFormPreviewContent()
    }
}

@Composable
private fun incontinenceFormPreviewContent() {
    // product matches the only key in options, so the product resolves to the "Produkt #1" label.
    val form = SeniorCareForm.IncontinenceForm(product = "product-option-1", comment = "Comment")
    // All three flags are true, which previews the fully valid state.
    val validation = SeniorCareFormValidation.IncontinenceValidation(isResidentSelected = true, product = true, comment = true)
    // isRequired = false makes the single product slot optional, and isCommentEnabled = true pairs
    // with the comment set on the form.
    val incontinence = SeniorCareFormConfig.Incontinence(
        product = DictionarySlotConfig.Single(
            options = mapOf(
                "product-option-1" to "Produkt #1",
            ),
            isRequired = false,
        ),
        isCommentEnabled = true,
    )
    // The callbacks are no-ops, so edits and restart do nothing here.
    IncontinenceFormCard(
        form = form,
        validation = validation,
        incontinence = incontinence,
        onUpdate = { /* no-op */ },
        onRestart = { /* no-op */ },
        restartEnabled = true,
        namingConfig = SeniorCareNamingConfig.default,
        enabled = true,
        readOnly = false,
    )
}
